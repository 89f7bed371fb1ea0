/*
 * Opens the story list screen from the menu activity with no extras, so RecipeList_Activity starts
 * with its defaults.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.view.View;

class RecipeListOpener implements View.OnClickListener{

    final DispMenu menu;

    RecipeListOpener(DispMenu menu){
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(menu, RecipeList_Activity.class);
        menu.startActivity(intent);
    }
}
