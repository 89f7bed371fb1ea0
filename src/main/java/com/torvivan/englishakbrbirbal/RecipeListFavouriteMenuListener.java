/*
 * Handles the story list's favourites menu item by starting FavouriteRecipe through an explicit
 * intent built on the application context and launched from the held activity.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.view.MenuItem;

class RecipeListFavouriteMenuListener implements MenuItem.OnMenuItemClickListener {
   final RecipeList_Activity activity;

   RecipeListFavouriteMenuListener(RecipeList_Activity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      Intent intent = new Intent(this.activity.getApplication(), FavouriteRecipe.class);
      this.activity.startActivity(intent);
      // Returning true consumes the click, so no further menu handling runs for it.
      return true;
   }
}
