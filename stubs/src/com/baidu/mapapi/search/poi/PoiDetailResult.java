/*
 * Stand-in for the Baidu map SDK's place detail result (no registry serves the SDK as a jar).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

	private String mName;
	private String mAddress;

	public String getName() {
		return mName;
	}

	public String getAddress() {
		return mAddress;
	}
}
