/*
 * Shows order information for the items passed in as a buy list and registers the actions that
 * fetch the order seller and add the order. It also closes itself when a payment-success broadcast
 * arrives. The receiver is created and registered in onBaseCreate and unregistered in onDestroy,
 * so those two steps must stay paired.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.CartItemBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;
import com.e3s3.smarttourismjt.android.view.OrderInfoView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 订单信息
 */
public class OrderInfoActivity extends AbsActivity {
	/**
	 * 动态注册广播
	 */
	private BroadcastReceiver receiver;
	/**
	 * PayActivity listens for this same action string, so one broadcast with it finishes both
	 * screens.
	 */
	public static final String ZF_SUCCESS_ACTION = "zf_success";

	@Override
	protected AbsView getBaseView() {
		List<CartItemBean> cartItemBeanList = null;
		// The buy list is optional: without the extra, OrderInfoView receives null rather than an
		// empty list. The cast is unchecked, so the extra must hold CartItemBean elements.
		if (getIntent().getSerializableExtra(PubConfig.BUY_LIST) != null) {
			cartItemBeanList = (List<CartItemBean>) getIntent().getSerializableExtra(PubConfig.BUY_LIST);
		}
		return new OrderInfoView(this, cartItemBeanList);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);

		/**
		 * 注册广播
		 */
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals(ZF_SUCCESS_ACTION)) {
					finish();
				}
			}
		};
		registerReceiver(receiver, new IntentFilter(ZF_SUCCESS_ACTION));
	}

	@Override
	protected void setUpViewAction() {
		register(new ActionAsync<ResponseBean<OrderSellerBean>>(ActionIdConfig.GET_ORDER_SELLER, new TypeReference<ResponseBean<OrderSellerBean>>() {
		}));
		register(new ActionAsync<ResponseBean<OrderBean>>(ActionIdConfig.ADD_ORDER, new TypeReference<ResponseBean<OrderBean>>() {
		}));
	}

	/**
	 * 销毁时取消注册广播
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
