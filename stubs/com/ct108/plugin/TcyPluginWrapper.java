package com.ct108.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the plug-in framework's helpers: keeps from which activity the game was switched to. */
public class TcyPluginWrapper {
	public static Activity switchedFrom;

	public static void SwitchToGameActivity(Activity activity) {
		switchedFrom = activity;
	}

	public static void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
