/*
 * Stand-in for the maker's upgrade manager (no registry serves the SDK): it asks the upgrade API
 * (through the app.server setting) for the app's newest version, answered as
 * {"code":"0000","result":{"versionNum":N,...}}; a number above the installed one shows the
 * upgrade dialog. The outcome is reported on the main thread.
 */
package com.download.sdk.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.download.sdk.upgrade.event.ICheckUpgradeListener;
import com.e3s3.framework.util.UrlUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

public class AppUpgradeManager {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAppId;
	private String mAppVersion;
	private String mUpgradeApiUrl;
	private Dialog mDialog;
	private ICheckUpgradeListener mListener;

	public AppUpgradeManager(Context context) {
	}

	public AppUpgradeManager setAppId(String appId) {
		mAppId = appId;
		return this;
	}

	public AppUpgradeManager setAppVersion(String appVersion) {
		mAppVersion = appVersion;
		return this;
	}

	public AppUpgradeManager setUpgradeApiURL(String url) {
		mUpgradeApiUrl = url;
		return this;
	}

	public AppUpgradeManager setUpgradeDialog(Dialog dialog) {
		mDialog = dialog;
		return this;
	}

	public AppUpgradeManager setCheckUgradeListener(ICheckUpgradeListener listener) {
		mListener = listener;
		return this;
	}

	public void check() {
		new Thread() {
			@Override
			public void run() {
				int newest;
				try {
					String url = Uri.parse(UrlUtil.toServer(mUpgradeApiUrl)).buildUpon()
							.appendQueryParameter("appId", mAppId).appendQueryParameter("appVersion", mAppVersion)
							.build().toString();
					InputStream in = new URL(url).openStream();
					Map<?, ?> answer = new ObjectMapper().readValue(in, Map.class);
					in.close();
					newest = ((Number) ((Map<?, ?>) answer.get("result")).get("versionNum")).intValue();
				} catch (Exception e) {
					newest = -1;
				}
				report(newest);
			}
		}.start();
	}

	private void report(final int newest) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (newest < 0) {
					mListener.onFail();
				} else if (newest > installed()) {
					if (mDialog != null) {
						mDialog.show();
					}
					mListener.onSuccess();
				} else {
					mListener.onNoNewVerstion();
				}
			}
		});
	}

	private int installed() {
		try {
			return Integer.parseInt(mAppVersion);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
