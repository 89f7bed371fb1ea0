/*
 * Opens the favourites screen from the menu, building the intent with the application context. It
 * returns true so the menu item click counts as handled.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.view.MenuItem;

class FavouriteMenuListener implements MenuItem.OnMenuItemClickListener {

    final DispMenu menu;

    FavouriteMenuListener(DispMenu menu){
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(menu.getApplication(),
                FavouriteRecipe.class);
        menu.startActivity(intent);
        return true;
    }
}
