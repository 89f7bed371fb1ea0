package com.google.android.gms.internal;

/**
 * Stand-in for an obfuscated Play services internal that no registry serves: ll's Integer setting.
 */
public class pl extends ll<Integer> {
    public pl(String name, Integer defaultValue) {
        super(name, defaultValue);
    }
}
