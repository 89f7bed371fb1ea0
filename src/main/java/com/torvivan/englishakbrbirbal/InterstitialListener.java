/*
 * Reacts to the list screen's interstitial ad; only dismissal does anything, opening the item
 * chosen on the click that triggered the ad.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
   final RecipeItemClickListener owner;
   final int position;

   InterstitialListener(RecipeItemClickListener owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onAdLoaded(Ad ad) {
   }

   @Override
   public void onError(Ad ad, AdError error) {
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      // The item text is read from the list at the position captured when this listener was
      // created.
      String lstval = (String)this.owner.activity.listView.getItemAtPosition(this.position);
      Intent intent = new Intent(this.owner.activity, HgViewPager.class);
      intent.putExtra("lstpos", this.position);
      intent.putExtra("lstpos1", 1 + this.position);
      intent.putExtra("pos", this.position);
      intent.putExtra("lstval", lstval);
      this.owner.activity.startActivity(intent);
      // Loading a new ad after navigation prepares one for the next fifth click.
      this.owner.activity.interstitialAd.loadAd();
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
   }

   @Override
   public void onLoggingImpression(Ad ad) {
   }
}
