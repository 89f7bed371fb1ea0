package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for the Google API client; its host, the Play services app, is not here, so it keeps
 * only whether it is connected.
 */
public class GoogleApiClient {
    private boolean connected;

    /**
     * This connects at once with no callbacks; the SDK's connect is asynchronous.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
