/*
 * Opens the story pager for a tapped list item, passing its position and text as extras. Every
 * fifth tap routes through the interstitial ad when one is ready, with InterstitialListener
 * finishing the navigation after the ad closes.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RecipeItemClickListener implements AdapterView.OnItemClickListener {
   final RecipeList_Activity activity;

   RecipeItemClickListener(RecipeList_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> gridView, View view, int position, long id) {
      // Counts clicks; on the fifth one the interstitial is shown if it has loaded.
      this.activity.position++;
      // The count returns to 0 on the fifth click, whether or not the ad is shown.
      if(this.activity.position == 5) {
         if(this.activity.interstitialAd.isAdLoaded()) {
            this.activity.interstitialAd.show();
         } else {
            // Without a loaded ad the item opens at once, as on any other tap.
            String lstval1 = (String)this.activity.listView.getItemAtPosition(position);
            Intent intent1 = new Intent(this.activity, HgViewPager.class);
            intent1.putExtra("lstpos", position);
            // lstpos1 carries the 1-based number, so position 0 sends 1 while lstpos and pos both
            // send 0.
            intent1.putExtra("lstpos1", 1 + position);
            intent1.putExtra("pos", position);
            intent1.putExtra("lstval", lstval1);
            this.activity.startActivity(intent1);
         }
         this.activity.position = 0;

         // The new listener captures this tap's position so dismissing the ad opens the tapped
         // item.
         this.activity.interstitialAd.setAdListener(new InterstitialListener(this, position));
      } else {
         String lstval = (String)this.activity.listView.getItemAtPosition(position);
         Intent intent = new Intent(this.activity, HgViewPager.class);
         intent.putExtra("lstpos", position);
         intent.putExtra("lstpos1", 1 + position);
         intent.putExtra("pos", position);
         intent.putExtra("lstval", lstval);
         this.activity.startActivity(intent);
      }
   }
}
