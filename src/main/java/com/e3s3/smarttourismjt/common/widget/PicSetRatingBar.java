package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five pictures for a rating of 0 to 5: the first rating ones are shown selected. When the bar is
 * clickable, a tap on a picture sets the rating to its place; otherwise taps go to its parent.
 */
public class PicSetRatingBar extends LinearLayout {

	private static final int COUNT = 5;

	private int mUnselectedRes;
	private int mSelectedRes;
	private float mRating;

	public PicSetRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < COUNT; i++) {
			ImageView picture = new ImageView(context);
			picture.setPadding(2, 0, 2, 0);
			addView(picture);
		}
	}

	public void setRedifineDrawableId(int unselectedRes, int selectedRes) {
		mUnselectedRes = unselectedRes;
		mSelectedRes = selectedRes;
		setRating(mRating);
	}

	public void setRating(float rating) {
		mRating = rating;
		for (int i = 0; i < COUNT; i++) {
			((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating) ? mSelectedRes : mUnselectedRes);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isClickable()) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			for (int i = 0; i < COUNT; i++) {
				if (event.getX() < getChildAt(i).getRight()) {
					setRating(i + 1);
					break;
				}
			}
		}
		return true;
	}

	public float getRating() {
		return mRating;
	}
}
