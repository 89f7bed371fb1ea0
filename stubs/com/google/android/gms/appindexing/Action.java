package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Stand-in for Google App Indexing's Action, what a user is viewing; its host, the Play services
 * app, is not here to record it.
 */
public final class Action {
    private Action() {
    }

    /**
     * All four arguments are ignored, unlike the SDK.
     */
    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
