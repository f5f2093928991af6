/*
 * Schedules and cancels alarms that broadcast to NotificationTriggerReceiver with the title,
 * message and timing as intent extras. Each alarm is keyed by its notification name, set as the
 * intent action, so an add or clear with the same name targets the same pending intent.
 */
package com.ZM.Notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ZM.CandyCrush01.NotificationTriggerReceiver;

import java.util.Calendar;

public class LocalNotificationMngr {
	public static final String TAG = "MainActivity";
	
	public static long GetAndroidLocalTime(int year,int month,int day,int hour,int minute,int second){
		Calendar calendar = Calendar.getInstance();
		// clear() resets every field, milliseconds included, so the result lands exactly on the
		// given second and carries nothing from the current time.
		calendar.clear();
		// Calendar months are zero-based, so a caller's month 1 becomes 0 here.
		calendar.set(year, month - 1, day, hour, minute, second);
		return calendar.getTimeInMillis();
	}
	
	public static void AddLocalNotification(Context context,String notifyName,long timeTrigger,String title,String content){
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context,NotificationTriggerReceiver.class);
		intent.setAction(notifyName);
		intent.putExtra("title", title);
		intent.putExtra("message", content);
		intent.putExtra("repeat", false);
		intent.putExtra("triggerTime", timeTrigger);
		intent.putExtra("lastTime", 1000 * 60 * 2);
		intent.putExtra("notifcation_name", notifyName);
		// Pending intents match on component and action, not extras, so FLAG_CANCEL_CURRENT drops
		// any earlier one with this name, and set() replaces an alarm already scheduled with a
		// matching intent.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		am.set(AlarmManager.RTC_WAKEUP, timeTrigger, pi);
		Log.i(TAG,"AddLocalNotification ok");
	}
	
	public static void ClearNotification(Context context, String notifyName) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Extras are left out because they take no part in pending-intent matching; only the
		// component and the action have to match the scheduled one.
		Intent intent = new Intent(context, NotificationTriggerReceiver.class);
		intent.setAction(notifyName);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		am.cancel(pi);
		Log.i(TAG, "ClearNotification ok");
	}
	
	public static void AddRepeatLocalNotification(Context context,String notifyName,long timeTrigger,long repeat,String title,String content){
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context,NotificationTriggerReceiver.class);
		intent.setAction(notifyName);
		intent.putExtra("title", title);
		intent.putExtra("message", content);
		intent.putExtra("repeat", true);
		intent.putExtra("triggerTime", timeTrigger);
		intent.putExtra("triggerDur", repeat);
		intent.putExtra("lastTime", 1000 * 60 * 2);
		intent.putExtra("notifcation_name", notifyName);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// Fires first at timeTrigger in wall-clock milliseconds, then every repeat milliseconds,
		// waking the device each time.
		am.setRepeating( AlarmManager.RTC_WAKEUP, timeTrigger, repeat, pi);	
		Log.i(TAG,"AddRepeatLocalNotification ok");
	}
	
}
