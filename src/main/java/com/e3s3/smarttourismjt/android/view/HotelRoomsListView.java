/*
 * Shows a hotel's room types in a pull-to-refresh list that can start from a list handed in
 * through setHotelRoomsList and then load more rooms from the server page by page. The -10000
 * response runs initView, which builds the adapter over mRooms; each later
 * GET_HOTEL_ROOMS_LIST_INFO answer either appends a page or, when mIsRefresh is set, replaces the
 * list. mCurPage and mIsRefresh are shared by the pull handlers, the request builder and the
 * response handlers: a pull-up raises the page before asking, a failed or empty later page lowers
 * it again, and a retry raises it back. Tapping a row opens HotelRoomDetailActivity with that
 * room.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.HotelRoomDetailActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelRoomsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.RoomBean;
import com.e3s3.smarttourismjt.android.model.request.GetHotelRoomsList;
import com.e3s3.smarttourismjt.android.view.adapter.HotelRoomsListAdapter;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class HotelRoomsListView extends BaseMainTopSuspendView implements
		PullToRefreshBase.OnRefreshListener2<ListView>, OnRetryListener {
	
	private String mHotelId;
	private HotelRoomsListAdapter mAdapter;
	/**
	 * initView hands the list held here at that moment to the adapter, so the rows shown are those
	 * of this reference when initView runs.
	 */
	private ArrayList<RoomBean> mRooms = new ArrayList<RoomBean>();
	/**
	 * True for a pull-down, which asks for page 1, drops the old rows and deletes the cached
	 * answer; false for a pull-up, which appends.
	 */
	private boolean mIsRefresh = true;
	// 页码: the preset list is page 1, so the first pull-up asks for page 2
	private int mCurPage = 1;
	private Handler mHandler;
	@ViewInject(id = R.id.hotel_rooms_list_pull_list_view)
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;

	public HotelRoomsListView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_hotel_rooms_list;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			break;

		case ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO:
			mPullToRefreshListView.setmTotalNum(responseBean.getTotalNum());

			HotelRoomsListBean hotelRoom = (HotelRoomsListBean) responseBean
					.getResult();
			List<RoomBean> rs = hotelRoom != null ? hotelRoom.getRooms() : null;
			if (rs != null && rs.size() > 0) {
				if (mIsRefresh) {
					mRooms.clear();
				}

				mRooms.addAll(rs);
				refresh();
			} else {
				// This undoes the pull-up's increment: if page 3 comes back empty, mCurPage
				// returns to 2, so the next pull-up asks for page 3 again.
				if (!mIsRefresh) {
					mCurPage--;
					mPullToRefreshListView.setmCurPage(mCurPage);
				}

				mPullToRefreshListView.onRefreshComplete();
				callFailureAction(actionId, "07");
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO:
			// This is the same rollback as for an empty later page; a failed pull-down keeps page
			// 1.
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
		case ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO:
			// A failed later page is asked for again, not the last one shown.
			if (!mIsRefresh) {
				mCurPage++;
				mPullToRefreshListView.setmCurPage(mCurPage);
			}
			getHotelRoomsList();
			break;

		default:
			break;
		}

	}

	public void setHotelId(String hotelId) {
		this.mHotelId = hotelId;
	}

	// 直接带入列表
	public void setHotelRoomsList(ArrayList<RoomBean> rooms) {
		// Call this before the -10000 response, because initView reads this list's size to set the
		// total and passes the list to the adapter.
		this.mRooms = rooms;
	}

	private void initView() {
		setOnRetryListener(this);
		callFailureAction(8888, "0000");
		mHandler = new Handler();
		setTitleBarTitle("房型", true);

		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullToRefreshListView.setOnRefreshListener(this);

		mPullToRefreshListView.setmCurPage(mCurPage);
		mPullToRefreshListView.setmPageSize(DataConfig.PAGE_SIZE);
		// A preset list counts as page 1. One shorter than a page is the whole list; after a full
		// one the total stays unknown until the server's answer tells it.
		if (mRooms.size() < DataConfig.PAGE_SIZE) {
			mPullToRefreshListView.setmTotalNum(mRooms.size());
		}

		mListView = mPullToRefreshListView.getRefreshableView();
		mListView.setDivider(getResources().getDrawable(
				R.color.transparent));
		mListView.setDividerHeight(10);

		mListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(mActivity,
								HotelRoomDetailActivity.class);
						// The position is lowered by one before indexing, so position 1 opens
						// mRooms.get(0).
						intent.putExtra("Room", (Serializable) mRooms
								.get(--position));
						mActivity.startActivity(intent);
					}
				});

		mAdapter = new HotelRoomsListAdapter(mActivity, mRooms);
		mListView.setAdapter(mAdapter);

		discallFailureAction();
	}

	private void getHotelRoomsList() {
		// mHandler exists only after initView, so requests can be sent only after the -10000
		// response; the request reads mCurPage when it runs after POST_DELAY, not when it is
		// posted.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {

				GetHotelRoomsList request = new GetHotelRoomsList();
				request.setPageIndex(mCurPage);
				request.setPageSize(DataConfig.PAGE_SIZE);
				request.setHotelId(mHotelId);
				if (mIsRefresh) {
					// A pull-down deletes the cached answer so page 1 comes fresh from the server.
					request.delCache();
				}
				viewAction(ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO, request);
			}
		}, DataConfig.POST_DELAY);
	}

	private void refresh() {
		discallFailureAction();

		mAdapter.notifyDataSetChanged();
		mPullToRefreshListView.onRefreshComplete();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down always restarts at page 1 and marks the answer to replace mRooms.
		mIsRefresh = true;
		mCurPage = 1;

		mPullToRefreshListView.setmCurPage(mCurPage);
		getHotelRoomsList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView,
			boolean isNoMoreData) {
		// Nothing is sent when the widget reports no more data, so the page and the mode stay as
		// they were.
		if (!isNoMoreData) {
			mIsRefresh = false;
			mCurPage++;

			mPullToRefreshListView.setmCurPage(mCurPage);
			getHotelRoomsList();
		}
	}
}
