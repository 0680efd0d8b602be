/*
 * Stand-in for Facebook Audience Network's banner sizes (see AdView).
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
