/*
 * Stand-in for the PullToRefresh library (a fork of 2.1 that keeps paging state; no registry
 * serves it). A vertical layout around the refreshable view: a downward drag while the view is at
 * its start refreshes, an upward drag at its end loads the next page, or reports that there is
 * none when the pages fetched already reach the total.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView, boolean noMoreData);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView, boolean noMoreData);
	}

	private final T mRefreshableView;
	private final int mPullDistance;
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private boolean mRefreshing;
	private float mDownY;
	private int mCurPage = 1;
	private int mPageSize;
	/** -1 until the first answer tells the total. */
	private int mTotalNum = -1;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mPullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the view shows its first row at the top. */
	protected abstract boolean isReadyForPullStart();

	/** Whether the view shows its last row at the bottom. */
	protected abstract boolean isReadyForPullEnd();

	/** Shows or hides the refreshing hint. */
	protected void onRefreshingChanged(boolean refreshing) {
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	public void setmCurPage(int curPage) {
		mCurPage = curPage;
	}

	public void setmPageSize(int pageSize) {
		mPageSize = pageSize;
	}

	public void setmTotalNum(int totalNum) {
		mTotalNum = totalNum;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	/** Shows the refreshing state; the caller loads the data itself. */
	public void setRefreshing() {
		setRefreshingState(true);
	}

	public void onRefreshComplete() {
		setRefreshingState(false);
	}

	private void setRefreshingState(boolean refreshing) {
		mRefreshing = refreshing;
		onRefreshingChanged(refreshing);
	}

	private boolean canPullDown() {
		return mMode != Mode.PULL_FROM_END && isReadyForPullStart();
	}

	private boolean canPullUp() {
		return mMode != Mode.PULL_FROM_START && isReadyForPullEnd();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = event.getY();
			return false;
		}
		return event.getAction() == MotionEvent.ACTION_MOVE && !mRefreshing && isPull(event.getY() - mDownY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
			float dy = event.getY() - mDownY;
			if (!mRefreshing && isPull(dy)) {
				if (dy > 0) {
					pullDown();
				} else {
					pullUp();
				}
			}
			return true;
		default:
			return true;
		}
	}

	private boolean isPull(float dy) {
		return (dy > mPullDistance && canPullDown()) || (dy < -mPullDistance && canPullUp());
	}

	private void pullDown() {
		setRefreshingState(true);
		if (mOnRefreshListener2 != null) {
			mOnRefreshListener2.onPullDownToRefresh(this);
		} else if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this, false);
		}
	}

	private void pullUp() {
		boolean noMoreData = mTotalNum >= 0 && mCurPage * mPageSize >= mTotalNum;
		// With no more data the listener loads nothing, so the widget ends its own refresh.
		setRefreshingState(!noMoreData);
		if (mOnRefreshListener2 != null) {
			mOnRefreshListener2.onPullUpToRefresh(this, noMoreData);
		} else if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this, noMoreData);
		}
	}
}
