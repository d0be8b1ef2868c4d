/*
 * AbsActivity.onCreate builds LineDetailView from the intent extras. It then registers
 * GET_LINE_DETAIL_INFO, parsed into ResponseBean<LineDetailInfoBean>, and finally calls
 * onBaseCreate.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.LineDetailInfoBean;
import com.e3s3.smarttourismjt.android.view.LineDetailView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import org.codehaus.jackson.type.TypeReference;

/**
 * 线路详情: the line of the "line_id" extra, its joining details in a LineJoinFragment of the
 * "travel_style" extra.
 */
public class LineDetailActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		// Absent extras give a null line id and a travel style of 0.
		return new LineDetailView(this, getIntent().getStringExtra("line_id"), getIntent().getIntExtra("travel_style", 0));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		// The view gets an empty ResponseBean under id -10000 at once, before any request.
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// The anonymous TypeReference subclass keeps the generic type for Jackson.
		register(new ActionAsync<ResponseBean<LineDetailInfoBean>>(ActionIdConfig.GET_LINE_DETAIL_INFO, new TypeReference<ResponseBean<LineDetailInfoBean>>() {
		}));
	}
}
