/*
 * Finds places and plans routes with the Baidu search APIs, and shows the results as text in
 * mTvMap. The -10000 response runs initView, which creates the search objects and lays out the
 * screen by traffic type; onClick, onActivityResult and onDestroy use those objects, so they rely
 * on initView having run. Taps on the start and end fields open ChooseAddressActivity for a
 * result, and onActivityResult stores the chosen places or starts a city search. The route button
 * runs planRoute, and the search answers arrive on the listener callbacks. Transit answers go on
 * to BusListActivity, and the bus picked there comes back as another activity result.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RouteLine;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.BusListActivity;
import com.e3s3.smarttourismjt.android.controller.ChooseAddressActivity;
import com.e3s3.smarttourismjt.android.model.bean.BusBean;
import com.e3s3.smarttourismjt.android.model.bean.PoiInfoBean;
import com.e3s3.smarttourismjt.app.AppConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.location.test.baidu.BaiduLocationHelp;
import com.location.test.baidu.CustomBaiduLocation;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 交通地图: type 1 finds a place, 2 to 4 plan a transit, driving or walking route between two
 * places (from the user's location unless a start is chosen), and 5 and 6 show a place passed in.
 * The map itself is a text panel that says what it would draw.
 */
public class TrafficMapView extends BaseMainView implements OnGetPoiSearchResultListener, OnGetRoutePlanResultListener {

	/**
	 * Titles by traffic type for types 1 to 4, e.g. type 2 gives 公交路线; types 5 and 6 use the title
	 * passed in, and initView returns before reading this array for them.
	 */
	private static final String[] TITLES = { "", "地点搜索", "公交路线", "驾车路线", "步行路线" };

	@ViewInject(id = R.id.traffic_map_tv_start, click = "onClick")
	private TextView mTvStart;
	@ViewInject(id = R.id.traffic_map_tv_end, click = "onClick")
	private TextView mTvEnd;
	@ViewInject(id = R.id.traffic_map_btn_route, click = "onClick")
	private Button mBtnRoute;
	@ViewInject(id = R.id.traffic_map_tv_map)
	private TextView mTvMap;

	private final int mTrafficType;
	private final double mLatitude;
	private final double mLongitude;
	private final String mTitle;

	private PoiSearch mPoiSearch;
	private RoutePlanSearch mRouteSearch;
	/**
	 * Null until a start is chosen; while it is null, planRoute starts from the user's current
	 * location.
	 */
	private PoiInfoBean mStart;
	/**
	 * The destination; planRoute will not search while it is null.
	 */
	private PoiInfoBean mEnd;
	/**
	 * Kept from the last transit answer so the index that BusListActivity returns can be turned
	 * back into a bus.
	 */
	private List<BusBean> mBusList;

	public TrafficMapView(AbsActivity activity, int trafficType) {
		this(activity, trafficType, 0, 0, null);
	}

	public TrafficMapView(AbsActivity activity, int trafficType, double latitude, double longitude, String title) {
		super(activity);
		mTrafficType = trafficType;
		mLatitude = latitude;
		mLongitude = longitude;
		mTitle = title;
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_traffic_map;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
	}

