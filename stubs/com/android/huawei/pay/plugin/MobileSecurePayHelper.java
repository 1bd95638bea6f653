package com.android.huawei.pay.plugin;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the Huawei pay SDK: keeps the last pay request and always answers unpaid
 * (returnCode "1").
 */
public class MobileSecurePayHelper implements IHuaweiPay {
	public static Map<String, Object> lastParams;

	@Override
	public void startPay(Activity activity, Map<String, Object> params, IPayHandler handler) {
		lastParams = params;
		Map<String, String> resp = new HashMap<String, String>();
		resp.put("returnCode", "1");
		resp.put("errMsg", "unpaid");
		handler.onFinish(resp);
	}
}
