/*
 * Checks only the GPS provider. When it is on, onOpenGpsClick runs at once; otherwise a dialog
 * offers the system location settings or calls onNoOpenGpsClick. Choosing the settings calls
 * neither callback, so the caller hears nothing until it calls doGps again.
 */
package com.e3s3.smarttourismjt.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Makes sure the GPS is on before a search near the user: when it is off, asks to open the
 * location settings or to leave.
 */
public class GpsManager {

	public interface GpsItemClick {
		void onOpenGpsClick();

		void onNoOpenGpsClick();
	}

	private final Activity mActivity;

	public GpsManager(Activity activity) {
		mActivity = activity;
	}

	public void doGps(final GpsItemClick click) {
		LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
		if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			click.onOpenGpsClick();
			return;
		}
		// The dialog can't be cancelled, so the back key can't close it past both buttons and
		// leave the caller without a callback.
		new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("GPS未开启，是否前往设置开启？").setCancelable(false)
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						click.onNoOpenGpsClick();
					}
				}).show();
	}
}
