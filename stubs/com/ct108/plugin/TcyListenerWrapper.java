package com.ct108.plugin;

import java.util.Hashtable;

/** Stand-in for the plug-in framework's game listener: keeps the last code and message. */
public class TcyListenerWrapper {
	private static final TcyListenerWrapper instance = new TcyListenerWrapper();
	public int code = -1;
	public String msg;

	public static TcyListenerWrapper getInstance() {
		return instance;
	}

	public void onCallback(int code, String msg, Hashtable<String, String> data) {
		this.code = code;
		this.msg = msg;
	}
}
