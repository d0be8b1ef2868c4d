/*
 * Passes each focus change, with the current text, to one listener, and shake plays a short
 * sideways shake to flag bad input.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * An input that tells its listener when it gains or loses focus, and shakes to point at a wrong
 * value.
 */
public class ClearEditText extends EditText {

	public interface OnInputFocusListener {
		void onInputFocus(boolean hasFocus, String input);
	}

	private OnInputFocusListener mOnInputFocusListener;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnInputFocusListener(OnInputFocusListener listener) {
		mOnInputFocusListener = listener;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		// super runs first, so the view's own focus handling is done before the listener reads the
		// text.
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (mOnInputFocusListener != null) {
			mOnInputFocusListener.onInputFocus(focused, getText().toString());
		}
	}

	public void shake() {
		// Moves 0 to 10 px on x only. CycleInterpolator(5) turns the 1000 ms into five
		// back-and-forth cycles of about 200 ms each, which end where they started.
		TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
		shake.setInterpolator(new CycleInterpolator(5));
		shake.setDuration(1000);
		startAnimation(shake);
	}
}
