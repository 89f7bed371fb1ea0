/*
 * Opens the Information screen from the list activity's menu item.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.view.MenuItem;

import com.torvivan.adapters.Information;

class InformationMenuListener implements MenuItem.OnMenuItemClickListener {
   final RecipeList_Activity activity;

   InformationMenuListener(RecipeList_Activity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      Intent intent = new Intent(this.activity, Information.class);
      this.activity.startActivity(intent);
      // Returning false leaves the click unconsumed, so other menu handling still runs.
      return false;
   }
}
