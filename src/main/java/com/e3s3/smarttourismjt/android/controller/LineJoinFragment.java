/*
 * Fragment for the travelling-group tab of a line. Its view is built with the "travel_style" int
 * argument, filled from the "info_bean" argument on creation, and filled again when dataComplete
 * delivers a new LineDetailInfoBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsFragmentView;
import com.e3s3.smarttourismjt.android.model.bean.response.LineDetailInfoBean;
import com.e3s3.smarttourismjt.android.view.LineJoinFragmentView;

/**
 * 同行团队
 * 
 *
 */
public class LineJoinFragment extends BaseLineFragment{

	@Override
	protected AbsFragmentView getBaseView() {
		// getInt returns 0 when the "travel_style" key is absent.
		int typeId = getArguments().getInt("travel_style");
		return new LineJoinFragmentView(this, typeId);
	}
	
	@Override
	protected void onBaseCreate(Bundle arg0) {
		Bundle data = getArguments();
		((LineJoinFragmentView) mBaseView).setContent((LineDetailInfoBean) data.getSerializable("info_bean"));
		initView(-10002);
	}

	/**
	 * The bean given here replaces the content that was set from the arguments.
	 */
	@Override
	public void dataComplete(LineDetailInfoBean detailInfoBean) {
		((LineJoinFragmentView) mBaseView).setContent(detailInfoBean);
	}
}
