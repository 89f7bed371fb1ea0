/*
 * A long press on a favourite stores its position in selectedIndex, then registers and opens the
 * list's context menu. Returning true consumes the press, so no ordinary click follows.
 */
package com.torvivan.englishakbrbirbal;

import android.view.View;
import android.widget.AdapterView;

class FavouriteItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FavouriteRecipe recipe;

    FavouriteItemLongClickListener(FavouriteRecipe recipe) {
        this.recipe = recipe;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        recipe.selectedIndex = position;
        recipe.registerForContextMenu(recipe.listView);
        recipe.openContextMenu(recipe.listView);
        return true;
    }
}
