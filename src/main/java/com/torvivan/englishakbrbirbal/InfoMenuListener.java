/*
 * Opens the Information screen. Returning false leaves the click unconsumed, so the activity's
 * normal menu handling may still run.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.view.MenuItem;

import com.torvivan.adapters.Information;

class InfoMenuListener implements MenuItem.OnMenuItemClickListener {

    final DispMenu menu;

    InfoMenuListener(DispMenu menu) { this.menu = menu; }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(menu, Information.class);
        menu.startActivity(intent);
        return false;
    }
}
