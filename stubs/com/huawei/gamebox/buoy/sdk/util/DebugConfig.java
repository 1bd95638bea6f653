package com.huawei.gamebox.buoy.sdk.util;

import android.util.Log;

/** Stand-in for the Huawei game SDK's debug log. */
public class DebugConfig {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
