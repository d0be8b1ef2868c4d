/*
 * Plugs a MultiColumnListView into the pull-to-refresh base. The base calls the two readiness
 * checks to decide whether a pull from the top or from the bottom may start.
 */
package com.e3s3.smarttourismjt.common.widget.waterfallflow;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.huewu.pla.lib.MultiColumnListView;

/**
 * The two-column waterfall list that refreshes and loads more like PullToRefreshListView.
 */
public class PullToRefreshWaterfallFlow extends PullToRefreshBase<MultiColumnListView> {

	public PullToRefreshWaterfallFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected MultiColumnListView createRefreshableView(Context context, AttributeSet attrs) {
		return new MultiColumnListView(context);
	}

	@Override
	protected boolean isReadyForPullStart() {
		// Only the first item's position is compared, not its top offset, so pulling down is
		// allowed while row 0 is even partly visible.
		return getRefreshableView().getFirstVisiblePosition() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		MultiColumnListView list = getRefreshableView();
		// With 10 items, a pull-up is allowed once the last visible position reaches 9.
		return list.getLastVisiblePosition() >= list.getCount() - 1;
	}
}
