/*
 * Returns true only when the flags of the record that Yl.a(context).a(s, 0) yields for name s
 * include ApplicationInfo.FLAG_STOPPED. A NameNotFoundException from that call gives false.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.Yl;

public final class e
{
   public static boolean a(final Context context, final String s) {
      try {
         if ((ApplicationInfo.FLAG_STOPPED & Yl.a(context).a(s, 0).flags) != 0x0) {
            return true;
         }
         return false;
      }
      catch (PackageManager.NameNotFoundException ex) {
         return false;
      }
   }
}
