package com.google.android.gms.internal;

/**
 * Stand-in for an obfuscated Play services internal that no registry serves: ll's Float setting.
 */
public class ql extends ll<Float> {
    public ql(String name, Float defaultValue) {
        super(name, defaultValue);
    }
}
