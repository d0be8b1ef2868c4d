/*
 * Stand-in for the PinterestLikeAdapterView library's list (no registry serves it): the rows are
 * laid out in columns by a GridView inside.
 */
package com.huewu.pla.lib.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public abstract class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {

	public interface OnScrollListener {
		void onScrollStateChanged(PLA_AbsListView view, int scrollState);

		void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	private final GridView mGridView;

	public PLA_AbsListView(Context context, AttributeSet attrs, int columns) {
		super(context, attrs);
		mGridView = new GridView(context);
		mGridView.setNumColumns(columns);
		addView(mGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(ListAdapter adapter) {
		mGridView.setAdapter(adapter);
	}

	public int getFirstVisiblePosition() {
		return mGridView.getFirstVisiblePosition();
	}

	public int getLastVisiblePosition() {
		return mGridView.getLastVisiblePosition();
	}

	public int getCount() {
		return mGridView.getCount();
	}

	public void setSelector(Drawable selector) {
		mGridView.setSelector(selector);
	}

	public void setStackFromBottom(boolean stackFromBottom) {
		mGridView.setStackFromBottom(stackFromBottom);
	}

	public boolean isStackFromBottom() {
		return mGridView.isStackFromBottom();
	}

	public void setOnItemClickListener(final PLA_AdapterView.OnItemClickListener listener) {
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(PLA_AbsListView.this, view, position, id);
			}
		});
	}

	public void setOnScrollListener(final OnScrollListener listener) {
		mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				listener.onScrollStateChanged(PLA_AbsListView.this, scrollState);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				listener.onScroll(PLA_AbsListView.this, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
	}
}
