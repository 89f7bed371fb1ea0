/*
 * A plain View that never shows an image, unlike the SDK's AdIconView, which displays the native
 * ad's icon once the ad is registered with it.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK's ad icon view, inflated from layouts; the stand-in ad has
 * no icon to show.
 */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
