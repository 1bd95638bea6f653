package com.huawei.opensdk;

import android.app.Activity;

import com.huawei.gamebox.buoy.sdk.inter.UserInfo;
import com.huawei.gamebox.buoy.sdk.service.realnameauth.AuthListener;

import java.util.HashMap;

/**
 * Stand-in for the Huawei game SDK (a sign-in service): one Huawei account, which signIn sets as the
 * user at the sign-in screen would, answers sign-in and the real-name check.
 */
public class OpenSDK {
	private static UserInfo userInfo;
	private static String userId, accessToken;
	private static int realNameState;

	public static int init(Activity activity, String appId, String cpId, String appKey, UserInfo callback) {
		if (isEmpty(appId) || isEmpty(cpId) || isEmpty(appKey)) {
			return 1;
		}
		userInfo = callback;
		return 0;
	}

	/** The user signs in with a Huawei account; realNameState is what the real-name check answers. */
	public static void signIn(String id, String token, int state) {
		userId = id;
		accessToken = token;
		realNameState = state;
	}

	public static void start() {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("loginStatus", userId == null ? "0" : "1");
		info.put("userID", userId);
		info.put("accesstoken", accessToken);
		userInfo.dealUserInfo(info);
	}

	public static void checkAccount(Activity activity, AuthListener listener) {
		listener.onCheckResult(realNameState);
	}

	/** The user completes the update, so the account's real-name state becomes 0. */
	public static void updateAccount(Activity activity, AuthListener listener) {
		realNameState = 0;
		listener.onUpdateResult(0);
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
