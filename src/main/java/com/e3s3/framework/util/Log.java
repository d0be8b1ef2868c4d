/*
 * Forwards to android.util.Log. String.valueOf logs a null message as the text "null".
 */
package com.e3s3.framework.util;

/**
 * Log with the framework's default tag.
 */
public class Log {

	private static final String TAG = "e3s3";

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}
}
