/*
 * Starts and stops SyncDataService through a lazily created singleton. The explicit Intent is
 * static and is built on the first startService call. stopService does nothing until startService
 * has run once, and it swallows any exception.
 */
package com.e3s3.smarttourismjt.android.service;

import android.content.Context;
import android.content.Intent;

public class SyncDataServiceHelp {
	private Context context;
	private static Intent mIntent = null;
	private static SyncDataServiceHelp mInstance = null;

	/**
	 * The first caller's Context is kept for good; later callers' contexts are ignored.
	 */
	public static SyncDataServiceHelp getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new SyncDataServiceHelp(context);
		}
		return mInstance;
	}

	public SyncDataServiceHelp(Context context) {
		this.context = context;
	}

	public void startService() {
		getServiceIntent(this.context);
		context.startService(mIntent);
	}

	public void stopService() {
		try {
			if (mIntent != null) {
				context.stopService(mIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getServiceIntent(Context context) {
		if (mIntent == null) {
			mIntent = new Intent();
			mIntent.setClass(context, SyncDataService.class);
		}
	}

}
