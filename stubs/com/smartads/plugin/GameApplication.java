// Stand-in for the ad plug-in's application class: a plain Application.
package com.smartads.plugin;

import android.app.Application;

public class GameApplication extends Application {
}
