/*
 * Stand-in for the Baidu map SDK's suggestion callback (no registry serves the SDK as a jar).
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
	void onGetSuggestionResult(SuggestionResult result);
}
