/*
 * Lists the user's orders page by page, ten per request, under a header line of order counts.
 * onResume resets to page 1 and fetches. Pulling up from the end moves mCurPage on and fetches the
 * next page; getSuccess() and getFail() then either append the results or step the page back.
 * After each change, mCurPage is copied into the pull-to-refresh list. Tapping a row opens the
 * detail screen for that order number.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderItemBean;
import com.e3s3.smarttourismjt.android.model.request.GetOrderList;
import com.e3s3.smarttourismjt.android.view.adapter.MyOrderAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 类说明：我的订单
 * 
 */
public class OrderManagementView extends BaseMainTopSuspendView implements AdapterView.OnItemClickListener, OnRetryListener {

	// data
	private List<OrderItemBean> mOrderItemBeanList = null;
	// adapter
	private MyOrderAdapter mAdapter;
	// view
	@ViewInject(id = R.id.prlv_order_list)
	private PullToRefreshListView mPrlvOrderList;
	private ListView mListView;

	private Handler mHandler;
	/**
	 * Page being requested, starting at 1. It goes up before a load-more request and back down
	 * when that page fails or comes back empty.
	 */
	private int mCurPage = 1;
	private TextView mTvContent;

	public OrderManagementView(AbsActivity activity) {
		super(activity);
		mOrderItemBeanList = new ArrayList<OrderItemBean>();
	}

	@Override
	public void onResume() {
		super.onResume();
		retryList();
	}

	/**
	 * Resets paging to page 1 and refetches; resume and retry both use it. Page 1 results replace
	 * the list instead of being appended.
	 */
	private void retryList() {
		mCurPage = 1;
		mPrlvOrderList.setmCurPage(mCurPage);
		getOrderList();
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_order_management;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
			case -10000:
				initView();
				break;
			case ActionIdConfig.GET_ORDER_LIST:
				getSuccess(responseBean);
				break;
		}
	}

	/**
	 * 针对pullrefresh的获取订单返回成功的处理方法
	 * 
	 * @param responseBean
	 */
	private void getSuccess(ResponseBean responseBean) {
		// Example: if page 3 comes back empty, mCurPage goes back to 2, the rows are kept and a
		// no-more-data toast shows. An empty page 1 clears the list. A non-empty page 1 clears old
		// rows and updates the header counts before appending.
		mPrlvOrderList.setmTotalNum(responseBean.getTotalNum());
		List<OrderItemBean> orderItemBeanList = (List<OrderItemBean>) responseBean
				.getResult();
		if (orderItemBeanList != null && orderItemBeanList.size() > 0) {
			if (mCurPage == 1) {
				// 清空集合
				mOrderItemBeanList.clear();
				setTopCount(responseBean);
			}
			mOrderItemBeanList.addAll(orderItemBeanList);
			initListView();
			refresh();
		} else {
			if (mCurPage != 1) {
				mCurPage--;
				mPrlvOrderList.setmCurPage(mCurPage);
				// This branch stops the refresh spinner directly and skips refresh(), so the
				// failure view is not cleared here.
				mPrlvOrderList.onRefreshComplete();
				ToastUtil.showQuickToast(mActivity,
						getResources().getString(R.string.none_more_data));
			} else {
				mOrderItemBeanList.clear();
				initListView();
				refresh();
			}
		}
	}

	private void refresh() {
		discallFailureAction();
		if (mPrlvOrderList.isRefreshing()) {
			// Completion is posted to mHandler instead of being called inline; mHandler is created
			// in initView(), which must have run first.
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					mPrlvOrderList.onRefreshComplete();
				}
			});
		}
	}

	private void initListView() {
		// The adapter is built once around mOrderItemBeanList; later calls hand it the same list
		// through initData.
		if (mAdapter == null) {
			mAdapter = new MyOrderAdapter(mOrderItemBeanList, mActivity);
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(this);
		} else {
			mAdapter.initData(mOrderItemBeanList);
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
			case ActionIdConfig.GET_ORDER_LIST:
				// getFail() rolls the page back before the failure view is shown.
				getFail(error.getCause());
				callFailureAction(actionId, error.getCode());
				break;
		}
	}

	/**
	 * 针对pullrefresh的获取订单返回失败的处理方法
	 * 
	 * @param msg
	 */
	private void getFail(String msg) {
		ToastUtil.showQuickToast(mActivity, msg);
		// A failed load-more goes back to the previous page, so the next pull asks for the same
		// page again; page 1 stays at 1.
		if (mCurPage != 1) {
			mCurPage--;
			mPrlvOrderList.setmCurPage(mCurPage);
		}
		mPrlvOrderList.onRefreshComplete();
	}

	/**
	 * 给头View设置订单信息
	 * @param responseBean
	 */
	private void setTopCount(ResponseBean responseBean) {
		// The header text uses the three totals from a non-empty first-page response; later pages
		// never update it.
		StringBuffer sb = new StringBuffer();
		sb.append("订单数(");
		// 所有订单量
		sb.append(responseBean.getDds());
		sb.append(")  待发货(");
		// 待发货
		sb.append(responseBean.getDfh());
		sb.append(")  已完成(");
		// 已完成
		sb.append(responseBean.getYwc());
		sb.append(")");
		mTvContent.setText(sb.toString());
	}

	private void initView() {
		setTitleBarTitle("我的订单", true);
		mHandler = new Handler();
		setOnRetryListener(this);
		callFailureAction(ActionIdConfig.GET_ORDER_LIST, "0000");
		// Only pull-from-end is enabled, so there is no pull-down refresh. The page size 10 here
		// must match setPageSize(10) in getOrderList().
		mPrlvOrderList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 上拉
		mPrlvOrderList.setmCurPage(mCurPage);
		mPrlvOrderList.setmPageSize(10);
		mPrlvOrderList
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView,
							boolean noMoreData) {
						// 上拉，自动加载更多
						if (!noMoreData) {
							// When noMoreData is true nothing is sent. Otherwise the page is
							// raised before the request, so getOrderList() reads the new number.
							mCurPage++;
							mPrlvOrderList.setmCurPage(mCurPage);
							getOrderList();
						}
					}
				});
		// mListView must be set before initHeaderView(), which adds the count header to it.
		mListView = mPrlvOrderList.getRefreshableView();

		// 初始化头View
		initHeaderView();
	}

	private void initHeaderView() {
		View viewHeaderOrderCount = LayoutInflater.from(mActivity).inflate(
				R.layout.layout_header_order_count, null);
		mTvContent = (TextView) viewHeaderOrderCount
				.findViewById(R.id.layout_header_order_count_tv_content);
		mListView.addHeaderView(viewHeaderOrderCount);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 头部包括头控件
		if (position - 2 >= 0) {
			OrderItemBean orderItemBean = mAdapter.getItem(position
					- 2);
			IntentHelp.toOrderManagementDetail(mActivity,
					orderItemBean.getOrderNo(), RequestcodeCofig.REQUESTCODE_ORDER_DETAIL);
		}
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
			case ActionIdConfig.GET_ORDER_LIST:
				retryList();
				break;
		}
	}

	/**
	 * 我的订单
	 */
	protected void getOrderList() {
		GetOrderList request = new GetOrderList();
		// The request carries the logged-in user id, the current page and a fixed size of 10.
		request.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
		request.setPageIndex(mCurPage);
		request.setPageSize(10);
		viewAction(ActionIdConfig.GET_ORDER_LIST, request);
	}
}
