/*
 * Stand-in for the Baidu map SDK's driving route result (no registry serves the SDK as a jar).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {

	private final List<RouteLine> mRouteLines;

	DrivingRouteResult(List<RouteLine> routeLines) {
		mRouteLines = routeLines;
		error = routeLines == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
	}

	public List<RouteLine> getRouteLines() {
		return mRouteLines;
	}
}
