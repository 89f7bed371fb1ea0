package com.google.android.gms.internal;

/**
 * Stand-in for an obfuscated Play services internal that no registry serves: the type of ll's
 * unused field.
 */
public class sl {
}
