// Stand-in for Fabric's Unity plug-in: it starts no crash reporting, it only logs that it started.
package io.fabric.unity.android;

import android.content.Context;
import android.util.Log;

public class FabricInitializer {
    public enum Caller {
        Android
    }

    public static void initializeFabric(Context context, Caller caller) {
        Log.i("Fabric", "initializeFabric by " + caller);
    }
}
