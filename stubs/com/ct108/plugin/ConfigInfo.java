package com.ct108.plugin;

/** Stand-in for the plug-in framework's channel settings: the app id and app key it hands in. */
public class ConfigInfo {
	private final String appId;
	private final String appKey;

	public ConfigInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppkey() {
		return appKey;
	}
}
