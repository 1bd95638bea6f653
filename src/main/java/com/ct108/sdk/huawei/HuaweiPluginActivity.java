/*
 * Ties the Huawei floating window to the host activity's lifecycle. Resume shows the small window,
 * pause hides both windows, and destroy releases the buoy for the activity; the other hooks do
 * nothing.
 */
package com.ct108.sdk.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.ct108.plugin.IPluginActivity;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;

public class HuaweiPluginActivity extends IPluginActivity {
	private Activity activity;

	public HuaweiPluginActivity(Activity context) {
		super(context);
		activity = context;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		
	}
	
	@Override
	public void finish() {
	}
	
	public void onCreate() {
	}

	public void onDestroy() {
		BuoyOpenSDK.getIntance().destroy(activity);
	}

	public void onNewIntent(Intent intent) {
	}

	/**
	 * onResume later restores only the small window, not the big one.
	 */
	public void onPause() {
		BuoyOpenSDK.getIntance().hideSmallWindow(activity);
		BuoyOpenSDK.getIntance().hideBigWindow(activity);
	}

	public void onRestart() {
	}

	public void onResume() {
		BuoyOpenSDK.getIntance().showSmallWindow(activity);
	}
	public void onStart() {
	}

	public void onStop() {
	}


}
