package com.ct108.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/** Stand-in for the plug-in framework's base through which it forwards the game activity's lifecycle. */
public abstract class IPluginActivity {
	protected Activity mContext;

	public IPluginActivity(Activity context) {
		mContext = context;
	}

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void finish();

	public abstract void onCreate();

	public abstract void onDestroy();

	public abstract void onNewIntent(Intent intent);

	public abstract void onPause();

	public abstract void onRestart();

	public abstract void onResume();

	public abstract void onStart();

	public abstract void onStop();
}
