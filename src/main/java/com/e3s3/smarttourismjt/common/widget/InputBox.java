package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The labelled input of the account screens: a ChangedInputBox whose text stays left-aligned, with
 * an icon before its label.
 */
public class InputBox extends ChangedInputBox {

	public InputBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		getInputEt().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}

	@Override
	public void onInputFocus(boolean hasFocus, String input) {
		super.onInputFocus(hasFocus, input);
		getInputEt().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}

	public void setLeftDrawable(int resId) {
		getTipTextView().setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}
}