	private void initView() {
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);
		mRouteSearch = RoutePlanSearch.newInstance();
		mRouteSearch.setOnGetRoutePlanResultListener(this);
		// Types 5 and 6 only show the given place as two lines, its title and then "latitude,
		// longitude", so the pickers and the route button are hidden and the rest of setup is
		// skipped.
		if (mTrafficType == 5 || mTrafficType == 6) {
			setTitleBarTitle(mTitle, true);
			mTvStart.setVisibility(View.GONE);
			mTvEnd.setVisibility(View.GONE);
			mBtnRoute.setVisibility(View.GONE);
			mTvMap.setText(mTitle + "\n" + mLatitude + ", " + mLongitude);
			return;
		}
		setTitleBarTitle(TITLES[mTrafficType], true);
		// Type 1 only searches, so it keeps just the end field as a search box; the route types
		// start from 我的位置 until a start is picked.
		if (mTrafficType == 1) {
			mTvStart.setVisibility(View.GONE);
			mBtnRoute.setVisibility(View.GONE);
			mTvEnd.setHint("搜索地点");
		} else {
			mTvStart.setText("我的位置");
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.traffic_map_tv_start:
			chooseAddress(false, RequestcodeCofig.REQUESTCODE_CHOOSE_ADDRESS_START);
			break;
		case R.id.traffic_map_tv_end:
			// For type 1 the end field opens the chooser in search mode with the search request
			// code, so its answer is handled as a keyword rather than a place.
			chooseAddress(mTrafficType == 1, mTrafficType == 1 ? RequestcodeCofig.REQUESTCODE_CHOOSE_ADDRESS_SEARCH
					: RequestcodeCofig.REQUESTCODE_CHOOSE_ADDRESS_END);
			break;
		case R.id.traffic_map_btn_route:
			planRoute();
			break;
		}
	}

	private void chooseAddress(boolean isSearch, int requestCode) {
		mActivity.startActivityForResult(new Intent(mActivity, ChooseAddressActivity.class).putExtra(PubConfig.IS_SEARCH, isSearch),
				requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled choices change nothing, and the intent data is read only after this check.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case RequestcodeCofig.REQUESTCODE_CHOOSE_ADDRESS_SEARCH:
			String content = data.getStringExtra("search_content");
			mTvEnd.setText(content);
			// Searches in the saved city_name, or in 福州市 when none is saved, and asks for the
			// first page of results.
			mPoiSearch.searchInCity(new PoiCitySearchOption().city(AppConfig.getString("city_name", "福州市"))
					.keyword(content).pageNum(0));
			break;
		case RequestcodeCofig.REQUESTCODE_CHOOSE_ADDRESS_START:
			mStart = (PoiInfoBean) data.getSerializableExtra("poiInfoBean");
			mTvStart.setText(mStart.getName());
			break;
		case RequestcodeCofig.REQUESTCODE_CHOOSE_ADDRESS_END:
			mEnd = (PoiInfoBean) data.getSerializableExtra("poiInfoBean");
			mTvEnd.setText(mEnd.getName());
			break;
		case RequestcodeCofig.REQUESTCODE_BUS_LIST:
			// Shows the bus at the returned index in mBusList, or the first bus when no index
			// comes back, followed by the route text sent back.
			mTvMap.setText(mBusList.get(data.getIntExtra("bus_index", 0)).getVehicleInfo() + "\n"
					+ data.getStringExtra(PubConfig.BUS_CONTENT));
			break;
		}
	}

	/** From the chosen start, or from the user's location, to the chosen end. */
	private void planRoute() {
		// A missing end stops here with a toast, before any location lookup.
		if (mEnd == null) {
			ToastUtil.showToast(mActivity, "请选择终点");
			return;
		}
		if (mStart != null) {
			planRoute(PlanNode.withCityNameAndPlaceName(mStart.getCityName(), mStart.getName()));
			return;
		}
		// No start was chosen, so the current location is fetched first and the search runs in the
		// success callback; a failure only shows its message.
		BaiduLocationHelp.getLocation2Map(mActivity, new CustomBaiduLocation.OnGetLoactionResultListener() {
			@Override
			public void onSucessResult(BDLocation location) {
				planRoute(PlanNode.withLocation(new LatLng(location.getLatitude(), location.getLongitude())));
			}

			@Override
			public void onFailureResult(String failureInfo) {
				ToastUtil.showToast(mActivity, failureInfo);
			}
		});
	}

	private void planRoute(PlanNode from) {
		PlanNode to = PlanNode.withCityNameAndPlaceName(mEnd.getCityName(), mEnd.getName());
		mTvMap.setText("正在查询路线…");
		// Type 2 searches transit and type 3 driving; any other type falls through to walking.
		if (mTrafficType == 2) {
			mRouteSearch.transitSearch(new TransitRoutePlanOption().from(from).to(to));
		} else if (mTrafficType == 3) {
			mRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(from).to(to));
		} else {
			mRouteSearch.walkingSearch(new WalkingRoutePlanOption().from(from).to(to));
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			mTvMap.setText("没有找到路线");
			return;
		}
		// Each answer replaces the list with one BusBean per route line, holding its title,
		// distance, duration and instructions.
		mBusList = new ArrayList<BusBean>();
		for (RouteLine line : result.getRouteLines()) {
			BusBean bus = new BusBean();
			bus.setVehicleInfo(line.getTitle());
			bus.setDistance(line.getDistance());
			bus.setDuration(line.getDuration());
			bus.setContent(line.getInstructions());
			mBusList.add(bus);
		}
		mTvMap.setText("");
		// The list goes to BusListActivity as an ArrayList, and its answer comes back to
		// onActivityResult under REQUESTCODE_BUS_LIST.
		mActivity.startActivityForResult(new Intent(mActivity, BusListActivity.class)
				.putExtra("bus_list", (ArrayList<BusBean>) mBusList), RequestcodeCofig.REQUESTCODE_BUS_LIST);
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		showRoute(result, result.getRouteLines());
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		showRoute(result, result.getRouteLines());
	}

	/**
	 * Shared by the driving and walking answers: on success only the first route line is shown, as
	 * its instructions followed by the distance and approximate time formatted by Tools.
	 */
	private void showRoute(SearchResult result, List<RouteLine> lines) {
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			mTvMap.setText("没有找到路线");
			return;
		}
		RouteLine line = lines.get(0);
		mTvMap.setText(line.getInstructions() + "\n" + Tools.getShowDistance(line.getDistance()) + "，约"
				+ Tools.secToTime(line.getDuration()));
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			mTvMap.setText("没有找到该地点");
			return;
		}
		// Shows only the first place found, with its name above its address.
		PoiInfo poi = result.getAllPoi().get(0);
		mTvMap.setText(poi.name + "\n" + poi.address);
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	/**
	 * Releases both search objects; they are created in initView, so this must not run before it.
	 */
	public void onDestroy() {
		mPoiSearch.destroy();
		mRouteSearch.destroy();
	}
}
