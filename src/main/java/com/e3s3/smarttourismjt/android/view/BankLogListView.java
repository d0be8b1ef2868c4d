/*
 * Shows one user's bank log entries in a pull-to-refresh list that grows a page at a time. A
 * response whose what is -10000 builds the views and asks for page 1. Each later page comes from a
 * pull on the list, which raises mCurPage before the request goes out. Replies for
 * GET_BANK_LOG_LIST go to getSuccess, which adds rows and hides the tip view, or to getFail, which
 * steps the page number back. mCurPage is shared by the pull handler, the request builder, the
 * retry path and both result paths, and each change is copied into the list view with setmCurPage.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.BankLogListBean;
import com.e3s3.smarttourismjt.android.model.request.GetBankLogList;
import com.e3s3.smarttourismjt.android.view.adapter.BankLogListAdapter;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Lists bank card log entries page by page, 16 per page, loading the next page on a pull from the
 * list end. Every request here uses action id GET_BANK_LOG_LIST.
 */
public class BankLogListView extends BaseMainTopSuspendView implements AdapterView.OnItemClickListener ,OnRetryListener {

	@ViewInject(id=R.id.pullListView_bank_log_list)
	private PullToRefreshListView mPullListView;

	private ListView mListView;

	private BankLogListAdapter mAdapter;

	/**
	 * Holds every row fetched so far across pages. The adapter is built on this same list, and
	 * onRetry checks whether it is empty to learn whether any page has loaded yet.
	 */
	private List<BankLogListBean> mBankLogListBeanList = null;

	private View mTopNullView;

	/**
	 * The 1-based index of the page last asked for. A failed or empty later page steps it back by
	 * one, so the next pull asks for the same page again.
	 */
	private int mCurPage = 1;
	/**
	 * Created in initView, so getBankLogList and refresh must not run before initView has run.
	 */
	private Handler mHandler;

	public BankLogListView(AbsActivity activity) {
		super(activity);
		mBankLogListBeanList = new ArrayList<BankLogListBean>();
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_bank_log_list_view;
	}

	@Override
	public void response(int what, ResponseBean bean) {
		switch (what) {
		// initView must run before the first request, because getBankLogList posts through the
		// mHandler that initView creates.
		case -10000:
			initView();
			getBankLogList();
			break;

		case ActionIdConfig.GET_BANK_LOG_LIST:
			getSuccess(bean);
			break;
		}
	}

	@Override
	public void responseError(int what, ErrorBean bean) {
		switch (what) {
		case ActionIdConfig.GET_BANK_LOG_LIST:
			getFail(bean.getCause());
			// After the toast, a tip view with a retry action takes the place of the list.
			callFailureAction(what, bean.getCode());
			break;
		}
	}

	private void getFail(String msg) {
		ToastUtil.showQuickToast(mActivity, msg);
		// Undoes the increment made by the pull. For example, if page 3 fails, mCurPage goes back
		// to 2 and the next pull asks for page 3 again. Page 1 is never stepped below 1.
		if (mCurPage != 1) {
			mCurPage--;
			mPullListView.setmCurPage(mCurPage);
		}
		mPullListView.onRefreshComplete();
	}

	private void initView() {
		mHandler = new Handler();
		setTitleBarTitle(getResources().getString(R.string.title_bank_log_list), true);
		setOnRetryListener(this);
		// The tip view shows code "0000" until a first page with rows arrives and refresh hides
		// it.
		callFailureAction(ActionIdConfig.GET_BANK_LOG_LIST, "0000");
		
		// Only a pull from the list end is enabled, so every refresh here asks for a further page
		// rather than reloading page 1.
		mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		
		mPullListView.setmCurPage(mCurPage);
		mPullListView.setmPageSize(DataConfig.PAGE_SIZE);
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView, final boolean is) {
				// A pull moves to the next page only when the listener's flag is false. For
				// example, after page 2 has loaded, such a pull sets mCurPage to 3 and requests
				// page 3.
				if (!is) {
					mCurPage += 1;
					mPullListView.setmCurPage(mCurPage);
					getBankLogList();
				}
			}

		});
		mListView = mPullListView.getRefreshableView();
		
		initHeadView();
	}

	private void initHeadView() {
		// Adds an empty header above the rows. A ListView counts its header views in the positions
		// it passes to onItemClick, so the first row arrives at position 1.
		mTopNullView = LayoutInflater.from(mActivity).inflate(R.layout.layout_list_head_null_view, null);
		mListView.addHeaderView(mTopNullView);
	}

	/**
	 * 获取银行卡记录列表
	 */
	private void getBankLogList() {
		// The request is sent after DataConfig.POST_DELAY through the main-thread handler.
		// mCurPage is read when the runnable runs, not when it is posted.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				GetBankLogList getBankLogList = new GetBankLogList();
				// Filters the log by the logged-in user's id, passed as createBy.
				getBankLogList.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
				getBankLogList.setPageIndex(mCurPage);
				getBankLogList.setPageSize(DataConfig.PAGE_SIZE);
				viewAction(ActionIdConfig.GET_BANK_LOG_LIST, getBankLogList);
				
			}
		}, DataConfig.POST_DELAY);
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_BANK_LOG_LIST:
			// With rows shown, the failure was a later page: that page is asked for again.
			if (!mBankLogListBeanList.isEmpty()) {
				mCurPage++;
				mPullListView.setmCurPage(mCurPage);
			}
			getBankLogList();
			break;
		}
	}

	@SuppressWarnings("unchecked")
	private void getSuccess(ResponseBean bean) {

		// The total count is handed to the list view before the rows are checked, so the list
		// view's page state is updated even when a page comes back empty.
		mPullListView.setmTotalNum(bean.getTotalNum());

		List<BankLogListBean> list = (List<BankLogListBean>) bean.getResult();

		// For a page with rows, page 1 replaces the rows held so far and any later page is
		// appended to them.
		if (list != null && list.size() > 0) {
			if (mCurPage == 1) {
				mBankLogListBeanList.clear();
			}
			mBankLogListBeanList.addAll(list);
			initListView();
		} else {
			// An empty page 1 shows tip code "07" and returns before refresh, so the tip stays
			// visible. An empty later page steps back instead: for example, an empty page 4 sets
			// mCurPage to 3 and shows a "no more data" toast.
			if (mCurPage == 1) {
				callFailureAction(ActionIdConfig.GET_BANK_LOG_LIST, "07");
				return;
			} else {
				mCurPage = mCurPage - 1;
				mPullListView.setmCurPage(mCurPage);
				ToastUtil.showQuickToast(mActivity, getResources().getString(R.string.none_more_data));
			}
		}
		refresh();
	}

	private void initListView() {
		// The first success creates the adapter on the shared row list and sets the click
		// listener. Later successes hand the same list back through initData.
		if (mAdapter == null) {
			mAdapter = new BankLogListAdapter(mActivity, mBankLogListBeanList);
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(this);
		} else {
			mAdapter.initData(mBankLogListBeanList);
		}

	}

	private void refresh() {
		// Hides the tip view and shows the list. The pull indicator is closed in a posted
		// runnable, on a later turn of the main looper, and only if it is still refreshing.
		discallFailureAction();
		if (mPullListView.isRefreshing()) {
			mHandler.post(new Runnable() {
				public void run() {
					mPullListView.onRefreshComplete();
				}
			});
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
