package com.google.android.gms.internal;

/**
 * Stand-in for an obfuscated Play services internal that no registry serves: ll's Long setting.
 */
public class nl extends ll<Long> {
    public nl(String name, Long defaultValue) {
        super(name, defaultValue);
    }
}
