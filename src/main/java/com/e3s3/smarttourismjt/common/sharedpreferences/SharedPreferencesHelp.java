package com.e3s3.smarttourismjt.common.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences. Likes given in this run are temporary and cleared on exit; the first
 * start flag and the sync times stay.
 */
public class SharedPreferencesHelp {

	private static final String SETTINGS = "settings";
	private static final String TEMP = "temp";
	private static final String FIRST_START = "app_version_first_start";
	private static final String SCENIC_MODIFY_TIME = "scenic_modify_time";
	private static final String SCENIC_ALBUMS_MODIFY_TIME = "scenic_albums_modify_time";
	private static final String PRAISE = "praise_";

	private static SharedPreferences get(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static void clearTempPreferences(Context context) {
		get(context, TEMP).edit().clear().commit();
	}

	public static boolean isAppVersionFirstStart(Context context) {
		return get(context, SETTINGS).getBoolean(FIRST_START, true);
	}

	public static void setAppVersionFirstStart(Context context, boolean firstStart) {
		get(context, SETTINGS).edit().putBoolean(FIRST_START, firstStart).commit();
	}

	public static boolean isPraiseAdd(Context context, String id) {
		return get(context, TEMP).getBoolean(PRAISE + id, false);
	}

	public static void setAddPraise(Context context, String id, boolean praised) {
		get(context, TEMP).edit().putBoolean(PRAISE + id, praised).commit();
	}

	/** The newest change time of the scenic areas held, "" before the first sync. */
	public static String getScenicModifyTime(Context context) {
		return get(context, SETTINGS).getString(SCENIC_MODIFY_TIME, "");
	}

	public static void setScenicModifyTime(Context context, String time) {
		get(context, SETTINGS).edit().putString(SCENIC_MODIFY_TIME, time).commit();
	}

	/** The newest change time of the album images held, "" before the first sync. */
	public static String getScenicAlbumsModifyTime(Context context) {
		return get(context, SETTINGS).getString(SCENIC_ALBUMS_MODIFY_TIME, "");
	}

	public static void setScenicAlbumsModifyTime(Context context, String time) {
		get(context, SETTINGS).edit().putString(SCENIC_ALBUMS_MODIFY_TIME, time).commit();
	}
}
