/*
 * Loads a paged list of sellers into a pull-up-to-load list and opens a seller's home page when a
 * row is tapped. Action -10000 in response runs initView and then the first getSellerInfo. Each
 * request is posted after DataConfig.POST_DELAY, and its reply arrives in response or
 * responseError. mCurPage is shared by the load, failure and retry paths and is pushed to the
 * refresh widget after every change. A failed or empty later page steps it back, and a retry steps
 * it forward again.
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
import com.e3s3.smarttourismjt.android.model.bean.response.SellerInfoBean;
import com.e3s3.smarttourismjt.android.model.request.GetSellerInfoHome;
import com.e3s3.smarttourismjt.android.view.adapter.StoreListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.config.RecommendConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class SellerListView extends BaseMainTopSuspendView implements
		AdapterView.OnItemClickListener, OnRetryListener {

	/** 刷新控件 */
	@ViewInject(id = R.id.pullListView_seller_list)
	private PullToRefreshListView mPullListView;

	/** listview控件 */
	private ListView mListView;

	/** 适配器 */
	private StoreListAdapter mAdapter;

	/** 商家对象集合 */
	private List<SellerInfoBean> mSellerInfoBeanList = null;

	/** 下拉高度占位 */
	private View mTopNullView;

	/** 当前索引 */
	private int mCurPage = 1;

	/** 每页显示条数 */
	private static final int PAGE_SIZE = 16;

	/** 请求延时 */
	private Handler mHandler;

	public SellerListView(AbsActivity activity) {
		super(activity);
		mSellerInfoBeanList = new ArrayList<SellerInfoBean>();
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_seller_list;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		// 回调包装初始化
		case -10000:
			initView();
			getSellerInfo();
			break;
		// 获取商家列表
		case ActionIdConfig.GET_SELLER_INFO:
			getSuccess(responseBean);
			break;

		default:
			break;
		}

	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		// 获取商家列表
		case ActionIdConfig.GET_SELLER_INFO:
			getFail(error.getCause());
			// The failure view gets the server's code for every failed page, after getFail has
			// already stepped a later page back.
			callFailureAction(actionId, error.getCode());
			break;

		default:
			break;
		}

	}
	
	/**
	 * 获取获取商家列表请求失败
	 * */
	private void getFail(String msg) {
		ToastUtil.showQuickToast(mActivity, msg);
		// Only a later page is undone. If page 3 fails, mCurPage returns to 2, so the next pull-up
		// or a retry asks for page 3 again; page 1 stays at 1.
		if(mCurPage != 1){
			mCurPage--;
			mPullListView.setmCurPage(mCurPage);
		}
		mPullListView.onRefreshComplete();
	}

	private void initView() {
		setTitleBarTitle("明星商家", true);
		// getSellerInfo posts through this handler, so initView must run before the first request.
		mHandler = new Handler();
		setOnRetryListener(this);
		// The page starts in the failure state for this action with code "0000". Only refresh
		// clears it, and refresh is reached from a reply with rows or from an empty later page.
		callFailureAction(ActionIdConfig.GET_SELLER_INFO, "0000");
		// Only pull-up loads, and a new page is requested only when the widget passes isHaved as
		// false.
		mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mPullListView.setmCurPage(mCurPage);
		mPullListView.setmPageSize(PAGE_SIZE);
		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView,
							boolean isHaved) {
						if (!isHaved) {
							// 页数递增显示更多
							mCurPage++;
							mPullListView.setmCurPage(mCurPage);
							getSellerInfo();
						}
					}
				});
		mListView = mPullListView.getRefreshableView();
		initHeadView();
	}
	
	/**
	 * 获取View头部占位
	 * */
	private void initHeadView() {
		mTopNullView = (LayoutInflater.from(mActivity).inflate(
				R.layout.layout_list_head_null_view, null));
		mListView.addHeaderView(mTopNullView);
	}

	/**
	 * 获取商家列表
	 * */
	protected void getSellerInfo() {
		// The runnable reads mCurPage when it runs, not when it is posted, so a change made during
		// the delay is the page that gets sent.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				GetSellerInfoHome getSellerInfoHome = new GetSellerInfoHome();
				// mCurPage counts from 1. Page 1 replaces the shown rows and later pages append to
				// them.
				getSellerInfoHome.setPageIndex(mCurPage);
				getSellerInfoHome.setPageSize(PAGE_SIZE);
				getSellerInfoHome.setIsRecommend(RecommendConfig.NOT);
				viewAction(ActionIdConfig.GET_SELLER_INFO, getSellerInfoHome);
			}
		}, DataConfig.POST_DELAY);
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		// 获取商家列表
		case ActionIdConfig.GET_SELLER_INFO:
			// With rows shown, the failure was a later page: that page is asked for again.
			if (!mSellerInfoBeanList.isEmpty()) {
				mCurPage++;
				mPullListView.setmCurPage(mCurPage);
			}
			getSellerInfo();
			break;

		default:
			break;
		}

	}
	
	/**
	 * 获取获取商家列表请求成功
	 * */
	private void getSuccess(ResponseBean responseBean) {

		mPullListView.setmTotalNum(responseBean.getTotalNum());
		List<SellerInfoBean> sellerInfoBeanList = (List<SellerInfoBean>) responseBean
				.getResult();

		if (sellerInfoBeanList != null && sellerInfoBeanList.size() > 0) {
			// 刷新数据主动清空列表数据
			if (mCurPage == 1) {
				// Page 1 clears the list first, so a reload replaces the rows. Page 2 with 16 rows
				// instead grows 16 rows to 32.
				mSellerInfoBeanList.clear();
			}
			mSellerInfoBeanList.addAll(sellerInfoBeanList);
			initListView();
		} else {
			if (mCurPage == 1) {
				// An empty or null first page shows failure code "07" and returns before refresh.
				// The failure view therefore stays, and the pull is not completed here.
				callFailureAction(ActionIdConfig.GET_SELLER_INFO, "07");
				return;
			} else {
				// An empty later page undoes the increment: asking for page 4 and getting nothing
				// back leaves mCurPage at 3.
				mCurPage--;
				mPullListView.setmCurPage(mCurPage);
				ToastUtil.showQuickToast(mActivity,
						getResources().getString(R.string.none_more_data));
			}
		}
		refresh();
	}
	
	/**
	 * 初始化ListView
	 * */
	private void initListView() {
		// The first call builds the adapter over mSellerInfoBeanList itself; later calls hand the
		// same list to initData.
		if (mAdapter == null) {
			mAdapter = new StoreListAdapter(mActivity, mSellerInfoBeanList);
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(this);
		} else {
			mAdapter.initData(mSellerInfoBeanList);
		}
	}
	
	/**
	 * 刷新结束
	 * */
	private void refresh() {
		// Clears the failure state, then completes the pull on a later handler pass, but only if a
		// refresh is running.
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
		// 跳转商家首页
		if ((position - 2) >= 0) {
			// Positions below 2 open nothing. Position p reads list index p - 2, so position 2
			// opens the first seller.
			IntentHelp.toJsMainActivity(mActivity, mSellerInfoBeanList.get(
					position - 2).getSellerId(), mSellerInfoBeanList.get(
					position - 2).getName());
		}
	}

}
