package com.ct108.sdk.usercenter;

/** Stand-in for the account centre's data of the signed-in account. */
public class UserData {
	private static final UserData instance = new UserData();
	String token, thirdUserToken;
	int userType;

	public static UserData getInstance() {
		return instance;
	}

	public String getToken() {
		return token;
	}

	public int getUserType() {
		return userType;
	}

	public String getThirdUserToken() {
		return thirdUserToken;
	}
}
