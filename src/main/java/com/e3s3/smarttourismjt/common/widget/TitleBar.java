/*
 * Lays out five children in a RelativeLayout: image and text buttons on the left, a centred title,
 * and text and image buttons on the right. Each side's pair shares the same anchor, so the two
 * overlap, and they start with only the back image showing. Every child goes through add, which
 * sets its alignment, a transparent background and its starting visibility. The getters hand the
 * children out so that screens can change their text, images, listeners and visibility directly.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e3s3.smarttourismjt.R;

/**
 * The title bar: a back image button on the left, the title in the middle, and a text or image
 * button on the right that screens show when they need one.
 */
public class TitleBar extends RelativeLayout {

	private final Button mLeftButton;
	private final ImageButton mLeftImageButton;
	private final TextView mTitle;
	private final Button mRightButton;
	private final ImageButton mRightImageButton;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.color.title_bg);
		mLeftImageButton = add(new ImageButton(context), ALIGN_PARENT_LEFT, View.VISIBLE);
		mLeftImageButton.setImageResource(R.drawable.icon_back);
		mLeftImageButton.setContentDescription("返回");
		// The text button starts hidden on the same left edge as the back image, so a screen that
		// shows it has to hide the image.
		mLeftButton = add(new Button(context), ALIGN_PARENT_LEFT, View.GONE);
		mTitle = add(new TextView(context), CENTER_IN_PARENT, View.VISIBLE);
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mRightButton = add(new Button(context), ALIGN_PARENT_RIGHT, View.GONE);
		mRightImageButton = add(new ImageButton(context), ALIGN_PARENT_RIGHT, View.GONE);
		// ImageButtons carry no text, so only the three text-bearing children take the title text
		// colour.
		for (TextView text : new TextView[] { mLeftButton, mTitle, mRightButton }) {
			text.setTextColor(getResources().getColor(R.color.title_text));
		}
	}

	/**
	 * Adds the view with wrapped width and full parent height, aligned by the given rule and
	 * centred vertically. The generic return lets the constructor assign each typed child in one
	 * step.
	 */
	private <T extends View> T add(T view, int rule, int visibility) {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		params.addRule(rule);
		params.addRule(CENTER_VERTICAL);
		view.setBackgroundResource(R.color.transparent);
		view.setVisibility(visibility);
		// Button and the title are TextViews and get centred text; ImageButton is not a TextView
		// and is left as it is.
		if (view instanceof TextView) {
			((TextView) view).setGravity(Gravity.CENTER);
		}
		addView(view, params);
		return view;
	}

	public Button getLeftButton() {
		return mLeftButton;
	}

	public ImageButton getLeftImageButton() {
		return mLeftImageButton;
	}

	public TextView getTitle() {
		return mTitle;
	}

	public Button getRightButton() {
		return mRightButton;
	}

	public ImageButton getRightImageButton() {
		return mRightImageButton;
	}
}
