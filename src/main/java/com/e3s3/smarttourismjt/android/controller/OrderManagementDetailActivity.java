package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderDetailBean;
import com.e3s3.smarttourismjt.android.view.OrderManagementDetailView;

import org.codehaus.jackson.type.TypeReference;

/**
 * 订单管理详情
 */
public class OrderManagementDetailActivity extends AbsActivity {
	@Override
	protected AbsView getBaseView() {
		// orderNo is read from the intent and is null if the caller did not supply it.
		return new OrderManagementDetailView(this, getIntent().getStringExtra("orderNo"));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Action 55 loads an OrderDetailBean; action 77 returns only a string.
		register(new ActionAsync<ResponseBean<OrderDetailBean>>(55, new TypeReference<ResponseBean<OrderDetailBean>>() {
		}));
		register(new ActionAsync<ResponseBean<String>>(77, new TypeReference<ResponseBean<String>>() {
		}));
	}
}
