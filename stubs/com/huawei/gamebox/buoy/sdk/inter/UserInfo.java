package com.huawei.gamebox.buoy.sdk.inter;

import java.util.HashMap;

/** Stand-in for the Huawei game SDK's sign-in result callback. */
public interface UserInfo {
	void dealUserInfo(HashMap<String, String> userInfo);
}
