/*
 * The Builder creates the dialog at once and each setter writes into it directly. Setters may
 * therefore come in any order, and create returns that same instance every time it is called.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirmation dialog with a title, a message and two buttons; a button without a listener just
 * closes it.
 */
public class EsDialog extends AlertDialog {

	/**
	 * Protected, so code outside the package and its subclasses gets an instance through the
	 * Builder.
	 */
	protected EsDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final EsDialog mDialog;

		public Builder(Context context) {
			mDialog = new EsDialog(context);
		}

		public Builder setTitle(String title) {
			mDialog.setTitle(title);
			return this;
		}

		public Builder setMessage(String message) {
			mDialog.setMessage(message);
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			// Setting a button again replaces its earlier text and listener.
			mDialog.setButton(BUTTON_POSITIVE, text, listener);
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			mDialog.setButton(BUTTON_NEGATIVE, text, listener);
			return this;
		}

		public EsDialog create() {
			return mDialog;
		}
	}
}
