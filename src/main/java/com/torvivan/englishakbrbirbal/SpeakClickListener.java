package com.torvivan.englishakbrbirbal;

import android.view.View;

class SpeakClickListener implements View.OnClickListener {
   final HgViewPager pager;
   final String text;

   SpeakClickListener(HgViewPager pager, String text) {
      this.pager = pager;
      this.text = text;
   }

   @Override
   public void onClick(View view) {
      if(this.pager.actionCheckBox.isChecked()) {
         // Queue mode 0 flushes any speech still playing before this text starts.
         this.pager.tts.speak(this.text, 0, null);
      } else if(!this.pager.actionCheckBox.isChecked()) {
         this.pager.tts.stop();
      }
   }
}
