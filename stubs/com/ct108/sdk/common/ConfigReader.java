package com.ct108.sdk.common;

import org.json.JSONObject;

import java.io.InputStream;

/**
 * Small working replacement for the framework's settings reader: reads PluginConfig.json from the
 * class path (src/main/resources) and hands out its sections.
 */
public class ConfigReader {
	private static final ConfigReader instance = new ConfigReader();

	public static ConfigReader getInstance() {
		return instance;
	}

	/** The "UserSDK" section (cpid, publickey), or null where the file or the section is missing. */
	public JSONObject getUserSDK() {
		try (InputStream in = ConfigReader.class.getResourceAsStream("/PluginConfig.json")) {
			return new JSONObject(new String(in.readAllBytes(), "UTF-8")).optJSONObject("UserSDK");
		} catch (Exception e) {
			return null;
		}
	}
}
