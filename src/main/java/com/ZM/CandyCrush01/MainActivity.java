/*
 * Hosts the Unity player and exposes public methods that wrap Android services: local
 * notifications, an integer key-value store, analytics through Firebase, Google Analytics, Umeng
 * and Facebook, the ad plugin, Play Store and app launching, and a Firebase database write.
 * onCreate sets up the shared state: the key-value helper, the Firebase and Facebook loggers, ad
 * requests, the launch parameter and a package-added receiver. onDestroy tears this down and ends
 * the process. The Google Analytics tracker is not created in onCreate, so every tracker-based
 * method does nothing until InitGoogleAnalyticsTracker has run.
 */
package com.ZM.CandyCrush01;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ZM.Notifications.LocalNotificationMngr;
import com.ZM.sharedata.ShareDataDBHelper;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.smartads.Plugins;
import com.smartads.ads.AdBannerType;
import com.smartads.ads.AdNativeType;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Same string as TAG; analytics logs use NAME and the rest use TAG, so both show under one log
     * filter.
     */
    public static final String NAME = "MainActivity";

   
	final String TAG = "MainActivity";

    boolean newClient = false;
    
    /**
     * Created in onCreate through initShareData; the share-value methods dereference it directly,
     * so calling them before onCreate throws NullPointerException.
     */
    ShareDataDBHelper mDataHelper = null;
    /**
     * Stays empty unless the launching intent carried an extraParam extra; GetLaunchParam returns
     * it.
     */
    public String paramsLaunch = "";
    private boolean startSessionFlag = false;

    MyReceiver mReceiver = null;

    boolean first = true;
    /**
     * Assigned only inside the ad branch of onCreate, and GotoGame relies on it.
     */
    RelativeLayout mAdLayout;
    boolean bShowAD = false;
    
    /**
     * Holds the id last passed to SetClientID, but only when a tracker existed at that time.
     */
    private String clientID = "";


    public String GetLocaleLanguage()
    {
        Locale locale = getResources().getConfiguration().locale;
        return locale.getLanguage();
    }

    /**
     * Calendar months are zero-based, so month 1 becomes field value 0. clear() first resets every
     * field, including milliseconds, so nothing from the current time leaks into the result. The
     * fields are read in the device's default time zone and returned as epoch milliseconds.
     */
    public long GetAndroidLocalTime(int year, int month, int day, int hours, int minute, int second)
    {
        Log.i(TAG, "GetAndroidLocalTime "+year+" - "+month+" - "+day+" :: "+hours+": "+minute+" : "+second);
        Calendar myCal = Calendar.getInstance();
        myCal.clear();

        myCal.set(year,month-1,day,hours,minute,second);
        return myCal.getTimeInMillis();
    }

    public void AddLocalNotification( String notifyName, long timeTrigger, String title, String content)
    {
        Log.i(TAG, "add Notification "+notifyName + " at " + timeTrigger + " title: "+title+"content : "+content);
        LocalNotificationMngr.AddLocalNotification(this, notifyName, timeTrigger, title, content);
    }

    public void ClearNotification(String notifyName)
    {
        Log.i(TAG, "clear Notification "+notifyName);
        LocalNotificationMngr.ClearNotification(this, notifyName);
    }

    public void AddRepeatLocalNotification( String notifyName, long timeTrigger, long repeat, String title, String content)
    {
        Log.i(TAG, "AddRepeatLocalNotification "+ notifyName+ " timeTrigger "+timeTrigger + " repeat "+repeat +" title " + title + "content "+content);
        LocalNotificationMngr.AddRepeatLocalNotification(this, notifyName, timeTrigger, repeat,  title, content);
    }

    void initShareData(Context context)
    {
         mDataHelper = new ShareDataDBHelper(this);
    }

    public boolean IsShareValueExist(String keyName)
    {
        return mDataHelper.IsDataExist(keyName);
    }

    public int GetShareValue(String keyName, int iDefault)
    {

        return mDataHelper.GetData(keyName, iDefault);
    }

    public void SetShareValue(String keyName, int iValue)
    {
        mDataHelper.SetData(keyName, iValue);
    }

    /**
     * Makes the same SetData call as SetShareValue, so an existing key is handled exactly as
     * there.
     */
    public void InsertShareValue(String keyName, int iValue)
    {
        mDataHelper.SetData(keyName, iValue);
    }

    public String GetLaunchParam()
    {
        return paramsLaunch;
    }

    /**
     * Null until InitGoogleAnalyticsTracker runs; each method that uses it checks for null and
     * otherwise does nothing.
     */
    Tracker tracker;
    /**
     * Set in onCreate; the LogEvent methods and SetUserProperty skip Firebase while it is still
     * null.
     */
    FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger facebookLogger;

    /**
     * Each call builds a fresh tracker for trackID and replaces the previous one, so metrics or a
     * client id set on the old tracker do not carry over.
     */
    public void InitGoogleAnalyticsTracker(String trackID, String productName, String packageName, String version)
    {

        tracker = GoogleAnalytics.getInstance(this).newTracker(trackID);

        if (tracker != null)
        {
            Log.i(NAME, "Analytics "+trackID+" "+productName+" "+packageName+" "+version);

            tracker.setAppName(productName);
            tracker.setAppVersion(version);
            tracker.setAppId(packageName);

        }
    }

    /**
     * getIdentifier returns 0 when this package has no string resource of that name, and the
     * caller's default is returned instead.
     */
    public String GetStringValue(String name, String defaultvalue)
    {
        Resources res = this.getResources();
        int resId = res.getIdentifier(name, "string", this.getPackageName());
        if (resId != 0)
        {
            return res.getString(resId);
        } else
        {
            return defaultvalue;
        }
    }


    /**
     * Builds the parameter name from the index: index 3 and val 42 give &cm3 = "42". Locale.US
     * keeps the digits ASCII whatever the device locale. The value stays set on the tracker and is
     * sent with later hits.
     */
    public void SetCustomMetric(int index, int val)
    {
        if (tracker != null)
        {
            String s_val = String.format(Locale.US, "%d", val);
            String s_index = String.format(Locale.US, "&cm%d", index);
            tracker.set(s_index, s_val);
        }
    }

    /**
     * The screen name also stays on the tracker, so event hits sent later by LogEvent carry it as
     * well.
     */
    public void LogScreen(String pageName)
    {
        if (tracker != null)
        {
            Log.i(NAME, "Log Screen");
            tracker.setScreenName(pageName);
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            tracker.send(builder.build());
        }
    }

    public void LogEvent1(String eventName, String key0, String val0)
    {
        Bundle eventProp = new Bundle();
        eventProp.putString(key0, val0);
        if (mFirebaseAnalytics != null)
        {
            mFirebaseAnalytics.logEvent(eventName, eventProp);
        }
    }

    public void LogEvent2(String eventName, String key0, String val0, String key1, String val1)
    {
        Bundle eventProp = new Bundle();
        eventProp.putString(key0, val0);
        eventProp.putString(key1, val1);
        if (mFirebaseAnalytics != null)
        {
            mFirebaseAnalytics.logEvent(eventName, eventProp);
        }
    }

    public void LogEvent3(String eventName, String key0, String val0, String key1, String val1, String key2, String val2)
    {
        Bundle eventProp = new Bundle();
        eventProp.putString(key0, val0);
        eventProp.putString(key1, val1);
        eventProp.putString(key2, val2);
        if (mFirebaseAnalytics != null)
        {
            mFirebaseAnalytics.logEvent(eventName, eventProp);
        }
    }

    /**
     * Four-pair overload of LogEvent3; Java picks it by the nine-argument call.
     */
    public void LogEvent3(String eventName, String key0, String val0, String key1, String val1, String key2, String val2, String key3, String val3)
    {
        Bundle eventProp = new Bundle();
        eventProp.putString(key0, val0);
        eventProp.putString(key1, val1);
        eventProp.putString(key2, val2);
        eventProp.putString(key3, val3);
        if (mFirebaseAnalytics != null)
        {
            mFirebaseAnalytics.logEvent(eventName, eventProp);
        }
    }

    /**
     * Sends one event to three back ends. Firebase gets action_label with spaces turned into
     * underscores and the value under "val". Umeng gets only that name. Google Analytics gets the
     * raw fields. For example, action "ShowAD" with label "ad 0" becomes ShowAD_ad_0.
     */
    public void LogEvent(String category, String action, String label, long value)
    {

        Bundle bundle = new Bundle();
        bundle.putLong("val", value);
        // HaveCoin and HaveMagicCoin events are dropped entirely and reach none of the three back
        // ends.
        if (action.contentEquals("HaveCoin") || action.contentEquals("HaveMagicCoin"))
        {

        } else
        {
            String eventName = action + "_" + label;
            eventName = eventName.replace(" ", "_");
            if (mFirebaseAnalytics != null)
            {
                mFirebaseAnalytics.logEvent(eventName, bundle);
            }
            // Unlike the other two calls, the Umeng call has no guard and runs whether or not the
            // trackers exist.
            UMGameAgent.onEvent(this, eventName);
            if (tracker != null)
            {
                Log.i(NAME, "Log Event");
                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
                builder.setCategory(category);
                builder.setAction(action);
                builder.setLabel(label);
                builder.setValue(value);
                tracker.send(builder.build());
            }
        }
    }

    public void SetUserProperty(String key, String val)
    {
        if (mFirebaseAnalytics != null)
        {
            Log.i(NAME, "Set Key: " + key + " value: " + val);
            mFirebaseAnalytics.setUserProperty(key, val);
        }
    }

    /**
     * WebView client for the ad page that onCreate builds; it keeps navigation inside the WebView
     * and treats a gotogame URL as the signal to close the ad.
     */
    class CoinWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
        {
            super.onReceivedHttpError(view, request, errorResponse);
            Log.i(NAME, "error onReceivedHttpError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning true means the WebView never loads the URL on its own. A gotogame URL
            // closes the ad layer, and any other URL is loaded explicitly into the same view.
            if (url.contains("gotogame"))
            {
                Log.i(NAME, "error by goto game");
                GotoGame();
            } else
            {
                view.loadUrl(url);
            }
            return true;
        }
    }



    /**
     * Empties and hides the full-screen ad overlay that was added on top of the decor view,
     * uncovering the game beneath it.
     */
    public void GotoGame()
    {
        mAdLayout.removeAllViews();
        mAdLayout.setVisibility(View.GONE);
    }

    public void StartSession()
    {
        startSessionFlag = true;
    }

    public void SetSessionTimeout(int sec)
    {
        if (tracker != null)
        {
            tracker.setSessionTimeout(sec);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate runs first to set up the Unity player. initShareData follows at once, so
        // share-value calls work from then on.
        super.onCreate(savedInstanceState);
        initShareData(this);
        facebookLogger = AppEventsLogger.newLogger(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        
        Log.d(TAG, "Log in Firebase Analytics");
        Bundle bundle = new Bundle();
        bundle.putString("name", "login");
        // A login event is logged every time the activity is created, not only on first install.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);

        // The native ad type is set before Plugins.onCreate. The banner is requested and hidden
        // right away, so it stays out of sight until showBanner runs.
        Plugins.setNativeAdType(AdNativeType.SQUARE);
        Plugins.onCreate(this);

        Plugins.adRequestBanner(this, AdBannerType.CENTER_BOTTOM);
        Plugins.hideBanner(this);

        Plugins.adRequestNative(this);
         mFirebaseAnalytics.logEvent("initadok", new Bundle());

        
        // getExtras returns null when the intent has no extras, hence the null checks. An
        // extraParam value is kept in paramsLaunch and logged as notifybyfirebase_ followed by the
        // value.
        Bundle bundleLaunch = this.getIntent().getExtras();
        if (bundleLaunch != null && bundleLaunch.containsKey("extraParam"))
        {
            paramsLaunch = bundleLaunch.getString("extraParam");
            
	        Log.d(TAG, "found the extraParam: " + paramsLaunch);
	        LogEvent("notify", "notifybyfirebase", paramsLaunch, 0);
         
        }

        // NotificationTriggerReceiver puts notifyname into the intent that a tapped local
        // notification opens, so this logs notify_by_local_ followed by the name.
        if (bundleLaunch != null && bundleLaunch.containsKey("notifyname"))
        {
            String notifyname = bundleLaunch.getString("notifyname");
            LogEvent("notify", "notify_by_local", notifyname, 0);
           
        }
        

        mReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        //安装程序
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");

        // PACKAGE_ADDED broadcasts carry a package: data URI, and a filter without a data scheme
        // matches only intents without data, so the receiver needs this scheme to fire. onDestroy
        // unregisters it.
        intentFilter.addDataScheme("package");

        registerReceiver(mReceiver, intentFilter);


        //ad stuff

        RelativeLayout.LayoutParams  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

            boolean needshowad = false;


           if(needshowad)
           {
               mAdLayout = new RelativeLayout(this);

               ((ViewGroup) getWindow().getDecorView()).addView(mAdLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

               WebView ad0 = new WebView(this);
               ad0.getSettings().setJavaScriptEnabled(true);
               mAdLayout.addView(ad0, params);
               ad0.setWebViewClient(new CoinWebClient());
               ad0.loadUrl("http://203.0.113.10/ad-01.html");

           }


        mFirebaseAnalytics.logEvent("onCreateComplete", new Bundle());

    }


    //*********************************************************

    @Override
    protected void onDestroy()
    {

        if(mReceiver != null)
        {
            unregisterReceiver(mReceiver);
        }

        Plugins.onDestroy(this);
        super.onDestroy();
        // Umeng is told before killProcess on the next line ends the process; nothing after that
        // call runs.
        UMGameAgent.onKillProcess(this);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Plugins.onPause(this,TAG );
    }

    @Override
    protected void onResume()
    {
        // The plugin is notified after super.onPause but before super.onResume, so it sits just
        // inside the activity's own pause and resume.
        Plugins.onResume(this,TAG );
        super.onResume();
    }

    /**
     * 启动google play的详细地址
     */
    public void startGooglePlay()
    {
        // setPackage limits the view intent to the Play Store app. If that app is missing or
        // disabled, startActivity throws and the error is only logged.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getApplicationInfo().packageName));
        intent.setPackage("com.android.vending");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {

            this.startActivity(intent);
        } catch (Exception e)
        {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    public void OpenGooglePlayPro()
    {
        // Opens a fixed store listing with campaign referrer parameters; any failure is swallowed
        // without a log entry.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solitaire.seven.fungame&referrer=utm_source%3Dsolitairev9%26utm_medium%3Dbutton%26utm_campaign%3Dsolitaire"));
        intent.setPackage("com.android.vending");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {

            this.startActivity(intent);
        } catch (Exception e)
        {

        }
    }

    private void quitSelf()
    {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    private void sendEvent(String category, String action, String label)
    {
    }

    private void sendScreenView(String title)
    {
    }


    //*********************************************************

    private void showGameAd0()
    {
        // The ad index doubles as the logged value, giving events named ShowAD_ad0 with value 0
        // and ShowAD_ad1 with value 1.
        LogEvent("AD", "ShowAD", "ad0", 0);
        Plugins.showGameAd(this, 0);
    }

    private void showGameAd1()
    {
        LogEvent("AD", "ShowAD", "ad1", 1);
        Plugins.showGameAd(this, 1);
    }

    private void showBanner()
    {
        Plugins.showBanner(this);
    }

    private void hideBanner()
    {
        Plugins.hideBanner(this);
    }

    public boolean CheckNativeLoaded()
    {
        return Plugins.getNativeLoaded();
    }

    /**
     * Returns without showing anything unless the native ad requested in onCreate has loaded; size
     * and position go to the plugin unchanged.
     */
    public void ShowNative(int width, int height, int posX, int posY)
    {
        Log.i(TAG,"wwwww1");
        if (!CheckNativeLoaded())
        {
            Log.i(TAG,"wwwww2");

            return;
        }
        Log.i(TAG,"wwwww3");

        Plugins.nativeAdShow(width, height, posX, posY);
    }


    public void HideNative()
    {
        Log.i(TAG,"wwwww4");
        Plugins.nativeAdHide();
    }

    /**
     * A null name short-circuits to false. An installed package yields an ApplicationInfo and
     * true, while an unknown one throws NameNotFoundException, which maps to false.
     */
    public boolean CheckPackage(String pkName)
    {
        if(pkName == null || pkName == "")
        return false;

        try
        {
            return this.getPackageManager().getApplicationInfo(pkName, 0) != null;
        } catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }



    public void OpenGooglePlay(String packageName)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        intent.setPackage("com.android.vending");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {

            this.startActivity(intent);
        } catch (Exception e)
        {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Writes the value at key/time/userID under the database root, so key score, time t1 and user
     * u9 give /score/t1/u9, replacing any value already there. setValue completes asynchronously
     * and its outcome is not checked.
     */
    public void SaveDataToFireBase(String userID, String time, String key, String value)
    {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference();
        myRef.child(key).child(time).child(userID).setValue(value);
    }

    public void OpenApplication(String packageName)
    {
        PackageManager packageManager = getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        // no launch intent when the package is not installed
        if (launchIntent == null)
        {
            return;
        }
            // These flags bring an already running activity of that app to the front and clear
            // activities above it, instead of stacking a new copy.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try
            {
                startActivity(launchIntent);
            } catch (Exception e)
            {
                Log.e(TAG, e.getLocalizedMessage());
            }
    }
    
    
    /**
     * The flag chooses between two Facebook events, one for new users and one for returning users;
     * nothing is logged if onCreate has not yet created the logger.
     */
    public void SetNewClient(boolean newclient)
    {
    	this.newClient = newclient;
    	   
       if(facebookLogger != null)
           {
    	            if(newclient)
    	            {
    	            	
    	            	 Log.d(TAG, "Log in Event_Name_NewLogin");
    	            facebookLogger.logEvent("Event_Name_NewLogin");
    	            }
    	            else
    	            {
    	            	 Log.d(TAG, "Log in Event_Name_OldLogin");
    	            	 facebookLogger.logEvent("Event_Name_OldLogin");
    	            }
    	        }
    	 
    }
    
    
    /**
     * Everything here is skipped until InitGoogleAnalyticsTracker has created a tracker, including
     * the clientID field and the Umeng sign-in, so that call must come first.
     */
    public void SetClientID( String clientid)
    {
    	if(tracker != null)
    	{
    		Log.i(TAG, "SET client id "+ clientid);
    		tracker.setClientId(clientid);
    		clientID = clientid;
            UMGameAgent.onProfileSignIn( clientid);
    		
    	}
    }
    
    public void AdOffNextTime()
    {
    	Plugins.setResumeAdOffNextTime();
    }
    
}
