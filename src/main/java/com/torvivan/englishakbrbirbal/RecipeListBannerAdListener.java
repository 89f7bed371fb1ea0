/*
 * Listens to the story list's banner ad and acts only on a successful load, when it gives the
 * activity's adView its border; clicks, errors and impressions do nothing.
 */
package com.torvivan.englishakbrbirbal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class RecipeListBannerAdListener implements AdListener {
   final RecipeList_Activity activity;

   RecipeListBannerAdListener(RecipeList_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onAdLoaded(Ad ad) {
      // The border is set only after a banner loads. A failed load leaves the background as it
      // was.
      this.activity.adView.setBackgroundResource(R.drawable.banner_border);
   }

   @Override
   public void onError(Ad ad, AdError error) {
   }

   @Override
   public void onLoggingImpression(Ad ad) {
   }
}
