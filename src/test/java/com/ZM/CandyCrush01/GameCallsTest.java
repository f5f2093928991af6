/*
 * Checks the methods the game calls on MainActivity, grouped by area, each test on a freshly
 * started activity. Results are read from return values and the Google Analytics tracker's fields.
 * They are also read from the intents Robolectric records as started and from ShadowLog lines
 * matched by substring under each library's tag. Several tests first call a method before its
 * prerequisite or after destroy, to check that the call is skipped rather than failing.
 */
package com.ZM.CandyCrush01;

import static com.ZM.CandyCrush01.Started.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** The calls that the game makes on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    @Test
    public void languageIsTheConfiguredLocalesCode() {
        // Robolectric's default qualifiers give English, so the bare language code en is expected.
        assertEquals("en", Started.activity().GetLocaleLanguage());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void languageDropsTheRegion() {
        assertEquals("de", Started.activity().GetLocaleLanguage());
    }

    /**
     * Tracker calls made before InitGoogleAnalyticsTracker must not throw and must not reach
     * Umeng; afterwards the tracker holds app name, id and version under the &an, &aid and &av hit
     * keys.
     */
    @Test
    public void googleAnalyticsCallsSkipBeforeTheTrackerAndFillItAfter() {
        MainActivity activity = Started.activity();
        activity.LogScreen("menu");
        activity.SetCustomMetric(3, 42);
        activity.SetSessionTimeout(30);
        activity.SetClientID("player1");
        assertFalse(logged("UMGameAgent", "onProfileSignIn"));

        activity.InitGoogleAnalyticsTracker("UA-1-1", "Candy", "com.example.candy", "1.2");
        assertEquals("Candy", activity.tracker.get("&an"));
        assertEquals("1.2", activity.tracker.get("&av"));
        assertEquals("com.example.candy", activity.tracker.get("&aid"));
        // Custom metric 3 is stored under the key &cm3, its value kept as the string 42.
        activity.SetCustomMetric(3, 42);
        assertEquals("42", activity.tracker.get("&cm3"));
        // Setting the client id fills &cid and also signs the player in to Umeng under the same
        // id.
        activity.SetClientID("player1");
        assertEquals("player1", activity.tracker.get("&cid"));
        assertTrue(logged("UMGameAgent", "onProfileSignIn player1"));
    }

    @Test
    public void firebaseEventsCarryTheirKeysAndValues() {
        MainActivity activity = Started.activity();
        // LogEvent1 to LogEvent3 take one to three key-value pairs, and the last call uses a
        // LogEvent3 overload with four pairs, so key k3 must arrive as well.
        activity.LogEvent1("e1", "k0", "e1");
        activity.LogEvent2("e2", "k0", "e2", "k1", "e2");
        activity.LogEvent3("e3", "k0", "e3", "k1", "e3", "k2", "e3");
        activity.LogEvent3("e4", "k0", "e4", "k1", "e4", "k2", "e4", "k3", "e4");
        activity.SetUserProperty("level", "5");
        // Each event's values name it, so its last key shows that the whole bundle arrived.
        for (String pair : new String[] {"e1 Bundle[{k0=e1", "k1=e2", "k2=e3", "k3=e4"}) {
            // The first pattern also pins the event name and first key, since Bundle.toString
            // follows the name directly.
            assertTrue(pair, logged("FirebaseAnalytics", pair));
        }
        assertTrue(logged("FirebaseAnalytics", "user property level=5"));
    }

    @Test
    public void gameEventGoesToEachAnalyticsAndCoinsAreDropped() throws InterruptedException {
        MainActivity activity = Started.activity();
        // Verbose GAv4 logging makes the Google Analytics library write its hits to the log, and
        // dry run keeps any hit from being sent.
        ShadowLog.setLoggable("GAv4", Log.VERBOSE);
        GoogleAnalytics.getInstance(activity).setDryRun(true);
        activity.InitGoogleAnalyticsTracker("UA-1-1", "Candy", "com.example.candy", "1.2");
        // Firebase and Umeng are expected to get action and label joined as Show_AD_ad_0, spaces
        // made underscores, with the value under val; Google Analytics gets all four fields.
        activity.LogEvent("AD", "Show AD", "ad 0", 1);
        assertTrue(logged("FirebaseAnalytics", "event Show_AD_ad_0 Bundle[{val=1}]"));
        assertTrue(logged("UMGameAgent", "onEvent Show_AD_ad_0"));
        String hit = "ea=Show AD, ec=AD, el=ad 0, ev=1";
        // Google Analytics dispatches hits off the test thread, so the loop idles the main looper
        // and sleeps 100 ms per round, up to about ten seconds, until the hit line appears.
        for (int i = 0; i < 100 && !logged("GAv4", hit); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(logged("GAv4", hit));

        // An event whose action is HaveCoin is expected to reach neither Firebase nor Umeng.
        activity.LogEvent("Shop", "HaveCoin", "pack", 5);
        assertFalse(logged("FirebaseAnalytics", "HaveCoin"));
        assertFalse(logged("UMGameAgent", "HaveCoin"));
    }

    @Test
    public void stringValueIsTheNamedResourceElseTheDefault() {
        // GetStringValue looks the name up among string resources; an unknown name should yield
        // the caller's default instead of an exception.
        MainActivity activity = Started.activity();
        assertEquals(activity.getString(R.string.app_name), activity.GetStringValue("app_name", "none"));
        assertEquals("none", activity.GetStringValue("no_such_string", "none"));
    }

    /**
     * Takes the next intent the activity started and checks it is a view of the given URL aimed at
     * the Play Store app; each call consumes one intent.
     */
    static void assertStoreOpened(MainActivity activity, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void storeCallsOpenTheStorePage() {
        MainActivity activity = Started.activity();
        String details = "https://play.google.com/store/apps/details?id=";
        activity.startGooglePlay();
        assertStoreOpened(activity, details + activity.getPackageName());
        activity.OpenGooglePlay("com.example.game");
        assertStoreOpened(activity, details + "com.example.game");
        activity.OpenGooglePlayPro();
        // Only the start of the URL is checked, since more query parameters follow the package id
        // in this link.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(details + "com.solitaire.seven.fungame&"));
    }

    @Test
    public void otherAppsAreCheckedAndOpened() {
        MainActivity activity = Started.activity();
        // The package must be both installed and given a MAIN/LAUNCHER activity, so that
        // OpenApplication has an entry point to start.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.other";
        packages.installPackage(info);
        ComponentName launcher = new ComponentName("com.example.other", "com.example.other.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);

        assertTrue(activity.CheckPackage("com.example.other"));
        assertFalse(activity.CheckPackage("com.example.absent"));
        // An empty package name is expected to give false rather than throw.
        assertFalse(activity.CheckPackage(""));

        // Opening an app that is not installed starts nothing, so no intent is recorded.
        activity.OpenApplication("com.example.absent");
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.OpenApplication("com.example.other");
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void cloudSaveStoresTheValueAtKeyTimeUser() {
        // The arguments are user, time, key and value, and they form the path key/time/user, so
        // score/t1/u7 holds 100.
        Started.activity().SaveDataToFireBase("u7", "t1", "score", "100");
        assertTrue(logged("FirebaseDatabase", "set score/t1/u7 = 100"));
    }

    @Test
    public void newAndReturningPlayersMakeTheirFacebookEvents() {
        // Debug mode plus APP_EVENTS logging makes the Facebook SDK log each app event's JSON,
        // whose _eventName shows which event true (new) and false (returning) produced.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        MainActivity activity = Started.activity();
        activity.SetNewClient(true);
        activity.SetNewClient(false);
        assertTrue(logged("FacebookSDK.AppEvents", "\"_eventName\":\"Event_Name_NewLogin\""));
        assertTrue(logged("FacebookSDK.AppEvents", "\"_eventName\":\"Event_Name_OldLogin\""));
    }

    @Test
    public void nativeAdShowsOnlyOnceLoaded() {
        // While the activity lives, native ad calls pass to the plug-in; after destroy the plug-in
        // clears its loaded flag, so CheckNativeLoaded is false and ShowNative is expected to skip
        // the plug-in.
        ActivityController<MainActivity> controller = Started.start(null);
        MainActivity activity = controller.get();
        activity.ShowNative(300, 250, 10, 20);
        assertTrue(logged("Plugins", "native shown 300x250 at 10,20"));
        activity.HideNative();
        assertTrue(logged("Plugins", "native hidden"));
        activity.AdOffNextTime();
        assertTrue(logged("Plugins", "setResumeAdOffNextTime"));

        controller.pause().stop().destroy();
        ShadowLog.clear();
        assertFalse(activity.CheckNativeLoaded());
        activity.ShowNative(300, 250, 10, 20);
        assertFalse(logged("Plugins", "native shown"));
    }
}
