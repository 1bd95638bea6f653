/*
 * Adapts the Huawei OpenSDK and payment plugin to PluginProtocol. InitInActivity stores the
 * activity and config and registers UserSdkCallback with Ct108UserSdk. initHuaweiSDK then reads
 * cpid and publickey from the user SDK config and calls OpenSDK.init with a HuaweiLoginCallback.
 * Only a return of 0 sets isInitSuccess and starts the real-name check; after that, login and
 * accountSwitch call OpenSDK.start, and before it they retry init. User ID and session ID come
 * from HuaweiLoginCallback's statics, while user name and login state come from Ct108UserSdk.
 */
package com.ct108.sdk.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.android.huawei.pay.plugin.MobileSecurePayHelper;
import com.ct108.plugin.ConfigInfo;
import com.ct108.plugin.PluginProtocol;
import com.ct108.plugin.TcyPluginWrapper;
import com.ct108.plugin.callback.LogoutCallback;
import com.ct108.sdk.common.ConfigReader;
import com.ct108.sdk.usercenter.Ct108UserSdk;
import com.huawei.gamebox.buoy.sdk.service.realnameauth.AuthListener;
import com.huawei.gamebox.buoy.sdk.util.DebugConfig;
import com.huawei.opensdk.OpenSDK;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONObject;

public class HuaweiSdkPlugin extends PluginProtocol {
	public ConfigInfo mConfigInfo;
	public boolean isInitSuccess = false;
	/**
	 * Static so the pay and auth code can reach the activity set by InitInActivity; it is null
	 * until that call.
	 */
	public static Activity mActivity;
	public static String TAG = "HuaweiPlugin";
	private static String cpID = "";
	/**
	 * Read by HuaweiPayCallBack to verify payment signatures; it stays empty if the config has no
	 * publickey.
	 */
	public static String publicKey = "";

	public HuaweiSdkPlugin() {
		super();
	}

	@Override
	public void InitInActivity(Context context, ConfigInfo cfg) {

		mActivity = (Activity) context;
		mConfigInfo = cfg;
		Ct108UserSdk.init(new UserSdkCallback());
		initHuaweiSDK();
	}

	public void initHuaweiSDK() {
		// Must run before OpenSDK.init because cpID is passed to it.
		getHuaweiInfo();
		/*
		 * 调用华为SDK初始化OpenSDK：传入应用ID、CPID、应用密钥及登录结果回调
		 */
		int retCode = OpenSDK.init(mActivity, mConfigInfo.getAppId(), cpID,
				mConfigInfo.getAppkey(), new HuaweiLoginCallback(mActivity));

		if (retCode == 0) {
			isInitSuccess = true;
			Log.i(TAG, "Init is success retCode:" + retCode);
			OpenSDK.checkAccount(mActivity, new GameAuthListener());
		} else {
			Log.i(TAG, "Init is failed retCode:" + retCode);
		
		}
	}

	public void getHuaweiInfo() {
		JSONObject jsonSdk = ConfigReader.getInstance().getUserSDK();
	
		// On a missing key or a null config object, the exception is logged and the fields keep
		// their previous values. If cpid fails, publickey is not read at all.
		try {
			cpID = jsonSdk.getString("cpid");
			publicKey = jsonSdk.getString("publickey");
			Log.i(TAG, cpID +" :"+ publicKey);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Huawei ID exception:", e);
		}

	}

