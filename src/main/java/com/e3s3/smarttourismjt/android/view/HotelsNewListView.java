/*
 * Loads the city's hotels one page at a time into a list that can only be pulled from the end,
 * using fixed filter values, and opens a hotel's details when a row is tapped. The -10000 response
 * builds the views and asks for page 1; each GET_HOTELS_LIST_INFO answer goes to getSuccess, or to
 * getFail on error. mCurPage is the only paging state: a pull-up raises it, an empty or failed
 * later page lowers it, and onRetry raises it again when rows are already shown. The adapter and
 * its click and scroll listeners are created on the first page that has rows; later pages only
 * hand the grown list to the adapter.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelsListBean;
import com.e3s3.smarttourismjt.android.model.request.GetHotelsList;
import com.e3s3.smarttourismjt.android.view.adapter.HotelsNewListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.ToTopWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description: 酒店住宿
 */
public class HotelsNewListView extends BaseMainTopSuspendView implements
		AdapterView.OnItemClickListener, OnRetryListener {

	
	private HotelsNewListAdapter mAdapter;

	/**
	 * Holds every page received so far; it is cleared only when page 1 answers with rows.
	 */
	private List<HotelsListBean> mHotelsListBeanList = null;

	
	@ViewInject(id = R.id.pullListView_hotels_new_list)
	private PullToRefreshListView mPullListView;
	private ListView mListView;
	private int mCurPage = 1;
	private View mTopNullView;
	private Handler mHandler;
	
	@ViewInject(click = "onClick", id = R.id.hotels_new_list_to_top_widget)
	private ToTopWidget mToTopWidget;

	public HotelsNewListView(AbsActivity activity) {
		super(activity);
		mHotelsListBeanList = new ArrayList<HotelsListBean>();
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_hotels_new_list;
	}

	@Override
	public void response(int actionId, ResponseBean msg) {
		switch (actionId) {
		case ActionIdConfig.GET_HOTELS_LIST_INFO:
			getSuccess(msg);
			break;

		case -10000:
			initView();
			// initView must run first because it creates mHandler, which getAllHotelsList uses.
			getAllHotelsList();
			break;

		default:
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_HOTELS_LIST_INFO:
			getFail(error.getCause());
			callFailureAction(actionId, error.getCode());
			break;
		default:
			break;

		}
	}

	private void getFail(String str) {
		ToastUtil.showQuickToast(mActivity, str);
		// The page never goes below 1; if page 4 fails, mCurPage returns to 3, so the next pull-up
		// asks for page 4 again.
		if (mCurPage != 1) {
			mCurPage--;
			mPullListView.setmCurPage(mCurPage);
		}
		mPullListView.onRefreshComplete();
	}

	private void initView() {
		setTitleBarTitle("酒店住宿", true);
		mHandler = new Handler();

		setOnRetryListener(this);
		callFailureAction(ActionIdConfig.GET_HOTELS_LIST_INFO, "0000");

		// Only pulling from the end is enabled, so there is no pull-down reload and pages are only
		// added.
		mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mPullListView.setmCurPage(mCurPage);
		mPullListView.setmPageSize(DataConfig.PAGE_SIZE);
		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView,
							boolean noMoreData) {
						if (!noMoreData) {
							mCurPage++;
							mPullListView.setmCurPage(mCurPage);
							getAllHotelsList();
						}
					}
				});

		mListView = mPullListView.getRefreshableView();
		initHeadView();
	}

	private void initHeadView() {
		mTopNullView = LayoutInflater.from(mActivity).inflate(
				R.layout.layout_list_head_null_view, null);
		// The header is added here, before initListView sets the adapter.
		mListView.addHeaderView(mTopNullView);
	}

	private void getAllHotelsList() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				GetHotelsList request = new GetHotelsList();

				request.setCityId(DataConfig.CITY_ID);
				request.setPageIndex(mCurPage);
				request.setPageSize(DataConfig.PAGE_SIZE);
				// Feature, star, division and ordering are fixed here, unlike the filter-driven
				// values in HoteslListView, and no cache is deleted.
				request.setIsFeature(0);
				request.setStar(0);
				request.setDivisionId(350102);
				request.setOrderBy("");

				viewAction(ActionIdConfig.GET_HOTELS_LIST_INFO, request);
			}
		}, DataConfig.POST_DELAY);
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_HOTELS_LIST_INFO:
			// With rows shown, the failure was a later page: that page is asked for again.
			if (!mHotelsListBeanList.isEmpty()) {
				mCurPage++;
				mPullListView.setmCurPage(mCurPage);
			}
			getAllHotelsList();
			break;

		default:
			break;
		}

	}

	private void getSuccess(ResponseBean responseBean) {
		mPullListView.setmTotalNum(responseBean.getTotalNum());

		@SuppressWarnings("unchecked")
		List<HotelsListBean> hotelsListBeanList = (List<HotelsListBean>) responseBean
				.getResult();
		if (hotelsListBeanList != null && hotelsListBeanList.size() > 0) {
			if (mCurPage == 1) {
				mHotelsListBeanList.clear();
			}
			mHotelsListBeanList.addAll(hotelsListBeanList);
			initListView();
		} else {
			// An empty page 1 shows the failure view and returns before refresh(); an empty later
			// page rolls back the increment and tells the user there is no more data.
			if (mCurPage == 1) {
				callFailureAction(ActionIdConfig.GET_HOTELS_LIST_INFO, "07");
				return;
			} else {
				mCurPage--;
				mPullListView.setmCurPage(mCurPage);
				ToastUtil.showQuickToast(mActivity, getResources().getString(R.string.none_more_data));
			}

		}
		refresh();
	}

	private void initListView() {
		// The listeners are attached once, together with the adapter, so later pages do not
		// register them again.
		if (mAdapter == null) {
			mAdapter = new HotelsNewListAdapter(mActivity, mHotelsListBeanList);
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(this);
			
			mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// The to-top widget is shown each time scrolling comes to rest.
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
						mToTopWidget.show();
					}
				}
				
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
					
				}
			});
		} else {
			mAdapter.initData(mHotelsListBeanList);
		}
	}

	private void refresh() {
		discallFailureAction();
		// onRefreshComplete is posted to the handler rather than called directly, and only while a
		// pull is in progress.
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
		//如果包含HeaderView
		if ((position-2)>=0) {
			//酒店详情
			IntentHelp.toHotelDetail(mActivity, mAdapter.getItem(position-2));
		}
	}
	
	private void toTop() {
		//让列表设置一次偏移，并手动复原
    	if (!mListView.isStackFromBottom()) {
    		// Turning stack-from-bottom on and then off makes the list lay out again from its
    		// first row, which brings it back to the top.
    		mListView.setStackFromBottom(true);
		}
    	mListView.setStackFromBottom(false);
	}

	/**
	 * This method is named in the ViewInject click attribute of mToTopWidget, so its name and
	 * signature must stay as they are.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.hotels_new_list_to_top_widget:
				toTop();
				break;
			default:
				break;
		}
	}

}
