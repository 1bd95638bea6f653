package com.ct108.plugin;

import android.app.Activity;
import android.content.Context;

import com.ct108.plugin.callback.LogoutCallback;

import java.util.Hashtable;

/** Stand-in for the plug-in framework's channel plug-in base: the members the framework calls. */
public abstract class PluginProtocol {
	public Context mApplication;

	public void InitInApplication(Context context) {
		mApplication = context;
	}

	public abstract void InitInStartActivity(Activity context, ConfigInfo cfg);

	public abstract void InitInActivity(Context context, ConfigInfo cfg);

	public abstract String getUserId();

	public abstract String getUserName();

	public abstract String getSessionID();

	public abstract boolean isLogined();

	public abstract boolean isMusicEnabled();

	public abstract void login();

	public abstract void logout();

	public abstract void accountSwitch();

	public abstract void waitingForExit(LogoutCallback callback);

	public abstract void destroy();

	public abstract void moreGame();

	public abstract void OnPayOrder(Hashtable<String, String> hashOrder);

	public abstract void modifyName();

	public abstract void enterPlatform();
}
