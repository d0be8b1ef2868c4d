/*
 * Builds a row of equal-width text columns, one for each entry in TAGS, and gives each column its
 * own list of filter choices. A tap stores the column's index in mSelected and opens a
 * FilterDialog with that column's title, its choices and the listener passed to
 * setOnFilterListener. After a tap, getSelected reports which column the dialog was opened for.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.FilterBean;
import com.e3s3.smarttourismjt.common.imp.OnViewReadyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter bar of the lists: three columns (星级, 区域, 排序); a tap on one lists its choices.
 */
public class StFilterWidget extends LinearLayout implements View.OnClickListener {

	private static final String[] TAGS = { "星级", "区域", "排序" };

	/**
	 * There is one choice list per column, in the same order as TAGS. The constructor seeds each
	 * column with an empty list, so setFiltersAt can replace lists by index and a column with no
	 * choices set opens an empty dialog.
	 */
	private final List<List<FilterBean>> mFilters = new ArrayList<List<FilterBean>>();
	private FilterDialog.OnFilterListener mOnFilterListener;
	private int mSelected;

	public StFilterWidget(Activity activity) {
		super(activity);
		setBackgroundResource(R.color.white);
		for (int i = 0; i < TAGS.length; i++) {
			TextView tag = new TextView(activity);
			tag.setText(TAGS[i]);
			// The column index travels in the view's tag, and onClick reads it back to pick the
			// title and the choices.
			tag.setTag(i);
			tag.setGravity(Gravity.CENTER);
			tag.setPadding(0, 20, 0, 20);
			tag.setTextColor(getResources().getColor(R.color.text_black));
			tag.setOnClickListener(this);
			// A width of 0 with weight 1 splits the bar's width equally among the three columns.
			addView(tag, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			mFilters.add(new ArrayList<FilterBean>());
		}
	}

	/** The bar is built already, so the listener is told at once. */
	public void setOnViewReadyListener(OnViewReadyListener listener) {
		listener.onViewReady();
	}

	public void setFiltersAt(int column, List<FilterBean> filters) {
		// Valid columns are 0 to 2, since the list holds exactly three entries. ArrayList.set
		// stores the given list itself and throws outside that range.
		mFilters.set(column, filters);
	}

	public void setOnFilterListener(FilterDialog.OnFilterListener listener) {
		mOnFilterListener = listener;
	}

	/** The column tapped last. */
	public int getSelected() {
		return mSelected;
	}

	public void setTagTextAt(int column, String text) {
		((TextView) getChildAt(column)).setText(text);
	}

	@Override
	public void onClick(View v) {
		mSelected = (Integer) v.getTag();
		new FilterDialog(getContext(), TAGS[mSelected], mFilters.get(mSelected), mOnFilterListener).show();
	}
}
