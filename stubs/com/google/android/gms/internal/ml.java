package com.google.android.gms.internal;

/**
 * Stand-in for an obfuscated Play services internal that no registry serves: ll's Boolean setting.
 */
public class ml extends ll<Boolean> {
    public ml(String name, Boolean defaultValue) {
        super(name, defaultValue);
    }
}
