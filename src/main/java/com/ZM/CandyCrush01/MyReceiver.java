package com.ZM.CandyCrush01;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Logs the name of each package that is added; MainActivity registers it for PACKAGE_ADDED.
 */
public class MyReceiver extends BroadcastReceiver {
    final String TAG = "MainActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            Log.i(TAG, "package added: " + intent.getData().getSchemeSpecificPart());
        }
    }
}
