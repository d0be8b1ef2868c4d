/*
 * Shows the details of one order, identified by the order number from the intent. Two actions are
 * registered: one loads the order detail and one updates the order status.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderDetailBean;
import com.e3s3.smarttourismjt.android.view.OrderManagementDetailView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.codehaus.jackson.type.TypeReference;

/**
 * 订单管理详情
 */
public class OrderManagementDetailActivity extends AbsActivity {
	@Override
	protected AbsView getBaseView() {
		// A launch without the ORDER_NO extra hands the view a null order number, which is passed
		// on unchecked.
		return new OrderManagementDetailView(this, getIntent().getStringExtra(PubConfig.ORDER_NO));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Action GET_ORDER_BY_NO loads an OrderDetailBean; action UPDATE_ORDER_STATUS returns only
		// a string.
		register(new ActionAsync<ResponseBean<OrderDetailBean>>(ActionIdConfig.GET_ORDER_BY_NO, new TypeReference<ResponseBean<OrderDetailBean>>() {
		}));
		register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.UPDATE_ORDER_STATUS, new TypeReference<ResponseBean<String>>() {
		}));
	}
}
