/*
 * Helpers that start other activities from any Context through start. start adds
 * FLAG_ACTIVITY_NEW_TASK, which non-activity contexts need, and logs a missing handler instead of
 * throwing. Screen size is read from the display metrics in pixels.
 */
package com.e3s3.framework.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 点击拨打电话: opens the dialer with the number.
	 */
	public static void turn2Call(Context context, String tel) {
		// With a null or empty number, nothing opens.
		if (!StringUtil.isEmpty(tel)) {
			// ACTION_DIAL only fills in the dialer and does not place the call.
			start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
		}
	}

	/** Opens the page in the system browser. */
	public static void browse(Context context, String url) {
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** Opens another app through its own url scheme. */
	public static void callAppByUrl(Context context, String url) {
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static boolean checkApkIsInstalled(Context context, String packageName) {
		try {
			// NameNotFoundException is the only signal that the package is absent.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * ActivityNotFoundException, when no installed app handles the intent, is caught and logged.
	 */
	private static void start(Context context, Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e("no activity for " + intent);
		}
	}
}
