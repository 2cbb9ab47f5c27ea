// Stand-in for the ad service's banner size (not served here); holds only the size the app asks for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
