/*
 * Fragment that passes the "content" string from its arguments to KnownCityContentFragmentView and
 * then calls initView.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsFragment;
import com.e3s3.framework.AbsFragmentView;
import com.e3s3.smarttourismjt.android.view.fragment.KnownCityContentFragmentView;

public class KnownCityContentFragment extends AbsFragment {

	@Override
	protected AbsFragmentView getBaseView() {
		return new KnownCityContentFragmentView(this);
	}
	
	@Override
	protected void onBaseCreate(Bundle arg0) {
		// getArguments returns null for a fragment created without arguments, and the next line
		// would then throw.
		Bundle data = getArguments();
		((KnownCityContentFragmentView)mBaseView).setContent(data.getString("content"));
		initView(-10002);
	}

}
