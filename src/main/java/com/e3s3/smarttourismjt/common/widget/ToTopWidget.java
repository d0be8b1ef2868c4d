package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.e3s3.smarttourismjt.R;

/**
 * The "back to top" button: shown when a list stops scrolling, hidden again after a few seconds.
 */
public class ToTopWidget extends TextView {

	private final Runnable mHide = new Runnable() {
		@Override
		public void run() {
			setVisibility(GONE);
		}
	};

	public ToTopWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("顶部");
		setGravity(Gravity.CENTER);
		setTextColor(getResources().getColor(R.color.white));
		setBackgroundResource(R.color.title_bg);
		setVisibility(GONE);
	}

	public void show() {
		setVisibility(VISIBLE);
		removeCallbacks(mHide);
		postDelayed(mHide, 3000);
	}
}
