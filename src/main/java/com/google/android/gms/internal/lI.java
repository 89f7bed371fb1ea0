/*
 * Declares an IInterface type with one method that returns a long.
 */
package com.google.android.gms.internal;

import android.os.IInterface;

public interface lI extends IInterface
{
   long getValue();
}
