/*
 * Shows points of interest that match a keyword near the device's current position as a list, and
 * opens a map screen for the tapped one. Setup runs when the framework delivers action -10000:
 * initView builds the Baidu PoiSearch and raises the retry state. Each onResume then asks
 * GpsManager about GPS, gets a location, stores the city name and code in AppConfig, and searches
 * within 5000 metres. The search callback fills the list and clears the retry state, while a
 * missing result finishes the activity. The mIsStop flag and onDestroy keep late callbacks from
 * touching the screen.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.TrafficMapActivity;
import com.e3s3.smarttourismjt.android.view.adapter.PoiListAdapter;
import com.e3s3.smarttourismjt.app.AppConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.GpsManager;
import com.location.test.baidu.BaiduLocationHelp;
import com.location.test.baidu.CustomBaiduLocation;

import net.tsz.afinal.annotation.view.ViewInject;

public class PoiListView extends BaseMainView implements OnRetryListener,
		AdapterView.OnItemClickListener, OnGetPoiSearchResultListener {

	// View
	@ViewInject(id = R.id.activity_bus_list_listview)
	private ListView mListView;

	private PoiListAdapter mAdapter;
	private PoiSearch mPoiSearch = null;

	/**
	 * Keyword passed unchanged to the nearby search.
	 */
	private String mPoiContent;

	public PoiListView(AbsActivity activity, String poiContent) {
		super(activity);
		mPoiContent = poiContent;
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_bus_list;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		// The framework delivers action -10000 to trigger the one-time setup. Other action ids are
		// ignored here.
		case -10000:
			initView();
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
	}

	/**
	 * Each screen has its own flag. initView clears it and onDestroy sets it, and the location and
	 * search callbacks check it so results arriving after destroy are ignored.
	 */
	private boolean mIsStop = false;

	private void initView() {
		mIsStop = false;
		setTitleBarTitle("交通地图", true);

		// The search object must exist before any location arrives, since onSucessResult calls
		// searchNearby on it directly.
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
		setOnRetryListener(this);

		// Shows the retry state under action 8888. onRetry maps that id back to playGps, and
		// onGetPoiResult clears the state once results arrive.
		callFailureAction(8888, "0000");
	}

	/**
	 * 开始定位
	 */
	private void startToLocation() {
		BaiduLocationHelp.getLocation2Map(mActivity,
				new CustomBaiduLocation.OnGetLoactionResultListener() {
					@Override
					public void onSucessResult(BDLocation location) {
						// A null location or a destroyed screen skips both the AppConfig write and
						// the search.
						if (!mIsStop && location != null) {
							AppConfig.commitString("city_name", location.getCity());
							AppConfig.commitString("city_code", location.getCityCode());

							// Asks for the first page (page 0) of at most 15 matches for
							// mPoiContent within 5000 metres of the fix. Results come back through
							// onGetPoiResult.
							mPoiSearch.searchNearby((new PoiNearbySearchOption())
									.location(new LatLng(location
											.getLatitude(), location
											.getLongitude())).radius(5000)
									.keyword(mPoiContent).pageNum(0)
									.pageCapacity(15));
						}
					}

					@Override
					public void onFailureResult(String msg) {
						// On failure only a toast is shown, and the retry state raised in initView
						// stays visible.
						ToastUtil.showToast(mActivity, msg);
					}
				});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// mAdapter is always set here, because the click listener is registered together with it
		// in onGetPoiResult.
		PoiInfo poiInfo = mAdapter.getItem(position);
		// The map screen receives traffic_type 5 plus the tapped point's latitude, longitude and
		// name.
		mActivity.startActivity(new Intent(mActivity, TrafficMapActivity.class)
				.putExtra("traffic_type", 5)
				.putExtra(PubConfig.LOCATION_lATITUDE, poiInfo.location.latitude)
				.putExtra(PubConfig.LOCATION_LONGITUDE, poiInfo.location.longitude)
				.putExtra(PubConfig.TITLE, poiInfo.name));
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		if (!mIsStop) {
			if (result.error != SearchResult.ERRORNO.NO_ERROR) {
				ToastUtil.showToast(mActivity, "抱歉，未找到结果");
				mActivity.finish();
			} else {
				ToastUtil.showToast(mActivity,
						result.getName() + ": " + result.getAddress());
			}
		}
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		if (!mIsStop) {
			// A null or "not found" result ends the screen. Any error other than NO_ERROR and
			// RESULT_NOT_FOUND falls through both branches and leaves the retry state up.
			if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
				ToastUtil.showToast(mActivity, "抱歉，未找到结果");
				mActivity.finish();
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// Every successful search replaces the adapter, so a later onResume rebuilds the
				// list from the new result.
				mAdapter = new PoiListAdapter(result.getAllPoi(), mActivity);
				mListView.setAdapter(mAdapter);
				mListView.setOnItemClickListener(this);
				discallFailureAction();
			}
		}
	}

	// 重试
	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case 8888:
			playGps();
			break;
		}
	}

	/**
	 * Runs on every onResume and on retry. Declining GPS finishes the activity, and accepting it
	 * starts a fresh location request.
	 */
	private void playGps() {
		new GpsManager(mActivity).doGps(new GpsManager.GpsItemClick() {

			@Override
			public void onOpenGpsClick() {
				startToLocation();
			}

			@Override
			public void onNoOpenGpsClick() {
				mActivity.finish();
			}
		});
	}

	/*---------------------------------- 生命周期 start ----------------------------------*/

	@Override
	public void onResume() {
		super.onResume();
		playGps();
	}

	public void onDestroy() {
		// Set before destroy so that callbacks already queued see the flag and return early.
		mIsStop = true;
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
	}

	/*---------------------------------- 生命周期 stop ----------------------------------*/
}
