/*
 * Tests converting a calendar date to epoch milliseconds, and local notifications from scheduling
 * to tap. Alarms are read from Robolectric's shadow AlarmManager. One fires when its PendingIntent
 * is sent, and the main looper is idled so the broadcast is handled. The test then inspects the
 * notification posted under id 0 and the intent its tap would start.
 */
package com.ZM.CandyCrush01;

import static com.ZM.CandyCrush01.Started.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ZM.Notifications.LocalNotificationMngr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

/** Wall-clock time, local notifications from the alarm to the tap. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

    static List<ScheduledAlarm> alarms(Context context) {
        // Returns the alarms that the shadow AlarmManager holds for this context; the tests below
        // index them in scheduling order.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void localTimeHasOneBasedMonthAndNoMilliseconds() {
        Calendar expected = Calendar.getInstance();
        expected.set(2026, Calendar.MARCH, 5, 14, 30, 15);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(expected.getTimeInMillis(), Started.activity().GetAndroidLocalTime(2026, 3, 5, 14, 30, 15));
        assertEquals(expected.getTimeInMillis(), LocalNotificationMngr.GetAndroidLocalTime(2026, 3, 5, 14, 30, 15));
    }

    @Test
    public void firedAlarmPostsTheNotificationWhoseTapOpensTheGame() throws Exception {
        MainActivity activity = Started.activity();
        // A time one minute ahead, which the alarm must keep exactly as its RTC_WAKEUP trigger
        // time.
        long t = System.currentTimeMillis() + 60000;
        activity.AddLocalNotification("daily", t, "Title", "Text");

        List<ScheduledAlarm> scheduled = alarms(activity);
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).type);
        assertEquals(t, scheduled.get(0).triggerAtTime);

        // Sending the PendingIntent does what the alarm would do when due; idling the looper then
        // delivers the broadcast that posts the notification.
        scheduled.get(0).operation.send();
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Text", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.game_icon, notification.getSmallIcon().getResId());
        // The large icon is checked through the colour of its top-left pixel.
        Bitmap large = ((BitmapDrawable) notification.getLargeIcon().loadDrawable(activity)).getBitmap();
        assertEquals(0xFFE86A10, large.getPixel(0, 0));

        // The tap must open MainActivity with notifyname set, and starting that intent must give
        // the same Firebase event as a notifyname launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("daily", tap.getStringExtra("notifyname"));
        Started.start(tap);
        assertTrue(logged("FirebaseAnalytics", "event notify_by_local_daily"));
    }

    @Test
    public void tapOnTheNotificationThatReplacedAnUntappedOneCarriesTheNewName() throws Exception {
        // Both notifications post under id 0, so the second replaces the first; the expected name
        // is read from the second alarm's intent action, where the alarm keeps it.
        MainActivity activity = Started.activity();
        activity.AddLocalNotification("daily", 1000L, "Title", "Text");
        activity.AddLocalNotification("weekly", 2000L, "Title", "Text");
        List<ScheduledAlarm> scheduled = alarms(activity);
        scheduled.get(0).operation.send();
        scheduled.get(1).operation.send();
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(shadowOf(scheduled.get(1).operation).getSavedIntent().getAction(), tap.getStringExtra("notifyname"));
    }

    @Test
    public void repeatingAlarmHasItsIntervalAndTheSameNameReplacesIt() {
        MainActivity activity = Started.activity();
        // Two repeating notifications with one name leave one alarm, holding the later time 2000
        // and the hourly interval.
        activity.AddRepeatLocalNotification("daily", 1000L, AlarmManager.INTERVAL_DAY, "Title", "Text");
        activity.AddRepeatLocalNotification("daily", 2000L, AlarmManager.INTERVAL_HOUR, "Title", "Text");

        List<ScheduledAlarm> scheduled = alarms(activity);
        assertEquals(1, scheduled.size());
        assertEquals(2000L, scheduled.get(0).triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_HOUR, scheduled.get(0).interval);
    }

    @Test
    public void clearCancelsOnlyTheNamedAlarm() {
        MainActivity activity = Started.activity();
        activity.AddLocalNotification("daily", 1000L, "Title", "Text");
        activity.AddLocalNotification("weekly", 2000L, "Title", "Text");
        activity.ClearNotification("daily");

        List<ScheduledAlarm> scheduled = alarms(activity);
        assertEquals(1, scheduled.size());
        assertEquals("weekly", shadowOf(scheduled.get(0).operation).getSavedIntent().getAction());
    }
}
