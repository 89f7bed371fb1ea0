package com.torvivan.englishakbrbirbal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * When the native ad loads call showNativeBannerAd to show the ad.
 */
class DispMenuAdListener implements NativeAdListener {
    /**
     * The menu's current nativeBannerAd decides which loaded ad gets shown.
     */
    final DispMenu menu;

    DispMenuAdListener(DispMenu menu){
        this.menu = menu;
    }


    /**
     * The remaining callbacks take no action, so a load error leaves no ad shown.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only show the ad that is currently held by the menu
        if (menu.nativeBannerAd == null || menu.nativeBannerAd != ad) {
            return;
        }
        menu.showNativeBannerAd(menu.nativeBannerAd);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
