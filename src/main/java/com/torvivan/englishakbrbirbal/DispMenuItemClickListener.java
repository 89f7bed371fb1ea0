/*
 * Handles taps on the menu grid. Position 0 opens RecipeList_Activity with the position, the
 * tapped text and the matching menu image id; other positions open nothing. Every tap stores the
 * position plus one under index and commits it synchronously, so position 0 stores 1.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class DispMenuItemClickListener implements AdapterView.OnItemClickListener {

    final DispMenu menu;

    DispMenuItemClickListener(DispMenu menu){
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String data = (String) (menu.firstGrid.getItemAtPosition(position));

        switch (position) {
            case 0:
                Intent intent = new Intent(menu, RecipeList_Activity.class);
                intent.putExtra("itempos", position);
                intent.putExtra("itemvalue", data);
                // getResourceId returns the default -1 when the image array has no resource at
                // this position.
                intent.putExtra("img", menu.menuImages.getResourceId(position, -1));
                menu.startActivity(intent);
                break;
        }
        menu.prefsEditor.putInt("index", position + 1);
        menu.prefsEditor.commit();
        Log.d("ItemValue", data);
        Log.d("Item Position", String.valueOf(position));
    }
}
