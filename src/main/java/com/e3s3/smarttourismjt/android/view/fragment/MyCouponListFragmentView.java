/*
 * Shows a paged, pull-to-refresh list of the user's coupons for one state and opens a coupon's
 * detail on tap. Pulling down resets mCurPage to 1 with mIsRefresh true, pulling up advances the
 * page with mIsRefresh false, and getUserCoupon sends the request. response and responseError then
 * replace or append the rows, or roll the page back, depending on mIsRefresh at reply time.
 * initView must run before getUserCoupon, since it creates mHandler and mAdapter.
 */
package com.e3s3.smarttourismjt.android.view.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e3s3.framework.AbsFragment;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.MyCouponListBean;
import com.e3s3.smarttourismjt.android.model.request.GetUserCoupon;
import com.e3s3.smarttourismjt.android.view.BaseFragmentView;
import com.e3s3.smarttourismjt.android.view.adapter.MyCouponListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class MyCouponListFragmentView extends BaseFragmentView implements PullToRefreshBase.OnRefreshListener2<ListView>,
		OnRetryListener, AdapterView.OnItemClickListener {

	@ViewInject(id = R.id.prlv_my_coupon_list)
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private MyCouponListAdapter mAdapter;

	private Handler mHandler;

	private int mCurPage = 1;
	private boolean mIsRefresh = true;

	private int mState = 0;

	/**
	 * Adapter index of the coupon last opened, or -1; refere uses it to drop that row once its
	 * state changes.
	 */
	private int mPosition = -1;

	public MyCouponListFragmentView(AbsFragment absFragementBase, int state) {
		super(absFragementBase);
		this.mState = state;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> void response(int actionId, ResponseBean<T> responseBean) {
		switch (actionId) {
		case -10002:
			initView();
			getUserCoupon();
			break;
		case ActionIdConfig.GET_USER_COUPON:
			mPullToRefreshListView.setmTotalNum(responseBean.getTotalNum());
			List<MyCouponListBean> myCouponListBeanList = (List<MyCouponListBean>) responseBean
					.getResult();
			// A non-empty page replaces the rows on refresh and is appended on load-more.
			if (myCouponListBeanList != null && myCouponListBeanList.size() > 0) {
				if (mIsRefresh) {
					mAdapter.clearDatas();
				}
				mAdapter.addDatas(myCouponListBeanList);
				mAdapter.notifyDataSetChanged();
				discallFailureAction();
			} else {
				// An empty refresh shows failure state "07". An empty load-more undoes the page
				// step: pulling up from page 2 asks for page 3, gets nothing, and mCurPage returns
				// to 2.
				if (mIsRefresh) {
					callFailureAction(actionId, "07");
				} else {
					mCurPage--;
					mPullToRefreshListView.setmCurPage(mCurPage);
					discallFailureAction();
				}

			}
			// Runs on every reply, success or empty, so the pull indicator is ended 500 ms later.
			refresh();
			break;
		}
	}

	/**
	 * 刷新
	 */
	private void refresh() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mPullToRefreshListView.onRefreshComplete();
			}
		}, 500L);
	}

	private void getUserCoupon() {
		// The request is built when the delayed task runs, so it reads mCurPage and mIsRefresh as
		// they stand then; the delay is 50 ms for state 0 and 500 ms otherwise.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				GetUserCoupon request = new GetUserCoupon();
				request.setUserID(LoginInfoDP.getLoginInfoBean().getUserId());
				request.setPageIndex(mCurPage);
				request.setPageSize(DataConfig.PAGE_SIZE);
				request.setState(mState);
				// Only a refresh calls delCache on the request; load-more requests leave it alone.
				if (mIsRefresh) {
					request.delCache();
				}
				viewAction(ActionIdConfig.GET_USER_COUPON, request);
			}
		}, mState == 0 ? 50 : 500);
	}

	private void initView() {
		mHandler = new Handler();
		setOnRetryListener(this);
		// Holds action GET_USER_COUPON in state "0000" until the first page arrives;
		// discallFailureAction clears it.
		callFailureAction(ActionIdConfig.GET_USER_COUPON, "0000");
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullToRefreshListView.setmCurPage(mCurPage);
		mPullToRefreshListView.setmPageSize(DataConfig.PAGE_SIZE);
		mPullToRefreshListView.setOnRefreshListener(this);
		mListView = mPullToRefreshListView.getRefreshableView();
		mAdapter = new MyCouponListAdapter(mActivity, new ArrayList<MyCouponListBean>());
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_USER_COUPON:
			// A failed refresh shows the error code as the failure state. A failed load-more rolls
			// mCurPage back, e.g. from 3 to 2, keeps the loaded rows and only toasts the cause.
			if (mIsRefresh) {
				callFailureAction(actionId, error.getCode());
			} else {
				mCurPage--;
				mPullToRefreshListView.setmCurPage(mCurPage);
				ToastUtil.showToast(mActivity, "加载失败" + error.getCause());
			}
			refresh();
			break;
		}
	}

	@Override
	public void onRetry(int actionId) {
		// Resends with the current mCurPage and mIsRefresh, so a retry after a failed refresh asks
		// for page 1 again.
		switch (actionId) {
		case ActionIdConfig.GET_USER_COUPON:
			getUserCoupon();
			break;
		}
	}

	@Override
	protected int getRightLayoutId() {
		return R.layout.fragment_my_coupon_list;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		mIsRefresh = true;
		mCurPage = 1;
		mPullToRefreshListView.setmCurPage(mCurPage);
		getUserCoupon();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView, boolean noMoreData) {
		if (!noMoreData) {
			mIsRefresh = false;
			mCurPage++;
			mPullToRefreshListView.setmCurPage(mCurPage);
			getUserCoupon();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position is shifted down by one to index the adapter, so position 1 opens
		// item 0, and mPosition keeps that index for refere.
		mPosition = position - 1;
		MyCouponListBean myCouponListBean = mAdapter.getItem(mPosition);
		IntentHelp.toMyCouponDetail(mActivity, mState, myCouponListBean.getCouponId(),
				myCouponListBean.getUserCouponId());
	}

	/**
	 * 状态改变刷新
	 * 
	 * @param state
	 */
	public void refere(int state) {
		// Only a broadcast for this list's state, after a coupon was opened, removes that row.
		// Once the list is empty, it resets to page 1 and shows failure state "07", as an empty
		// first page would.
		if (mState == state && mPosition != -1) {
			mAdapter.getList().remove(mPosition);
			mPosition = -1;
			mAdapter.notifyDataSetChanged();
			if(mAdapter.getList().isEmpty()){
				mIsRefresh = true;
				mCurPage = 1;
				mPullToRefreshListView.setmCurPage(mCurPage);
				callFailureAction(ActionIdConfig.GET_USER_COUPON, "07");
			}
		}
	}

}
