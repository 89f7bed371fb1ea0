/*
 * Finishes the menu activity on any dialog button press, because the which argument is never
 * checked.
 */
package com.torvivan.englishakbrbirbal;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final DispMenu menu;

    ExitDialogListener(DispMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        menu.finish();
    }
}
