/*
 * Runs the Huawei channel plug-in once through its whole life under Robolectric, in the order the
 * framework calls it: application and start-activity init, activity init, login, pause and resume,
 * a pay order, the account-centre screens and callbacks, then destroy. Each step's outcome is read
 * back from the singletons and static fields that the SDK and framework classes record into
 * (TcyPlugin, BuoyOpenSDK, MobileSecurePayHelper.lastParams, Ct108UserSdk.shownScreen) and
 * printed. The Huawei account and real-name state that OpenSDK.signIn sets before InitInActivity
 * are what the later real-name check and login report.
 */
package com.ct108.sdk.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.huawei.pay.plugin.MobileSecurePayHelper;
import com.ct108.plugin.ConfigInfo;
import com.ct108.plugin.TcyListenerWrapper;
import com.ct108.plugin.TcyPlugin;
import com.ct108.plugin.TcyPluginWrapper;
import com.ct108.sdk.usercenter.Ct108UserSdk;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.opensdk.OpenSDK;

import java.time.Duration;
import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The framework's and the game's part: creates the plug-in, drives it and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPluginExample {
	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ConfigInfo cfg = new ConfigInfo("app-100200", "app-key-secret");
		HuaweiSdkPlugin plugin = new HuaweiSdkPlugin();

		plugin.InitInApplication(activity.getApplication());
		plugin.InitInStartActivity(activity, cfg);
		// The switch to the game activity only happens once 100 ms have passed (the test sees
		// nothing at 99 ms), so the looper is advanced that far before switchedFrom is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		print("switch to game activity asked from", TcyPluginWrapper.switchedFrom);

		// Real-name state 1 makes the check during InitInActivity answer with the under-18 toast
		// printed below.
		OpenSDK.signIn("huawei-7001", "hw-access-token", 1);
		plugin.InitInActivity(activity, cfg);
		// Runs the tasks InitInActivity posted to the main looper, so their results are in place
		// before they are printed.
		shadowOf(Looper.getMainLooper()).idle();
		print("init success", plugin.isInitSuccess);
		print("real-name toast", ShadowToast.getTextOfLatestToast());

		plugin.login();
		TcyPlugin framework = TcyPlugin.getInstance();
		print("channel sign-in code", framework.loginCode);
		print("user id / session", plugin.getUserId() + " / " + plugin.getSessionID());
		print("buoy small window", BuoyOpenSDK.getIntance().smallWindow);

		HuaweiPluginActivity pluginActivity = new HuaweiPluginActivity(activity);
		pluginActivity.onPause();
		print("after pause, small window", BuoyOpenSDK.getIntance().smallWindow);
		pluginActivity.onResume();
		print("after resume, small window", BuoyOpenSDK.getIntance().smallWindow);

		Hashtable<String, String> order = new Hashtable<String, String>();
		order.put("res_client_amount", "6.00");
		order.put("res_client_product_name", "60 gold");
		order.put("res_client_request_id", "order-0001");
		plugin.OnPayOrder(order);
		// MobileSecurePayHelper answers every request with returnCode "1", so the pay code printed
		// is 2, the failure code the test also expects.
		print("pay request", MobileSecurePayHelper.lastParams);
		print("pay code / message", framework.payCode + " / " + framework.payMsg);

		plugin.modifyName();
		print("account centre screen", Ct108UserSdk.shownScreen);
		plugin.enterPlatform();
		print("account centre screen", Ct108UserSdk.shownScreen);

		// Signs a user in at the account centre, then reports action 1 as succeeded; by the
		// mapping the test checks, the listener code becomes 1.
		Ct108UserSdk.signIn("3005", "player-one", "ct-token", 0, null);
		Ct108UserSdk.complete(1, 0, "login ok");
		print("user info", framework.userId + " / " + framework.userName + " / " + framework.token);
		print("listener code", TcyListenerWrapper.getInstance().code);
		print("name / logined / music", plugin.getUserName() + " / " + plugin.isLogined() + " / " + plugin.isMusicEnabled());

		// Destroy hides both buoy windows and marks the buoy released.
		pluginActivity.onDestroy();
		print("buoy released", BuoyOpenSDK.getIntance().released);
	}

	private static void print(String what, Object value) {
		System.out.println(what + ": " + value);
	}
}
