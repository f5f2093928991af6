/*
 * Drives MainActivity through start, launch extras, a package broadcast, pause, resume and destroy
 * under Robolectric. Each test starts the activity through Started, which grants the network
 * permissions first. It then reads the side effects from ShadowLog lines under each library's tag,
 * from the application's registered receivers and from ShadowProcess. The tests expect start-up to
 * set up Fabric, Facebook, Umeng, Firebase and the ad plug-in. Launch extras should become
 * analytics events, and destroy should unregister the receiver and kill the process.
 */
package com.ZM.CandyCrush01;

import static com.ZM.CandyCrush01.Started.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** Start, launch parameters, the package receiver, pause to quit. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest {

    /**
     * Scans every receiver the shadow application holds for a MyReceiver; it matches by type, so
     * any MyReceiver instance counts.
     */
    static boolean receiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof MyReceiver) {
                return true;
            }
        }
        return false;
    }

    /**
     * One setup run must leave a trace of each SDK and of the ad plug-in; the last two lines check
     * that the share-data store works right after start.
     */
    @Test
    public void startRunsThroughEverySdkAndThePlugin() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Started.activity();

        assertTrue(app instanceof MyApplication);
        assertTrue(logged("Fabric", "initializeFabric by Android"));
        assertTrue(FacebookSdk.isInitialized());
        assertEquals(app.getString(R.string.facebook_app_id), FacebookSdk.getApplicationId());
        assertTrue(logged("UMGameAgent", "setSessionContinueMillis 60000"));
        // The expected text is the event name followed by Bundle.toString of a one-entry bundle,
        // the form FirebaseAnalytics logs.
        assertTrue(logged("FirebaseAnalytics", "event login Bundle[{name=login}]"));
        assertTrue(logged("Plugins", "banner requested at CENTER_BOTTOM"));
        assertTrue(logged("Plugins", "banner hidden"));
        assertTrue(logged("Plugins", "native requested"));
        assertTrue(receiverRegistered());
        activity.SetShareValue("start", 1);
        assertEquals(1, activity.GetShareValue("start", 0));
    }

    @Test
    public void launchParametersAreKeptAndLogged() {
        // The extraParam extra is expected both to be kept for GetLaunchParam and to be sent as
        // the Firebase event notifybyfirebase_ plus its value, here notifybyfirebase_gift.
        MainActivity activity = Started.start(new Intent().putExtra("extraParam", "gift")).get();
        assertEquals("gift", activity.GetLaunchParam());
        assertTrue(logged("FirebaseAnalytics", "event notifybyfirebase_gift"));

        // A notifyname extra takes another path: the name daily becomes notify_by_local_daily,
        // logged to both Firebase and Umeng.
        Started.start(new Intent().putExtra("notifyname", "daily"));
        assertTrue(logged("FirebaseAnalytics", "event notify_by_local_daily"));
        assertTrue(logged("UMGameAgent", "onEvent notify_by_local_daily"));
    }

    @Test
    public void addedPackageIsLoggedUntilTheActivityIsDestroyed() {
        ActivityController<MainActivity> controller = Started.start(null);
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added"));
        // sendBroadcast only queues delivery under Robolectric, so the main looper must idle
        // before the log is read.
        RuntimeEnvironment.getApplication().sendBroadcast(added);
        ShadowLooper.idleMainLooper();
        assertTrue(logged("MainActivity", "com.example.added"));

        controller.pause().stop().destroy();
        // The log is cleared after destroy so the line from the first broadcast cannot satisfy the
        // second check; without the clear, assertFalse would fail even with the receiver gone.
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(added);
        ShadowLooper.idleMainLooper();
        assertFalse(logged("MainActivity", "com.example.added"));
    }

    @Test
    public void pauseResumeAndDestroyReachThePluginAndUmeng() {
        ActivityController<MainActivity> controller = Started.start(null);
        // Clearing the log after start ensures the onPause and onResume lines come from these
        // calls and not from setup.
        ShadowLog.clear();
        controller.pause();
        assertTrue(logged("Plugins", "onPause MainActivity"));
        controller.resume();
        assertTrue(logged("Plugins", "onResume MainActivity"));

        // Destroy is expected to end the plug-in, tell Umeng the process ends, unregister
        // MyReceiver and kill the process; ShadowProcess only records the kill, so the test runner
        // keeps going.
        controller.pause().stop().destroy();
        assertTrue(logged("Plugins", "onDestroy"));
        assertTrue(logged("UMGameAgent", "onKillProcess"));
        assertFalse(receiverRegistered());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
