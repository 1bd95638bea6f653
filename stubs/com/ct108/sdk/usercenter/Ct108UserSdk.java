package com.ct108.sdk.usercenter;

/**
 * Stand-in for the account centre (a sign-in service): it holds one account, which signIn sets, and
 * reports a finished action to the callback given to init.
 */
public class Ct108UserSdk {
	private static ActionCallback callback;
	private static String userId, userName;
	public static String shownScreen;

	public static void init(ActionCallback actionCallback) {
		callback = actionCallback;
	}

	/** The user signs in at the account centre; the action is then reported through complete. */
	public static void signIn(String id, String name, String token, int userType, String thirdUserToken) {
		userId = id;
		userName = name;
		UserData.getInstance().token = token;
		UserData.getInstance().userType = userType;
		UserData.getInstance().thirdUserToken = thirdUserToken;
	}

	public static void complete(int action, int code, String msg) {
		callback.onCompleted(action, code, msg);
	}

	public static String GetUserId() {
		return userId;
	}

	public static String GetUserName() {
		return userName;
	}

	public static boolean GetIsLogined() {
		return userId != null;
	}

	public static void ShowModifyNameDialog() {
		shownScreen = "modifyName";
	}

	public static void ShowUserCenter() {
		shownScreen = "userCenter";
	}
}
