/*
 * Shows a paged coupon list that loads more rows when the list is pulled from the end, and opens a
 * coupon's detail when a row is tapped. Action -10000 runs initView and then the first fetch. Each
 * fetch goes through getCoupon, which posts a GET_COUPON request after a delay, and the framework
 * answers in response or responseError. mCurPage is the shared paging state: it is raised before
 * each further page, kept in step with the pull view, and lowered again when a later page fails or
 * comes back empty. The right title button leads to the user's own coupons, passing through login
 * when needed.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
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
import com.e3s3.smarttourismjt.android.controller.MyCouponListActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.CouponListBean;
import com.e3s3.smarttourismjt.android.model.request.GetCoupon;
import com.e3s3.smarttourismjt.android.view.adapter.CouponListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class CouponListView extends BaseMainTopSuspendView implements
		AdapterView.OnItemClickListener, OnRetryListener {
	/**
	 * Holds the rows of every page loaded so far. Page 1 clears it, later pages append to it, and
	 * the same list is handed to the adapter.
	 */
	private List<CouponListBean> mCouponListBeanList = null;
	private CouponListAdapter mAdapter;
	
	/**
	 * Created in initView, so getCoupon and refresh depend on action -10000 having been handled
	 * first.
	 */
	private Handler mHandler;
	@ViewInject(id = R.id.pullListView_coupon_list)
	private PullToRefreshListView mPullListView;
	private ListView mListView;
	/**
	 * One-based page index sent as pageIndex. Every change is also pushed into the pull view with
	 * setmCurPage.
	 */
	private int mCurPage = 1;
	private View mTopNullView;

	public CouponListView(AbsActivity activity) {
		super(activity);
		mCouponListBeanList=new ArrayList<CouponListBean>();
	}

	@Override
	protected int getMiddleLayoutId() {
		
		return R.layout.activity_coupon_list_view;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			// Setup must come before the fetch, because getCoupon uses mHandler and the pull view
			// is configured here.
			initView();
			getCoupon();
			break;
		case ActionIdConfig.GET_COUPON:
			getSuccess(responseBean);
			break;

		default:
			break;
		}

	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_COUPON:
			// Shows a toast and rolls the page back, then passes the error code to
			// callFailureAction; the retry listener registered in initView receives it in onRetry.
			getFail(error.getCause());
			callFailureAction(actionId, error.getCode());
			break;

		default:
			break;
		}
	}

	private void getFail(String msg) {
		ToastUtil.showQuickToast(mActivity, msg);
		// The page never drops below 1. For example, a failed load of page 3 sets mCurPage back to
		// 2, so the next pull asks for page 3 again.
		if (mCurPage != 1) {
			mCurPage = mCurPage - 1;
			mPullListView.setmCurPage(mCurPage);
		}
		mPullListView.onRefreshComplete();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		mHandler = new Handler();
		setTitleBarTitle(getResources().getString(R.string.title_coupon), true);
		showTitleRightBtn("我的优惠券", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toActivity2Login(MyCouponListActivity.class, RequestcodeCofig.REQUESTCODE_MY_COUPON_LIST);
				
			}
		});
		setOnRetryListener(this);
		// Raised with code "0000" before the first fetch. refresh clears it through
		// discallFailureAction once rows arrive.
		callFailureAction(ActionIdConfig.GET_COUPON, "0000");
		// Only pulling from the end is enabled, so the listener below serves paging and never
		// reloads page 1.
		mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mPullListView.setmCurPage(mCurPage);
		mPullListView.setmPageSize(DataConfig.PAGE_SIZE);
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView,
					boolean state) {

				// Only a false state triggers a load. The page is raised before the request, so
				// after page 1 the request asks for page 2.
				if (!state) {
					mCurPage++;
					mPullListView.setmCurPage(mCurPage);
					getCoupon();

				}

			}
		});
		
		// The header and adapter go on the inner ListView that the pull view wraps.
		mListView = mPullListView.getRefreshableView();
		
		initHeadView();
	}
	
	private void initHeadView() {
		mTopNullView = LayoutInflater.from(mActivity).inflate(
				R.layout.layout_list_head_null_view, null);
		mListView.addHeaderView(mTopNullView);
	}

	/**
	 * 获取优惠券列表
	 */
	private void getCoupon() {
		// The request is built inside the posted Runnable, so it reads mCurPage when it runs after
		// DataConfig.POST_DELAY, not when it is posted.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				GetCoupon request = new GetCoupon();
				request.setEffectiveFrom("");
				request.setEffectiveTo("");
				request.setPageIndex(mCurPage);
				request.setPageSize(DataConfig.PAGE_SIZE);
				viewAction(ActionIdConfig.GET_COUPON, request);
				
			}
		}, DataConfig.POST_DELAY);
		
		
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_COUPON:
			// With rows shown, the failure was a later page: that page is asked for again.
			if (!mCouponListBeanList.isEmpty()) {
				mCurPage++;
				mPullListView.setmCurPage(mCurPage);
			}
			getCoupon();
			break;

		default:
			break;
		}
		
	}

	/**
	 * 获取成功
	 * 
	 * @param responseBean
	 */
	@SuppressWarnings("unchecked")
	private void getSuccess(ResponseBean responseBean) {
		// The pull view gets the total count alongside the page number and page size it already
		// holds.
		mPullListView.setmTotalNum(responseBean.getTotalNum());
		List<CouponListBean> couponListBeanList = (List<CouponListBean>) responseBean.getResult();
		// A null result and an empty result both take the else branch.
		if (couponListBeanList != null && couponListBeanList.size() > 0) {
			if (mCurPage == 1) {
				mCouponListBeanList.clear();
			}
			mCouponListBeanList.addAll(couponListBeanList);
			initListView();

		} else {
			// 显示暂无数据视图
			if (mCurPage == 1) {
				callFailureAction(ActionIdConfig.GET_COUPON, "07");
				return;
			} else {
				// An empty later page undoes the raise from onRefresh. For example, an empty page
				// 4 puts mCurPage back to 3 and shows a toast, and refresh still ends the pull.
				mCurPage = mCurPage - 1;
				mPullListView.setmCurPage(mCurPage);
				ToastUtil.showQuickToast(mActivity,
						getResources().getString(R.string.none_more_data));
				
			}
			
		}
		refresh();

	}

	/**
	 * 初始化listView
	 */
	private void initListView() {
		// The adapter is created and bound, with this view as the click listener, only on the
		// first rows. Later loads pass the accumulated list to initData.
		if (mAdapter == null) {
			mAdapter = new CouponListAdapter(mActivity, mCouponListBeanList);
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(this);

		} else {
			mAdapter.initData(mCouponListBeanList);

		}
		
	}

	private void refresh() {
		// Clears the failure view. onRefreshComplete is posted to the handler only while the pull
		// view is refreshing.
		discallFailureAction();
		if (mPullListView.isRefreshing()) {
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					mPullListView.onRefreshComplete();

				}
			});

		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 列表前有两个头部视图
		if ((position - 2) >= 0) {
			CouponListBean couponListBean = mAdapter.getItem(position - 2);
			IntentHelp.toCouponDetail(mActivity,
					couponListBean.getCouponId());
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK returns are handled. Any request code other than the one below falls
		// through with no effect.
		if (resultCode == mActivity.RESULT_OK) {
			switch (requestCode) {
			// REQUESTCODE_MY_COUPON_LIST comes from the right title button. My coupons opens only
			// if login actually succeeded.
			case RequestcodeCofig.REQUESTCODE_MY_COUPON_LIST:
				// 跳转我的优惠券
				if (LoginInfoDP.isLogin()) {
					toActivity(MyCouponListActivity.class);
				}
				break;

			}
		}
	}

}
