package com.android.huawei.pay.plugin;

import android.app.Activity;

import java.util.Map;

/** Stand-in for the Huawei pay SDK's entry point. */
public interface IHuaweiPay {
	void startPay(Activity activity, Map<String, Object> params, IPayHandler handler);
}
