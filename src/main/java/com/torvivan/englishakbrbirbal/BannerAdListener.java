/*
 * Gives the story screen's banner a border background as soon as an ad loads. Errors, clicks and
 * impressions are ignored, so a failed load leaves the container unstyled.
 */
package com.torvivan.englishakbrbirbal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {

    final HgViewPager pager;

    BannerAdListener(HgViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        pager.adView.setBackgroundResource(R.drawable.banner_border);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
