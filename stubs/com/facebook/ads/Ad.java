package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's Ad type (an ad service; not served here). Only the
 * members that the app calls are here.
 */
public interface Ad {
}
