// Stand-in for the ad plug-in's banner positions, with the one that the app uses.
package com.smartads.ads;

public enum AdBannerType {
    CENTER_BOTTOM
}
