/*
 * Stand-in for the Baidu map SDK's initializer (a device and map service that is not rebuilt here):
 * there is nothing to initialize.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
