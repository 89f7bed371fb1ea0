/*
 * Receives phone call state changes for the pager screen and passes each one straight to the base
 * PhoneStateListener.
 */
package com.torvivan.englishakbrbirbal;

import android.telephony.PhoneStateListener;

class CallStateListener extends PhoneStateListener {
   final HgViewPager pager;

   CallStateListener(HgViewPager pager) {
      this.pager = pager;
   }

   @Override
   public void onCallStateChanged(int state, String phoneNumber) {
      super.onCallStateChanged(state, phoneNumber);
   }
}
