/*
 * One shared instance is set up through chained calls, setIsShowMsg with a context and
 * setUpdateUrl, and then check() runs. check fetches and parses the XML through AppCheckUtil on a
 * new thread and posts the result to the main thread. There, a versionNum above the installed
 * versionCode opens a dialog whose button opens the download URL through AppUtils.browse. The
 * installed version is read from the package info of the application context.
 */
package com.e3s3.smarttourismjt.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.download.sdk.upgrade.bean.AppUpgradeBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.app.ProjectApp;
import com.e3s3.smarttourismjt.common.upgrade.AppCheckUtil;

/**
 * Checks the update XML for a newer version of this app and offers it; with messages on, it also
 * says when this is the newest version or the check failed.
 */
public class UpdateManager {

	private static final UpdateManager sInstance = new UpdateManager();

	private Context mContext;
	private boolean mIsShowMsg;
	private String mUpdateUrl;

	public static UpdateManager getUpdateManager() {
		return sInstance;
	}

	public UpdateManager setIsShowMsg(Context context, boolean isShowMsg) {
		mContext = context;
		mIsShowMsg = isShowMsg;
		return this;
	}

	public UpdateManager setUpdateUrl(String updateUrl) {
		mUpdateUrl = updateUrl;
		return this;
	}

	public void check() {
		// The settings are copied into locals, so setter calls on the shared instance while the
		// thread runs don't change this check.
		final Context context = mContext;
		final boolean isShowMsg = mIsShowMsg;
		final String url = mUpdateUrl;
		new Thread() {
			@Override
			public void run() {
				final AppUpgradeBean bean = AppCheckUtil.getUpgradeInfoByServerXmlHttp(url);
				// Dialogs and toasts must be shown on the main thread, so the result is posted to
				// its looper.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// Installed versionCode 3 and XML versionNum 4 opens the offer; versionNum
						// 3 with messages on toasts 已是最新版本; a null bean toasts 检查更新失败.
						if (bean != null && bean.getVersionNum() > getVersion()) {
							offer(context, bean);
						} else if (isShowMsg) {
							ToastUtil.showToast(context, bean == null ? "检查更新失败" : "已是最新版本");
						}
					}
				});
			}
		}.start();
	}

	private void offer(final Context context, final AppUpgradeBean bean) {
		new AlertDialog.Builder(context).setTitle("发现新版本 " + bean.version).setMessage("是否下载安装新版本？")
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AppUtils.browse(context, bean.url);
					}
				}).setNegativeButton("以后再说", null).show();
	}

	/** versionCode of the installed app. */
	public int getVersion() {
		PackageInfo info = packageInfo();
		// This is 0 when the package info can't be read, so any versionNum above 0 is then
		// offered.
		return info == null ? 0 : info.versionCode;
	}

	/** versionName of the installed app. */
	public String getVersionNum() {
		PackageInfo info = packageInfo();
		return info == null ? "" : info.versionName;
	}

	private PackageInfo packageInfo() {
		// Uses the application context from ProjectApp and not mContext, so the version can be
		// read before setIsShowMsg is called.
		Context context = ProjectApp.getProjectInstance();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
