package com.ct108.sdk.usercenter;

/** Stand-in for the account centre's callback for a finished action. */
public interface ActionCallback {
	void onCompleted(int action, int code, String msg);
}
