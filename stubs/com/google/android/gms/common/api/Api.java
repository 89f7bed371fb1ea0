package com.google.android.gms.common.api;

/**
 * Stand-in for the Google API client's API token, which a client is built with.
 */
public final class Api {
}
