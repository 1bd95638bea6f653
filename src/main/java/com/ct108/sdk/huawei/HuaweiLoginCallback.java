/*
 * Receives the Huawei login result map and reports it to TcyPlugin. A "1" loginStatus gives code 0
 * and stores the access token and user ID in statics that HuaweiSdkPlugin's getSessionID and
 * getUserId read. A null map or any other status gives code 1. The constructor's activity is kept
 * statically for showing the floating window after success.
 */
package com.ct108.sdk.huawei;

import android.app.Activity;
import android.util.Log;

import com.ct108.plugin.TcyPlugin;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.inter.UserInfo;

import java.util.HashMap;

public class HuaweiLoginCallback implements UserInfo{
	public static  Activity mActivity;
	public static String userID="";
	public static  String sid ="";
	public HuaweiLoginCallback(Activity activity ) {
		super();
		mActivity = activity;

	}
	@Override
	public void dealUserInfo(HashMap<String, String> userInfo) {
		Log.i(HuaweiSdkPlugin.TAG, "is in deal userInfo");
		if (userInfo == null) {
			//登录失败处理
			TcyPlugin.getInstance()
					.onChannelLogined(1, "初始化未获取用户信息", null);
			Log.i(HuaweiSdkPlugin.TAG, "userInfo is null");
		} else {
			String loginStatus = userInfo.get("loginStatus");
			//根据loginStatus判断登录是否成功，"1"为成功
			if ("1".equals(loginStatus)) {
				// A failed login leaves sid and userID at their last successful values, or empty
				// strings before the first success.
				sid = userInfo.get("accesstoken");
				userID = userInfo.get("userID");
				TcyPlugin.getInstance()
						.onChannelLogined(0, null, null);

				BuoyOpenSDK.getIntance().showSmallWindow(mActivity);
			     Log.i(HuaweiSdkPlugin.TAG, userID);
			} else {
				//登录失败处理
				TcyPlugin.getInstance()
						.onChannelLogined(1, "登录失败", null);
				Log.i(HuaweiSdkPlugin.TAG,loginStatus);

			}
		}
	}

}
