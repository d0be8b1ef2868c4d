/*
 * Stand-in for the Baidu map SDK's suggestion search: the names of the stand-in's places (stubs/
 * data/pois.json) in the city that hold the typed text, answered on the main thread.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

	private OnGetSuggestionResultListener mListener;

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		mListener = listener;
	}

	public boolean requestSuggestion(SuggestionSearchOption option) {
		final List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
		for (PoiInfo info : PoiStore.find(option.mKeyword, option.mCity)) {
			SuggestionResult.SuggestionInfo suggestion = new SuggestionResult.SuggestionInfo();
			suggestion.key = info.name;
			suggestions.add(suggestion);
		}
		PoiStore.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onGetSuggestionResult(new SuggestionResult(suggestions));
				}
			}
		});
		return true;
	}

	public void destroy() {
		mListener = null;
	}
}
