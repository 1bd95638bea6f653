package com.huawei.gamebox.buoy.sdk.impl;

import android.app.Activity;

/** Stand-in for the Huawei game SDK's floating window ("buoy"): keeps which windows show. */
public class BuoyOpenSDK {
	private static final BuoyOpenSDK instance = new BuoyOpenSDK();
	public boolean smallWindow, bigWindow, released;

	public static BuoyOpenSDK getIntance() {
		return instance;
	}

	public void showSmallWindow(Activity activity) {
		smallWindow = true;
		released = false;
	}

	public void hideSmallWindow(Activity activity) {
		smallWindow = false;
	}

	public void hideBigWindow(Activity activity) {
		bigWindow = false;
	}

	public void destroy(Activity activity) {
		smallWindow = bigWindow = false;
		released = true;
	}
}
