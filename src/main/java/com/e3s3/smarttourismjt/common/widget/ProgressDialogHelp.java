/*
 * Keeps at most one dialog in a static field. Showing a new one first dismisses and forgets the
 * old one, and dismissing clears the field, so a second dismiss does nothing.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog shown while an action runs.
 */
public class ProgressDialogHelp {

	private static ProgressDialog sDialog;

	public static void showProgressDialog(Context context, boolean cancelable, String msg) {
		// Closes any earlier dialog first, so none is left on screen once its reference is
		// overwritten.
		dismissProgressDialog();
		sDialog = new ProgressDialog(context);
		sDialog.setCancelable(cancelable);
		sDialog.setMessage(msg);
		sDialog.show();
	}

	public static void dismissProgressDialog() {
		if (sDialog != null) {
			if (sDialog.isShowing()) {
				sDialog.dismiss();
			}
			sDialog = null;
		}
	}
}
