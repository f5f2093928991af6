// Stand-in for the ad plug-in's native ad shapes, with the one that the app uses.
package com.smartads.ads;

public enum AdNativeType {
    SQUARE
}
