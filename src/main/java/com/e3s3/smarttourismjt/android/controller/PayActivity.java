/*
 * Runs the payment screen for one order. PayView is built from the order number, amount and seller
 * bean in the intent, and account info is fetched through one registered action. The screen
 * finishes itself on the payment-success broadcast; it listens for
 * OrderInfoActivity.ZF_SUCCESS_ACTION, so one broadcast closes both that screen and this one.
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
import com.e3s3.smarttourismjt.android.model.bean.response.AccountInfoBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;
import com.e3s3.smarttourismjt.android.view.PayView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.codehaus.jackson.type.TypeReference;

/**
 * 支付
 */
public class PayActivity extends AbsActivity {
	/**
	 * 动态注册广播
	 */
	private BroadcastReceiver receiver;

	@Override
	protected AbsView getBaseView() {
		// A missing MONEY extra yields 0.0 and a missing seller extra yields null, and both go
		// straight to the view.
		return new PayView(this, getIntent().getStringExtra(PubConfig.ORDER_NO), getIntent().getDoubleExtra(PubConfig.MONEY, 0), (OrderSellerBean) getIntent().getSerializableExtra(PubConfig.ORDER_SELLER_BEAN));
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
				if (action.equals(OrderInfoActivity.ZF_SUCCESS_ACTION)) {
					finish();
				}
			}
		};
		registerReceiver(receiver, new IntentFilter(OrderInfoActivity.ZF_SUCCESS_ACTION));
	}

	@Override
	protected void setUpViewAction() {
		register(new ActionAsync<ResponseBean<AccountInfoBean>>(ActionIdConfig.GET_ACCOUNT_INFO, new TypeReference<ResponseBean<AccountInfoBean>>() {
		}));
	}

	/**
	 * 销毁时取消注册广播
	 */
	@Override
	protected void onDestroy() {
		// Unregistering pairs with the registerReceiver call in onBaseCreate and runs before
		// super.onDestroy.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
