package com.google.android.gms.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for an obfuscated Play services internal that no registry serves: package lookups
 * through the context's PackageManager.
 */
public class Yl {
    private final Context context;

    private Yl(Context context) {
        this.context = context;
    }

    public static Yl a(Context context) {
        return new Yl(context);
    }

    public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
