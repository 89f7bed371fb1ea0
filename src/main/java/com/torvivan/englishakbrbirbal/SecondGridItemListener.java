/*
 * On a tap, reads the adapter's item at that position as a String and starts a view intent on a
 * store search URL built from it.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the store's search for the tapped title of the second grid.
 */
class SecondGridItemListener implements AdapterView.OnItemClickListener {

    final DispMenu menu;

    SecondGridItemListener(DispMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast needs the grid's adapter to return String items, as MoreAppsAdapter's getItem
        // does with names[position].
        String title = (String) parent.getItemAtPosition(position);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(title)));
        menu.startActivity(intent);
    }
}
