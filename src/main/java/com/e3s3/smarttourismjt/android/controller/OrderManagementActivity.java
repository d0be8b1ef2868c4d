package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderItemBean;
import com.e3s3.smarttourismjt.android.view.OrderManagementView;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 订单管理
 */
public class OrderManagementActivity extends AbsActivity {
	@Override
	protected AbsView getBaseView() {
		return new OrderManagementView(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Action 54 returns a list of OrderItemBean; changing this type changes how Jackson parses
		// the reply.
		register(new ActionAsync<ResponseBean<List<OrderItemBean>>>(54, new TypeReference<ResponseBean<List<OrderItemBean>>>() {
		}));
	}
}
