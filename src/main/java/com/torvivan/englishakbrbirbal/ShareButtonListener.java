/*
 * Click handler for a story screen's share button; it reads the pager's title and story text views
 * at click time and starts a plain-text ACTION_SEND from the pager.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Intent;
import android.view.View;

class ShareButtonListener implements View.OnClickListener {
   final HgViewPager pager;

   ShareButtonListener(HgViewPager pager) {
      this.pager = pager;
   }

   @Override
   public void onClick(View view) {
      // Sends the story on screen: its shown title as the subject and its text as the body.
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_SUBJECT, this.pager.itemText.getText().toString());
      intent.putExtra(Intent.EXTRA_TEXT, this.pager.krutiText.getText().toString());
      intent.setType("text/plain");
      this.pager.startActivity(intent);
   }
}
