/*
 * Speaks the given text through the pager's text-to-speech engine when tapped, or stops speech,
 * depending on the action checkbox.
 */
package com.torvivan.englishakbrbirbal;

import android.speech.tts.TextToSpeech;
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
         // QUEUE_FLUSH drops any speech still playing before this text starts.
         this.pager.tts.speak(this.text, TextToSpeech.QUEUE_FLUSH, null);
      } else if(!this.pager.actionCheckBox.isChecked()) {
         // An unchecked box at tap time silences any current speech instead.
         this.pager.tts.stop();
      }
   }
}
