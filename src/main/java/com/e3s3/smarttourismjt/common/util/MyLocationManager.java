/*
 * Caches the last Baidu fix and the last Android fix in static fields, each stored with the time
 * it was saved. The reget methods start an asynchronous fetch that fills the cache and then sends
 * empty message 0 to the optional Handler. Callers read the result afterwards through the getters,
 * which return null once the cached fix is older than the allowed number of minutes.
 */
package com.e3s3.smarttourismjt.common.util;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.location.test.baidu.BaiduLocationHelp;
import com.location.test.baidu.CustomBaiduLocation;

/**
 * 用于获取缓冲的地理位置信息
 * 
 *
 */
public class MyLocationManager {

	private static BDLocation mBDLocation = null;
	private static Location mLocation = null;

	private static Long mLastBDLocTime = 0L;
	private static Long mLastAndroidLocTime = 0L;

	private static GPSTracker mGPSTracker;

	public static BDLocation getMyBDLocation(int noMoreThenMinutes) {
		// Passing -1 disables the age check. With 5 minutes, a fix stored 6 minutes ago returns
		// null. Before any fix is stored the time is 0, so the cached value, still null, is
		// returned.
		if (mLastBDLocTime != 0 && noMoreThenMinutes != -1
				&& System.currentTimeMillis() - mLastBDLocTime > 60000 * noMoreThenMinutes)
			return null;
		else
			return mBDLocation;
	}

	public static Location getMyLocationOfAndroid(int noMoreThenMinutes) {
		if (mLastAndroidLocTime != 0 && noMoreThenMinutes != -1
				&& System.currentTimeMillis() - mLastAndroidLocTime > 60000 * noMoreThenMinutes)
			return null;
		else
			return mLocation;
	}

	public static void regetMyBDLocation(final Handler handler, Context mContext) {

		BaiduLocationHelp.getLocationOnce(mContext, new CustomBaiduLocation.OnGetLoactionResultListener() {

			@Override
			public void onSucessResult(BDLocation location) {
				mBDLocation = location;
				mLastBDLocTime = System.currentTimeMillis();
				if (handler != null)
					handler.sendEmptyMessage(0);
			}

			// On failure the cache is left as it was and the Handler is not notified.
			@Override
			public void onFailureResult(String failureInfo) {

			}
		});
	}

	public static void regetMyLocationOfAndroid(final Handler handler, Context mContext) {

		// 创建GPSTracker对象
		if (mGPSTracker != null) {
			// Stops any tracker left from an earlier call before replacing it.
			mGPSTracker.stopUsingGPS();
		}
		mGPSTracker = new GPSTracker(mContext);
		if (!mGPSTracker.canGetLocation) {
			// The cache is cleared but the Handler is still notified, so whoever receives message
			// 0 must check the getter for null.
			mLocation = null;
			if (handler != null)
				handler.sendEmptyMessage(0);
			return;
		}
		mGPSTracker.setLocationChangedListener(new GPSTracker.LocationChangedListener() {

			@Override
			public void onChange(Location location) {
				mLocation = location;
				mLastAndroidLocTime = System.currentTimeMillis();

				// The tracker is stopped and released after the first change it reports.
				if (mGPSTracker != null) {
					mGPSTracker.stopUsingGPS();
					mGPSTracker = null;
				}

				if (handler != null)
					handler.sendEmptyMessage(0);
			}
		});

	}

}
