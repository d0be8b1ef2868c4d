/*
 * Reads and writes key-value settings in the private app_config preferences file. init must run
 * first, because every other method uses the preferences it opens.
 */
package com.e3s3.smarttourismjt.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings: remembered login, auto-login and the located city.
 */
public class AppConfig {

	private static SharedPreferences sPreferences;

	public static void init(Context context) {
		sPreferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
	}

	public static void commitString(String key, String value) {
		// commit saves synchronously, so the value is on disk when this returns.
		sPreferences.edit().putString(key, value).commit();
	}

	public static void commitBoolean(String key, boolean value) {
		sPreferences.edit().putBoolean(key, value).commit();
	}

	public static String getString(String key, String defValue) {
		return sPreferences.getString(key, defValue);
	}

	/**
	 * A key that was never saved reads as false.
	 */
	public static boolean getBoolean(String key) {
		return sPreferences.getBoolean(key, false);
	}
}
