/*
 * Checks HuaweiSdkPlugin under Robolectric against the Huawei game SDK, pay SDK and account centre
 * classes, which record each call in static fields and singletons. Because TcyPlugin,
 * TcyListenerWrapper, BuoyOpenSDK and OpenSDK keep their state across tests, setUp builds a fresh
 * plug-in, resets the codes to -1 and runs activity init with an adult account, and tests that
 * read a flag reset it first. Results the plug-in posts to the main looper are only visible after
 * the looper is idled.
 */
package com.ct108.sdk.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.huawei.pay.plugin.MobileSecurePayHelper;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.ct108.plugin.ConfigInfo;
import com.ct108.plugin.TcyListenerWrapper;
import com.ct108.plugin.TcyPlugin;
import com.ct108.plugin.TcyPluginWrapper;
import com.ct108.sdk.usercenter.Ct108UserSdk;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.opensdk.OpenSDK;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HuaweiSdkPluginTest {
	private final TcyPlugin framework = TcyPlugin.getInstance();
	private final TcyListenerWrapper listener = TcyListenerWrapper.getInstance();
	private Activity activity;
	private HuaweiSdkPlugin plugin;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		plugin = new HuaweiSdkPlugin();
		plugin.InitInApplication(activity.getApplication());
		// -1 means no callback arrived, so a test can tell a missing report from code 0.
		framework.loginCode = listener.code = -1;
		initWithRealNameState(0);
	}

	/**
	 * OpenSDK.signIn sets both the account that later sign-ins report and the state that
	 * checkAccount answers during InitInActivity.
	 */
	private void initWithRealNameState(int state) {
		OpenSDK.signIn("hw-1", "token-1", state);
		plugin.InitInActivity(activity, new ConfigInfo("app-1", "key-1"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startActivitySwitchesToGameActivityAfter100ms() {
		TcyPluginWrapper.switchedFrom = null;
		plugin.InitInStartActivity(activity, new ConfigInfo("app-1", "key-1"));
		// Advancing 99 ms and then 1 ms pins the delay to exactly 100 ms: nothing yet at 99, the
		// switch at 100.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
		assertNull(TcyPluginWrapper.switchedFrom);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertSame(activity, TcyPluginWrapper.switchedFrom);
	}

	@Test
	public void initInActivityReadsSettingsAndHandsUserSdkCallbackToAccountCentre() {
		assertTrue(plugin.isInitSuccess);
		assertEquals("put-your-huawei-pay-public-key-here", HuaweiSdkPlugin.publicKey);
		// Action 2 with code 0 maps to listener code 20, showing init handed the account centre a
		// callback that reaches the listener.
		Ct108UserSdk.complete(2, 0, "bound");
		assertEquals(20, listener.code);
	}

	@Test
	public void failedInitIsRetriedByLoginInsteadOfSigningIn() {
		plugin = new HuaweiSdkPlugin();
		// An empty app key makes OpenSDK.init return 1, so init fails.
		plugin.InitInActivity(activity, new ConfigInfo("app-1", ""));
		assertFalse(plugin.isInitSuccess);
		plugin.mConfigInfo = new ConfigInfo("app-1", "key-1");
		plugin.login();
		assertTrue(plugin.isInitSuccess);
		// login with a valid config only repeats init; no sign-in result is reported, so loginCode
		// keeps the -1 from setUp.
		assertEquals(-1, framework.loginCode);
	}

	@Test
	public void realNameCheckToastsMinorsAndOpensTheUpdate() {
		initWithRealNameState(1);
		assertEquals("未满18岁", ShadowToast.getTextOfLatestToast());
		// Clearing the log keeps earlier inits' entries from shifting the index read below.
		ShadowLog.clear();
		initWithRealNameState(2);
		// State 2 makes the plug-in request the update; OpenSDK.updateAccount answers
		// onUpdateResult(0), which appears as the second entry under tag Huawei.
		assertEquals("onUpdateResult:0", ShadowLog.getLogsForTag("Huawei").get(1).msg);
	}

	@Test
	public void loginStoresHuaweiAccountAndShowsBuoy() {
		// BuoyOpenSDK is a singleton that earlier tests may leave showing, so the flag is cleared
		// before login must set it.
		BuoyOpenSDK.getIntance().smallWindow = false;
		plugin.login();
		assertEquals(0, framework.loginCode);
		assertEquals("hw-1", plugin.getUserId());
		assertEquals("token-1", plugin.getSessionID());
		assertTrue(BuoyOpenSDK.getIntance().smallWindow);
	}

	@Test
	public void failedSignInReportsCode1AndKeepsEarlierAccount() {
		plugin.login();
		// With no account, OpenSDK.start reports loginStatus "0", which the plug-in must turn into
		// code 1 while keeping the id and token of the first login.
		OpenSDK.signIn(null, null, 0);
		plugin.login();
		assertEquals(1, framework.loginCode);
		assertEquals("登录失败", framework.loginMsg);
		new HuaweiLoginCallback(activity).dealUserInfo(null);
		assertEquals("初始化未获取用户信息", framework.loginMsg);
		assertEquals("hw-1", plugin.getUserId());
		assertEquals("token-1", plugin.getSessionID());
	}

	@Test
	public void accountSwitchSignsInTheOtherAccount() {
		OpenSDK.signIn("hw-2", "token-2", 0);
		plugin.accountSwitch();
		assertEquals("hw-2", plugin.getUserId());
		assertEquals("token-2", plugin.getSessionID());
	}

	@Test
	public void nameAndStateComeFromAccountCentre() {
		Ct108UserSdk.signIn("42", "player", "ct-token", 0, null);
		assertEquals("player", plugin.getUserName());
		assertTrue(plugin.isLogined());
		assertTrue(plugin.isMusicEnabled());
	}

	@Test
	public void payOrderMapsFieldsAndOrientation() {
		Hashtable<String, String> order = new Hashtable<String, String>();
		order.put("res_client_amount", "6.00");
		order.put("res_client_request_id", "order-1");
		order.put("res_client_sign", "server-sign");
		plugin.OnPayOrder(order);
		Map<String, Object> params = MobileSecurePayHelper.lastParams;
		assertEquals("6.00", params.get("amount"));
		assertEquals("order-1", params.get("requestId"));
		assertEquals("server-sign", params.get("sign"));
		assertEquals("X6", params.get("serviceCatalog"));
		assertEquals(1, params.get("screentOrient"));
		assertEquals(2, framework.payCode);
		// The landscape qualifier changes the configuration the plug-in reads, so screentOrient
		// goes from 1 (portrait) to 2.
		RuntimeEnvironment.setQualifiers("+land");
		plugin.OnPayOrder(order);
		assertEquals(2, MobileSecurePayHelper.lastParams.get("screentOrient"));
	}

	@Test
	public void payResultNeedsSuccessAndAVerifiedSignature() throws Exception {
		// The public key is handed over Base64-encoded in its X.509 form, the form Rsa.doCheck
		// decodes.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		HuaweiSdkPlugin.publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
		HuaweiPayCallBack callBack = new HuaweiPayCallBack();

		callBack.onFinish(signed(keys, payResult("0", "success"), false));
		assertEquals(1, framework.payCode);
		// Changing amount after signing breaks the signature, so the same success answer must be
		// reported as failure (2).
		Map<String, String> tampered = signed(keys, payResult("0", "success"), false);
		tampered.put("amount", "0.01");
		callBack.onFinish(tampered);
		assertEquals(2, framework.payCode);

		Map<String, String> checked = payResult("0", "success");
		callBack.onFinish(signed(keys, checked, true));
		assertEquals(1, framework.payCode);
		// isCheckReturnCode yes with a signature made without returnCode must fail: with that
		// flag, returnCode has to be part of the signed text.
		Map<String, String> returnCodeNotSigned = signed(keys, payResult("0", "success"), false);
		returnCodeNotSigned.put("isCheckReturnCode", "yes");
		callBack.onFinish(returnCodeNotSigned);
		assertEquals(2, framework.payCode);

		// Outcomes without a valid signed success: 30002 gives 3, success code 0 with errMsg fail
		// gives 2, and cancel 30000 also gives 2.
		callBack.onFinish(payResult("30002", "timeout"));
		assertEquals(3, framework.payCode);
		callBack.onFinish(signed(keys, payResult("0", "fail"), false));
		assertEquals(2, framework.payCode);
		callBack.onFinish(payResult("30000", "cancel"));
		assertEquals(2, framework.payCode);
	}

	private static Map<String, String> payResult(String returnCode, String errMsg) {
		Map<String, String> resp = new HashMap<String, String>();
		resp.put("returnCode", returnCode);
		resp.put("errMsg", errMsg);
		resp.put("amount", "6.00");
		return resp;
	}

	/** Signs the result as the pay server does; returnCode is signed only with isCheckReturnCode yes. */
	private static Map<String, String> signed(KeyPair keys, Map<String, String> resp, boolean checkReturnCode)
			throws Exception {
		// Signs a copy, so removing returnCode leaves resp intact; sign and isCheckReturnCode are
		// added only afterwards, so neither is in the signed text. Example: payResult("0",
		// "success") unchecked signs "amount=6.00&errMsg=success", and checked signs
		// "amount=6.00&errMsg=success&returnCode=0".
		Map<String, String> data = new HashMap<String, String>(resp);
		if (!checkReturnCode) {
			data.remove("returnCode");
		}
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(keys.getPrivate());
		signature.update(HuaweiPayUtil.getSignData(data).getBytes("UTF-8"));
		resp.put("sign", Base64.getEncoder().encodeToString(signature.sign()));
		if (checkReturnCode) {
			resp.put("isCheckReturnCode", "yes");
		}
		return resp;
	}

	@Test
	public void accountCentreActionsStoreUserAndMapListenerCodes() {
		Ct108UserSdk.signIn("42", "player", "ct-token", 64, "third-token");
		// Each row is action, listener code on success (code 0), listener code on failure (code
		// 1); for example, action 2 gives 20 on success and 21 on failure.
		int[][] codes = { { 1, 1, 2 }, { 2, 20, 21 }, { 3, 18, 19 }, { 4, 22, 23 }, { 5, 22, 23 },
				{ 6, 22, 23 }, { 10, 24, 25 } };
		for (int[] action : codes) {
			Ct108UserSdk.complete(action[0], 0, "ok");
			assertEquals(action[1], listener.code);
			Ct108UserSdk.complete(action[0], 1, "failed");
			assertEquals(action[2], listener.code);
		}
		// With user type 64, action 3 stores the third-party token and the id "42" parsed to the
		// int 42; action 4 stores the account centre's own token.
		Ct108UserSdk.complete(3, 0, "ok");
		assertEquals(42, framework.userId);
		assertEquals("player", framework.userName);
		assertEquals("third-token", framework.token);
		Ct108UserSdk.complete(4, 0, "ok");
		assertEquals("ct-token", framework.token);
		listener.code = -1;
		// Action 7 has no mapping, so the listener code keeps the -1 set just above.
		Ct108UserSdk.complete(7, 0, "ok");
		assertEquals(-1, listener.code);
	}

	@Test
	public void accountCentreScreensOpen() {
		plugin.modifyName();
		assertEquals("modifyName", Ct108UserSdk.shownScreen);
		plugin.enterPlatform();
		assertEquals("userCenter", Ct108UserSdk.shownScreen);
	}

	@Test
	public void buoyFollowsActivityLifecycle() {
		HuaweiPluginActivity pluginActivity = new HuaweiPluginActivity(activity);
		BuoyOpenSDK buoy = BuoyOpenSDK.getIntance();
		pluginActivity.onResume();
		// bigWindow is set by hand so the check after onPause proves pause hides the big window as
		// well as the small one.
		buoy.bigWindow = true;
		pluginActivity.onPause();
		assertFalse(buoy.smallWindow || buoy.bigWindow);
		pluginActivity.onResume();
		assertTrue(buoy.smallWindow);
		pluginActivity.onDestroy();
		assertTrue(buoy.released);
	}
}