	@Override
	public void InitInStartActivity(Activity context, ConfigInfo cfg) {

		// Switches to the game activity after 100 ms rather than at once; the Handler posts to the
		// looper of the thread that calls this method.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				TcyPluginWrapper.SwitchToGameActivity(context);
				
			}
		}, 100);
	}

	@Override
	public void InitInApplication(Context context) {
		super.InitInApplication(context);

	}

	@Override
	public String getUserId() {

		return HuaweiLoginCallback.userID;

	}

	@Override
	public String getUserName() {

		return Ct108UserSdk.GetUserName();
	}

	@Override
	public boolean isLogined() {
		return Ct108UserSdk.GetIsLogined();
	}

	@Override
	public void login() {
		// A retry of init does not call OpenSDK.start, so after a failed first init the caller
		// must invoke login again once the retry succeeds.
		if (isInitSuccess) {

			OpenSDK.start();
		} else {
			initHuaweiSDK();
		}

	}

	@Override
	public void logout() {

	}

	@Override
	public void waitingForExit(LogoutCallback callback) {
		TcyPluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	@Override
	public void accountSwitch() {
		if (isInitSuccess) {

			OpenSDK.start();
		} else {

			initHuaweiSDK();

		}

	}

	@Override
	public void destroy() {

	}

	@Override
	public void moreGame() {

	}

	@Override
	public String getSessionID() {

		return HuaweiLoginCallback.sid;
	}

	@Override
	public boolean isMusicEnabled() {
		// 声音是否开启 true为开启
		return true;
	}

	@Override
	public void OnPayOrder(Hashtable<String, String> hashOrder) {

		// Maps the server order's res_client_* fields onto Huawei pay parameter names; a missing
		// key puts null into the map. screentOrient is computed at pay time: 2 if landscape, else
		// 1.
		Map<String, Object> payParams = new HashMap<String, Object>();
		payParams.put("amount",
				hashOrder.get("res_client_amount"));
		payParams.put("productName",
				hashOrder.get("res_client_product_name"));
		payParams.put("requestId",
				hashOrder.get("res_client_request_id"));
		payParams.put("productDesc",
				hashOrder.get("res_client_product_desc"));
		payParams.put("userName",
				hashOrder.get("res_client_user_name"));
		payParams.put("applicationID",
				hashOrder.get("res_client_application_id"));
		payParams.put("userID",
				hashOrder.get("res_client_user_id"));
		payParams.put("sign",
				hashOrder.get("res_client_sign"));// 传入服务器获取到的订单sign数据
		payParams.put("serviceCatalog", "X6");
		payParams.put("extReserved",
				hashOrder.get("res_client_ext_reserved"));
		payParams.put("urlver",
				hashOrder.get("res_client_url_ver"));
		payParams.put("notifyUrl",
				hashOrder.get("res_client_notify_url"));
		// 横屏为2，竖屏为1
		payParams.put("screentOrient", isLandscape(mActivity) ? 2 : 1);
		Log.i(TAG, hashOrder.toString());

		IHuaweiPay helper = new MobileSecurePayHelper();
		// The payment outcome is handled by HuaweiPayCallBack.onFinish.
		helper.startPay(mActivity, payParams, new HuaweiPayCallBack());
	}

	
	/**
	 * Returns true only for ORIENTATION_LANDSCAPE; portrait, square or undefined orientations all
	 * give false.
	 */
	public static boolean isLandscape(Context context) {  //是否为横屏
	    Configuration configuration = context.getResources().getConfiguration();
	    int ori = configuration.orientation; //获取屏幕方向
	    if (ori == Configuration.ORIENTATION_LANDSCAPE) {
	        return true;
	    } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
	        return false;
	    }
	    return false;
	}

	/**
	 * Returns true for a non-null, non-empty string and logs the value otherwise.
	 */
	public boolean checkNull(String value) {
		boolean hasValue = false;
		if (null != value && !value.equals("")) {
			hasValue = true;
		} else {
			Log.i(TAG, value + "is null");
		}

		return hasValue;
	}
	
	@Override
	public void modifyName() {
		Ct108UserSdk.ShowModifyNameDialog();
	}

	@Override
	public void enterPlatform() {
		Ct108UserSdk.ShowUserCenter();
	}

	public class GameAuthListener implements AuthListener {

		/**
		 * 实名制结果回调
		 * 
		 * @param rst
		 *            实名制结果
		 */
		@Override
		public void onCheckResult(int rst) {
			Log.i("Huawei", "onCheckResult:" + rst);
			DebugConfig.i(TAG, "onCheckResult:" + rst);
			// Result 1 shows an under-18 toast. Result 2 opens the account update flow with this
			// same listener, so its outcome returns through onUpdateResult. Other values are
			// ignored, and both actions are posted to the UI thread.
			switch (rst) {
			case 1:
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mActivity, "未满18岁", Toast.LENGTH_LONG)
								.show();
					}
				});
				break;
			case 2:
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// 弹出更新实名制提示
						OpenSDK.updateAccount(mActivity, GameAuthListener.this);
					}
				});
				break;
			default:
				break;
			}
		}

		/**
		 * 实名制回调
		 * 
		 * @param rst
		 *            实名制更新的结果
		 */
		@Override
		public void onUpdateResult(int rst) {
			Log.i("Huawei", "onUpdateResult:" + rst);
			DebugConfig.i(TAG, "onUpdateResult:" + rst);
			switch (rst) {
			default:
				break;
			}
		}
	}
}
