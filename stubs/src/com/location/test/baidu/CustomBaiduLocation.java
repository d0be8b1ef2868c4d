/*
 * Stand-in for the maker's Baidu location wrapper (no registry serves it): its result callback,
 * spelled as the app spells it.
 */
package com.location.test.baidu;

import com.baidu.location.BDLocation;

public class CustomBaiduLocation {

	public interface OnGetLoactionResultListener {
		void onSucessResult(BDLocation location);

		void onFailureResult(String failureInfo);
	}
}
