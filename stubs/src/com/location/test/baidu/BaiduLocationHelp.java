/*
 * Stand-in for the maker's Baidu location wrapper (a device service that is not rebuilt here): a
 * one-shot fix read from the setting app.location ("lat,lng", in the city of 福州市), answered on
 * the main thread; without the setting the fix fails.
 */
package com.location.test.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

public class BaiduLocationHelp {

	public static void getLocationOnce(Context context, CustomBaiduLocation.OnGetLoactionResultListener listener) {
		locate(listener);
	}

	public static void getLocation2Map(Context context, CustomBaiduLocation.OnGetLoactionResultListener listener) {
		locate(listener);
	}

	private static void locate(final CustomBaiduLocation.OnGetLoactionResultListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				String setting = System.getProperty("app.location");
				if (setting == null || setting.split(",").length != 2) {
					listener.onFailureResult("定位失败，请检查定位设置");
					return;
				}
				String[] latLng = setting.split(",");
				listener.onSucessResult(new BDLocation(Double.parseDouble(latLng[0].trim()),
						Double.parseDouble(latLng[1].trim()), "福州市", "300"));
			}
		});
	}
}
