/*
 * setCircles rebuilds the row with one 8dp dot per page and marks the first dot. select repaints
 * every dot, gives only the chosen index the selected drawable, and tells the listener when asked.
 * A tap on a dot notifies the listener, but the first mark made while building does not.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.e3s3.framework.util.DensityUtil;
import com.e3s3.smarttourismjt.R;

/**
 * A row of page dots; the selected one is marked, and a tap on a dot selects it.
 */
public class CirclesBar extends LinearLayout {

	public interface OnCircleSelectedListener {
		void onCircleSelected(int position);
	}

	private OnCircleSelectedListener mListener;

	public CirclesBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void setCircles(int count, OnCircleSelectedListener listener) {
		mListener = listener;
		removeAllViews();
		// Converted from dp, so dots keep the same physical size; half a dot of margin on each
		// side leaves a whole dot of space between neighbours.
		int size = DensityUtil.dip2px(getContext(), 8);
		for (int i = 0; i < count; i++) {
			final int index = i;
			View circle = new View(getContext());
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			circle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index, true);
				}
			});
			addView(circle, params);
		}
		// notify is false, so building the row fires no callback; with count 0 there are no dots
		// and nothing is marked.
		select(0, false);
	}

	/**
	 * An index outside 0 to count-1 leaves every dot normal, but the listener still receives it
	 * when notify is true.
	 */
	public void select(int index, boolean notify) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setBackgroundResource(i == index ? R.drawable.circle_selected : R.drawable.circle_normal);
		}
		if (notify && mListener != null) {
			mListener.onCircleSelected(index);
		}
	}
}
