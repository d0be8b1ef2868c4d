/*
 * Stand-in for the maker's download SDK log helper (no registry serves the SDK).
 */
package com.download.sdk.util;

import android.util.Log;

public class L {

	private static final String TAG = "download-sdk";

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
