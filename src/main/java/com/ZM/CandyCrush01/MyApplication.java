/*
 * Application subclass that starts third-party SDKs when the process starts, before any activity.
 * Fabric is initialized ahead of GameApplication's own onCreate. Afterwards the Facebook SDK is
 * initialized and app activation is recorded, and Umeng is set up with a 60-second session
 * continuation window.
 */
package com.ZM.CandyCrush01;

import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.smartads.plugin.GameApplication;
import com.umeng.analytics.game.UMGameAgent;

import io.fabric.unity.android.FabricInitializer;

public class MyApplication extends GameApplication {
    
    public MyApplication()
    {
    	Log.d("Application","My Application Constructor !!!!!!!!!!!!!!!11");
    	
    }
    
	@Override
	public void onCreate()
	{
		FabricInitializer.initializeFabric(this, FabricInitializer.Caller.Android);
		Log.d("Application","My Application Starting !!!!!!!!!!!!!!!11");
		super.onCreate();

	        //初始化 Facebook SDK。
	        FacebookSdk.sdkInitialize(getApplicationContext());
	        //监测安装激活数据
	        AppEventsLogger.activateApp(this);

		UMGameAgent.init(this);
		UMGameAgent.setTraceSleepTime(false);
		UMGameAgent.setSessionContinueMillis(60000); //设置session时长为1分钟
	}
	

}
