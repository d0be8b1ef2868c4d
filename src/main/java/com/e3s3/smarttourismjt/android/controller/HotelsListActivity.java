/*
 * Hosts the hotel list screen with HotelsNewListView; it reads no intent data and registers one
 * action whose response is parsed as a list of HotelsListBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelsListBean;
import com.e3s3.smarttourismjt.android.view.HotelsNewListView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 酒店列表
 * 
 *
 */
public class HotelsListActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		return new HotelsNewListView(this);
	}

	@Override
	protected void onBaseCreate(Bundle arg0) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// The anonymous TypeReference subclass keeps the generic list type at runtime, so Jackson
		// builds HotelsListBean elements rather than plain maps.
		register(new ActionAsync<>(ActionIdConfig.GET_HOTELS_LIST_INFO,
				new TypeReference<ResponseBean<List<HotelsListBean>>>() {
				}));
	}
}
