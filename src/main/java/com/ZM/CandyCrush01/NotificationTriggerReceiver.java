/*
 * Turns an alarm broadcast into a status-bar notification that reopens MainActivity when tapped.
 * It reads the title, message, repeat flag, trigger time and allowed lateness from the alarm's
 * extras. It copies the notification name into the launch intent so that MainActivity.onCreate can
 * log the open. Whether the alarm fired late is only written to the log.
 */
package com.ZM.CandyCrush01;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class NotificationTriggerReceiver extends BroadcastReceiver
{
    /**
     * Uses MainActivity's log tag, so receiver logs appear under the same filter.
     */
    final String TAG = "MainActivity";
    @Override
    public void onReceive(Context context, Intent alarmIntent)
    {

        Log.i(TAG, "You Receive Message!!!!!!!!!!!!!!!!!!!!!1");


        Intent intent = new Intent(context, MainActivity.class);

        Resources res = context.getResources();
        // The large icon is found by the name app_icon at runtime, while the small icon comes from
        // the compiled R.drawable.game_icon.
        int resId = res.getIdentifier("app_icon", "drawable", context.getPackageName());

        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);


        //总是打开应用程序首页而不是打开上次浏览的页面。
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String title = alarmIntent.getStringExtra("title");
        String message = alarmIntent.getStringExtra("message");
        boolean bRepeat = alarmIntent.getBooleanExtra("repeat",false);
        long timenow = System.currentTimeMillis();
        // Missing extras default to a triggerTime of now, allowed lateness (lastTime) of 120000 ms
        // (2 min) and a repeat period (triggerDur) of AlarmManager.INTERVAL_DAY (24 h).
        long triggerTime = alarmIntent.getLongExtra("triggerTime", timenow);

        long timemaxdur = alarmIntent.getLongExtra("lastTime", 120000L);
        
        
        String notifyname = alarmIntent.getStringExtra("notifcation_name");

        // Only alarms that carry a name pass it on. MainActivity reads the notifyname extra and
        // logs it as a local-notification open.
        if(notifyname != null)
        {

            intent.putExtra("notifyType", "localNotify");
            intent.putExtra("notifyname", notifyname);
        }

        // With request code 0 and FLAG_ONE_SHOT, the tap intent can fire only once; FLAG_UPDATE_CURRENT
        // gives an untapped one still pending this notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        if(!bRepeat)
        {
        	// A one-off alarm counts as late once now passes triggerTime plus lastTime, for
        	// example firing 150000 ms after triggerTime with the 120000 default.
        	if(timenow > triggerTime + timemaxdur)
        	{
        		Log.i(TAG, "Notification Timeout!!!!!" );

           	  Log.i(TAG, "Notification Timeout!!!!! continue" );
            	}
        }
        else
        {
        	
        	 long triggerDur = alarmIntent.getLongExtra("triggerDur", AlarmManager.INTERVAL_DAY);
        	
        	   if(timenow > triggerTime + timemaxdur)
               {
        		   long pasttime = timenow - triggerTime;
        		   
        		   Log.i(TAG, "timeTrigger is " + triggerTime );
        		   Log.i(TAG, "nowtime is " + timenow );
        		   Log.i(TAG, "pasttime is " + pasttime );
        		   Log.i(TAG, "repeatime is "+ triggerDur);
        		   
        		   // A repeating alarm's elapsed time is reduced to its offset within the current
        		   // period. With a period of 86400000 and a lateness of 120000, firing 86460000
        		   // ms after triggerTime gives 60000, which is inside the second occurrence's
        		   // window, so no timeout is logged.
        		   pasttime = pasttime % triggerDur;
        		   
        		   Log.i(TAG, "checktime is "+ pasttime );
        		   Log.i(TAG, "durtime is "+ timemaxdur );
        		     		   
        		   if(pasttime > timemaxdur)
        		   {
                   Log.i(TAG, "Repeat Notification Timeout!!!!!" );
        		   
                   Log.i(TAG, "Repeat Notification Timeout!!!!!continue" );
        		   }
               }
        	
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
          .setSmallIcon(R.drawable.game_icon)
                .setLargeIcon(bitmap)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(0xFFFFF812)
                .setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Every notification uses id 0, so a new one replaces any notification from this receiver
        // still on screen.
        manager.notify(0, builder.build());
        Log.i(TAG, "You Receive Message!!!!!!!!!!!!!!!!!!!!!1 ok!!!!!");
    }
}
