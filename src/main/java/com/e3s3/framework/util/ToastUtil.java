package com.e3s3.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts that may be asked for from any thread; they are shown on the main thread.
 */
public class ToastUtil {

	private static final Handler sHandler = new Handler(Looper.getMainLooper());
	private static Toast sQuickToast;

	public static void showToast(final Context context, final String msg) {
		sHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * A short toast that replaces the previous quick toast.
	 */
	public static void showQuickToast(final Context context, final String msg) {
		sHandler.post(new Runnable() {
			@Override
			public void run() {
				if (sQuickToast != null) {
					sQuickToast.cancel();
				}
				sQuickToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
				sQuickToast.show();
			}
		});
	}
}
