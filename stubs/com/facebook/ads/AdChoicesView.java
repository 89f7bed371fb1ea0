/*
 * An empty View that ignores the ad and the expandable flag and draws nothing, unlike the SDK's
 * AdChoicesView, which shows the ad's AdChoices icon.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK's AdChoices badge; the stand-in ad has no badge to show.
 */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
    }
}
