package com.android.huawei.pay.util;

import java.util.Map;
import java.util.TreeMap;

/** Replacement for the Huawei pay SDK's helper that builds the signed text of a pay result. */
public class HuaweiPayUtil {
	/** The entries sorted by key, as key=value joined by &. */
	public static String getSignData(Map<String, String> params) {
		StringBuilder data = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			if (data.length() > 0) {
				data.append('&');
			}
			data.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return data.toString();
	}
}
