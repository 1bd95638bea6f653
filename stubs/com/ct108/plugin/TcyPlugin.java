package com.ct108.plugin;

import java.util.Hashtable;

/** Stand-in for the plug-in framework's result sink: keeps the last result of each kind. */
public class TcyPlugin {
	private static final TcyPlugin instance = new TcyPlugin();
	public int loginCode = -1, payCode = -1, userId;
	public String loginMsg, payMsg, userName, token;

	public static TcyPlugin getInstance() {
		return instance;
	}

	public void onChannelLogined(int code, String msg, Hashtable<String, String> data) {
		loginCode = code;
		loginMsg = msg;
	}

	public void onChannelPayed(int code, String msg, Hashtable<String, String> data) {
		payCode = code;
		payMsg = msg;
	}

	public void setUserInfo(int userId, String userName, String token) {
		this.userId = userId;
		this.userName = userName;
		this.token = token;
	}
}
