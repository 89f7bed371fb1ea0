package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's start-up call; there is no ad server to start.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
