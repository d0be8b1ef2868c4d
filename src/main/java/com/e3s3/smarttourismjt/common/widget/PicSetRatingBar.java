package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five pictures for a rating of 0 to 5: the first rating ones are shown selected. A tap on a
 * picture sets the rating to its place.
 */
public class PicSetRatingBar extends LinearLayout {

	private static final int COUNT = 5;

	private int mUnselectedRes;
	private int mSelectedRes;
	private float mRating;

	public PicSetRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < COUNT; i++) {
			final int rating = i + 1;
			ImageView picture = new ImageView(context);
			picture.setPadding(2, 0, 2, 0);
			picture.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setRating(rating);
				}
			});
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

	public float getRating() {
		return mRating;
	}
}
