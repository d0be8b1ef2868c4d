/*
 * Hosts the order management list. getBaseView builds OrderManagementView with no intent data,
 * onBaseCreate calls initView, and setUpViewAction registers the one asynchronous action that
 * loads the order list as a list of OrderItemBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderItemBean;
import com.e3s3.smarttourismjt.android.view.OrderManagementView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 订单管理
 */
public class OrderManagementActivity extends AbsActivity {
	@Override
	protected AbsView getBaseView() {
		// No extras are read from the intent, so a caller can open this screen without arguments.
		return new OrderManagementView(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Action GET_ORDER_LIST returns a list of OrderItemBean; changing this type changes how
		// Jackson parses the reply.
		register(new ActionAsync<ResponseBean<List<OrderItemBean>>>(ActionIdConfig.GET_ORDER_LIST, new TypeReference<ResponseBean<List<OrderItemBean>>>() {
		}));
	}
}
