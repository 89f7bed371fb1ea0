/*
 * Opens Recipe for a tapped favourite. It passes the kruti text, the title and the image name
 * under the keys kruti, value and ipos, which Recipe reads back.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class FavouriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavouriteRecipe recipe;

    FavouriteItemClickListener(FavouriteRecipe recipe) {
        this.recipe = recipe;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // favouriteValues, krutiValues and imageValues are parallel lists, so position must exist
        // in all three.
        Log.d("Fav List", recipe.favouriteValues.get(position));
        Log.d("FavList Postion", String.valueOf(position));
        Intent intent = new Intent(recipe,
                Recipe.class);
        intent.putExtra("kruti", recipe.krutiValues.get(position));
        intent.putExtra("value", recipe.favouriteValues.get(position));
        intent.putExtra("ipos", recipe.imageValues.get(position));
        // Starting from the favourites activity keeps it on the back stack, so pressing back
        // returns to the list.
        recipe.startActivity(intent);
    }
}
