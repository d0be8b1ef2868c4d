package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of tags that scrolls sideways, one view from the adapter per tag.
 */
public class ScrollTagWidget extends HorizontalScrollView {

	private final LinearLayout mTags;

	public ScrollTagWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mTags = new LinearLayout(context);
		addView(mTags);
	}

	/** Shows the adapter's tags, scrolled to the selected one (none for -1). */
	public void setAdapter(int selected, BaseAdapter adapter) {
		mTags.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			mTags.addView(adapter.getView(i, null, mTags));
		}
		if (selected >= 0 && selected < mTags.getChildCount()) {
			final int position = selected;
			post(new Runnable() {
				@Override
				public void run() {
					smoothScrollTo(mTags.getChildAt(position).getLeft(), 0);
				}
			});
		}
	}
}
