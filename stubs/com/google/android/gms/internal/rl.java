package com.google.android.gms.internal;

/**
 * Stand-in for an obfuscated Play services internal that no registry serves: ll's String setting.
 */
public class rl extends ll<String> {
    public rl(String name, String defaultValue) {
        super(name, defaultValue);
    }
}
