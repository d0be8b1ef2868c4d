/*
 * Stand-in for the Baidu map SDK's place search: it searches the stand-in's own place list
 * (stubs/data/pois.json) by keyword, within a radius sorted by distance or within a city, a page
 * at a time, and answers on the main thread.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

	private static final int CITY_PAGE_CAPACITY = 10;

	private OnGetPoiSearchResultListener mListener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		mListener = listener;
	}

	public boolean searchNearby(final PoiNearbySearchOption option) {
		List<PoiInfo> near = new ArrayList<PoiInfo>();
		for (PoiInfo info : PoiStore.find(option.mKeyword, null)) {
			if (DistanceUtil.getDistance(option.mLocation, info.location) <= option.mRadius) {
				near.add(info);
			}
		}
		Collections.sort(near, new Comparator<PoiInfo>() {
			@Override
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(DistanceUtil.getDistance(option.mLocation, a.location),
						DistanceUtil.getDistance(option.mLocation, b.location));
			}
		});
		deliver(PoiStore.page(near, option.mPageNum, option.mPageCapacity));
		return true;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		deliver(PoiStore.page(PoiStore.find(option.mKeyword, option.mCity), option.mPageNum, CITY_PAGE_CAPACITY));
		return true;
	}

	private void deliver(final List<PoiInfo> pois) {
		PoiStore.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onGetPoiResult(new PoiResult(pois));
				}
			}
		});
	}

	public void destroy() {
		mListener = null;
	}
}
