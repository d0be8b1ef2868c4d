/*
 * Hosts the parking-point list. The view is built without intent data, and one action fetches the
 * parks as a list of ParkBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.ParkBean;
import com.e3s3.smarttourismjt.android.view.ParkListView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 停车点列表
 */
public class ParkListActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		return new ParkListView(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		register(new ActionAsync<ResponseBean<List<ParkBean>>>(ActionIdConfig.V_PARK_INFO, new TypeReference<ResponseBean<List<ParkBean>>>() {
		}));
	}

	/**
	 * ParkListView gets its own onDestroy before super.onDestroy runs. The cast relies on
	 * mBaseView holding the ParkListView that getBaseView returned.
	 */
	@Override
	protected void onDestroy() {
		((ParkListView) mBaseView).onDestroy();
		super.onDestroy();
	}
}
