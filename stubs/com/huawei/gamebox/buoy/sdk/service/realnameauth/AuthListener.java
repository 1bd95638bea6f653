package com.huawei.gamebox.buoy.sdk.service.realnameauth;

/** Stand-in for the Huawei game SDK's real-name check callback. */
public interface AuthListener {
	void onCheckResult(int rst);

	void onUpdateResult(int rst);
}
