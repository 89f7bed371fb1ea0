package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's banner sizes: only the 50dp-high banner is used.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
