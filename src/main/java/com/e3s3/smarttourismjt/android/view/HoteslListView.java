/*
 * Lists the city's hotels page by page, with pull-down reload and pull-up paging, filtered by the
 * star rating, area and ordering chosen in a StFilterWidget. The -10000 response builds the views
 * and sends the first request; each GET_HOTELS_LIST_INFO answer either replaces mHotels (when
 * mIsRefresh is true) or appends to it. A pull-down and a new filter choice both reset to page 1
 * with mIsRefresh set, which also makes the request delete its cache; a pull-up clears mIsRefresh
 * and raises mCurPage. mStar, mAreaId and mOrderBy are read by each request, so a filter change
 * applies to every later page.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.FilterBean;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelsListBean;
import com.e3s3.smarttourismjt.android.model.request.GetHotelsList;
import com.e3s3.smarttourismjt.android.view.adapter.AllHotelsListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.imp.OnViewReadyListener;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.FilterDialog;
import com.e3s3.smarttourismjt.common.widget.StFilterWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description: 全部酒店组件页面
 */
public class HoteslListView extends BaseMainView implements
		PullToRefreshBase.OnRefreshListener2<ListView>, OnRetryListener {

	private AllHotelsListAdapter mAdapter;
	private List<HotelsListBean> mHotels = new ArrayList<HotelsListBean>();
	@ViewInject(id = R.id.all_hotels_list_pull_list_view)
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private int mCurPage = 1;
	private boolean mIsRefresh = true;
	private Handler mHandler;

	@ViewInject(id = R.id.all_hotels_list_llyt_filter)
	private LinearLayout mLlytFilter;
	private StFilterWidget mFilterWidget;
	/**
	 * These start at 0 until a filter is chosen; a filter id that is not an integer leaves the
	 * previous value in place.
	 */
	private int mStar;
	private int mAreaId;
	private String mOrderBy;

	public HoteslListView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.fragment_all_hotels_list;
	}

	@Override
	public void response(int actionId, ResponseBean msg) {
		switch (actionId) {
		case ActionIdConfig.GET_HOTELS_LIST_INFO:
			mPullToRefreshListView.setmTotalNum(msg.getTotalNum());

			@SuppressWarnings("unchecked")
			List<HotelsListBean> hs = (List<HotelsListBean>) msg.getResult();
			if (hs != null && hs.size() > 0) {
				if (mIsRefresh) {
					mHotels.clear();
				}

				mHotels.addAll(hs);
				refresh();
			} else {
				// This rolls back a pull-up's increment: if page 3 comes back empty, mCurPage
				// returns to 2.
				if (!mIsRefresh) {
					mCurPage--;
					mPullToRefreshListView.setmCurPage(mCurPage);
				}

				// An empty answer hides the whole list until refresh() shows it again after an
				// answer that has rows.
				mPullToRefreshListView.setVisibility(View.GONE);
				mPullToRefreshListView.onRefreshComplete();
				callFailureAction(actionId, "07");
			}
			break;
		case -10000:
			initView();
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
			if (!mIsRefresh) {
				mCurPage--;
				mPullToRefreshListView.setmCurPage(mCurPage);
			}
			mPullToRefreshListView.onRefreshComplete();
			callFailureAction(actionId, error.getCode());
			break;
		default:
			break;
		}
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_HOTELS_LIST_INFO:
			// The request is sent again with mCurPage and mIsRefresh as responseError left them.
			getAllHotelsList();
			break;
		default:
			break;
		}
	}

	private void initView() {
		setTitleBarTitle("酒店住宿", true);
		mHandler = new Handler();

		mAdapter = new AllHotelsListAdapter(mActivity, mHotels);
		mFilterWidget = new StFilterWidget(mActivity);
		// The widget is added to mLlytFilter and given its filter listener only once it reports
		// that it is ready.
		mFilterWidget
				.setOnViewReadyListener(new OnViewReadyListener() {

					@Override
					public void onViewReady() {
						mLlytFilter.addView(mFilterWidget,
								new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT));

						mFilterWidget
								.setOnFilterListener(new FilterDialog.OnFilterListener() {

									@Override
									public void onFilter(
											FilterDialog filterDialog,
											Object filterData) {
										// The selected tag index picks the filter (0 star, 1 area,
										// 2 order), and the chosen text replaces that tag's label.
										int selected = mFilterWidget
												.getSelected();
										FilterBean fb = (FilterBean) filterData;

										mFilterWidget.setTagTextAt(selected,
												fb.getFilter());
										switch (selected) {
										case 0:
											try {
												mStar = Integer.parseInt(fb
														.getId());
											} catch (NumberFormatException e) {
												e.printStackTrace();
											}
											break;
										case 1:
											try {
												mAreaId = Integer.parseInt(fb
														.getId());
											} catch (NumberFormatException e) {
												e.printStackTrace();
											}
											break;
										case 2:
											mOrderBy = fb.getId();
											break;
										default:
											break;
										}

										// Any filter change reloads from page 1 and replaces the
										// list.
										mIsRefresh = true;
										mCurPage = 1;
										mPullToRefreshListView.setmCurPage(mCurPage);
										getAllHotelsList();
									}
								});
					}
				});

		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullToRefreshListView.setmCurPage(mCurPage);
		mPullToRefreshListView.setmPageSize(DataConfig.PAGE_SIZE);
		mPullToRefreshListView.setOnRefreshListener(this);
		mListView = mPullToRefreshListView.getRefreshableView();
		mListView.setDividerHeight(10);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is lowered by one before indexing, so position 1 opens
				// mHotels.get(0).
				IntentHelp.toHotelDetail(mActivity, mHotels.get(--position));
			}
		});

		setOnRetryListener(this);
		callFailureAction(ActionIdConfig.GET_HOTELS_LIST_INFO, "0000");
	}

	private void getAllHotelsList() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				GetHotelsList request = new GetHotelsList();

				request.setCityId(DataConfig.CITY_ID);
				request.setPageIndex(mCurPage);
				request.setPageSize(DataConfig.PAGE_SIZE);
				request.setIsFeature(0);
				request.setStar(mStar);
				request.setDivisionId(mAreaId);
				// mOrderBy stays null until an order filter is chosen, and it passes through
				// Tools.getContent before being set.
				request.setOrderBy(Tools.getContent(mOrderBy));

				if (mIsRefresh) {
					request.delCache();
				}
				viewAction(ActionIdConfig.GET_HOTELS_LIST_INFO, request);
			}
		}, DataConfig.POST_DELAY);
	}

	private void refresh() {
		mPullToRefreshListView.setVisibility(View.VISIBLE);

		mAdapter.notifyDataSetChanged();
		if (mIsRefresh) {
			// Only a reload jumps back to the first row; an appended page keeps the current scroll
			// position.
			mListView.setSelection(0);
		}
		mPullToRefreshListView.onRefreshComplete();

		discallFailureAction();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		mIsRefresh = true;
		mCurPage = 1;

		mPullToRefreshListView.setmCurPage(mCurPage);
		getAllHotelsList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView,
			boolean isNoMoreData) {
		// Nothing is sent when the widget reports no more data.
		if (!isNoMoreData) {
			mIsRefresh = false;
			mCurPage++;

			mPullToRefreshListView.setmCurPage(mCurPage);
			getAllHotelsList();
		}
	}
}
