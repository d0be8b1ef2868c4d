/*
 * Stand-in for ShareSDK (a sharing service that is not rebuilt here): starting and stopping it
 * does nothing.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}
}
