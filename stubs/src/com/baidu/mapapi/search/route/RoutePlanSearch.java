/*
 * Stand-in for the Baidu map SDK's route search (a map service that is not rebuilt here): it finds
 * the two ends (a place is looked up in stubs/data/pois.json) and plans from the distance between
 * them, the road taken as 1.3 times the straight line: walking at 1.2 m/s, driving at 30 km/h,
 * and three transit plans at 15 km/h with 10 minutes of walking and waiting each. Results come on
 * the main thread; an end that can't be found gives RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

	private static final String[] TRANSIT_PLANS = { "公交直达", "公交换乘", "公交+步行" };

	private OnGetRoutePlanResultListener mListener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		mListener = listener;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		final List<RouteLine> lines = plan(option, 1.2, "步行", 1);
		PoiStore.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onGetWalkingRouteResult(new WalkingRouteResult(lines));
				}
			}
		});
		return true;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		final List<RouteLine> lines = plan(option, 30 / 3.6, "驾车", 1);
		PoiStore.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onGetDrivingRouteResult(new DrivingRouteResult(lines));
				}
			}
		});
		return true;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		final List<RouteLine> lines = plan(option, 15 / 3.6, null, TRANSIT_PLANS.length);
		PoiStore.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onGetTransitRouteResult(new TransitRouteResult(lines));
				}
			}
		});
		return true;
	}

	public void destroy() {
		mListener = null;
	}

	/** count plans at the speed (m/s), null when an end can't be found. */
	private static List<RouteLine> plan(RoutePlanOption<?> option, double speed, String mode, int count) {
		LatLng from = locate(option.from);
		LatLng to = locate(option.to);
		if (from == null || to == null) {
			return null;
		}
		int distance = (int) (DistanceUtil.getDistance(from, to) * 1.3);
		List<RouteLine> lines = new ArrayList<RouteLine>();
		for (int i = 0; i < count; i++) {
			int length = distance + distance * i / 10;
			int time = (int) (length / speed) + (mode == null ? 600 + 300 * i : 0);
			String title = mode == null ? TRANSIT_PLANS[i] : mode;
			lines.add(new RouteLine(title, length, time, "从" + name(option.from) + title + "到" + name(option.to)));
		}
		return Collections.unmodifiableList(lines);
	}

	private static LatLng locate(PlanNode node) {
		if (node == null || node.location != null) {
			return node == null ? null : node.location;
		}
		List<PoiInfo> found = PoiStore.find(node.name, node.city);
		return found.isEmpty() ? null : found.get(0).location;
	}

	private static String name(PlanNode node) {
		return node.name == null ? "我的位置" : node.name;
	}
}
