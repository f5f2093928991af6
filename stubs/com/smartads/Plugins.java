// Stand-in for the ad plug-in: it reaches no ad service. It keeps whether the native ad has
// loaded, which the game's calls set, and logs each call with android.util.Log.
package com.smartads;

import android.app.Activity;
import android.util.Log;

import com.smartads.ads.AdBannerType;
import com.smartads.ads.AdNativeType;

public class Plugins {
    static final String TAG = "Plugins";

    static boolean nativeLoaded = false;

    public static void setNativeAdType(AdNativeType type) {
        Log.i(TAG, "setNativeAdType " + type);
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity, String tag) {
        Log.i(TAG, "onPause " + tag);
    }

    public static void onResume(Activity activity, String tag) {
        Log.i(TAG, "onResume " + tag);
    }

    // The plug-in ends with its activity: the native ad no longer counts as loaded.
    public static void onDestroy(Activity activity) {
        nativeLoaded = false;
        Log.i(TAG, "onDestroy " + activity.getLocalClassName());
    }

    public static void adRequestBanner(Activity activity, AdBannerType type) {
        Log.i(TAG, "banner requested at " + type);
    }

    public static void showBanner(Activity activity) {
        Log.i(TAG, "banner shown");
    }

    public static void hideBanner(Activity activity) {
        Log.i(TAG, "banner hidden");
    }

    // A native ad counts as loaded once it is requested.
    public static void adRequestNative(Activity activity) {
        nativeLoaded = true;
        Log.i(TAG, "native requested");
    }

    public static boolean getNativeLoaded() {
        return nativeLoaded;
    }

    public static void nativeAdShow(int width, int height, int posX, int posY) {
        Log.i(TAG, "native shown " + width + "x" + height + " at " + posX + "," + posY);
    }

    public static void nativeAdHide() {
        Log.i(TAG, "native hidden");
    }

    public static void showGameAd(Activity activity, int index) {
        Log.i(TAG, "showGameAd " + index);
    }

    public static void setResumeAdOffNextTime() {
        Log.i(TAG, "setResumeAdOffNextTime");
    }
}
