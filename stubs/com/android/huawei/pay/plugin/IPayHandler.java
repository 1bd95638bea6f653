package com.android.huawei.pay.plugin;

import java.util.Map;

/** Stand-in for the Huawei pay SDK's result callback. */
public interface IPayHandler {
	void onFinish(Map<String, String> payResp);
}
