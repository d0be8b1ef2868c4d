package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text shown to a number of lines; a tap shows it all, another shortens it again.
 */
public class ExtendedTextWidget extends TextView implements View.OnClickListener {

	private int mShowLines = Integer.MAX_VALUE;
	private boolean mExtended;

	public ExtendedTextWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setShowLines(int lines) {
		mShowLines = lines;
		mExtended = false;
		setMaxLines(lines);
	}

	@Override
	public void onClick(View v) {
		mExtended = !mExtended;
		setMaxLines(mExtended ? Integer.MAX_VALUE : mShowLines);
	}
}
