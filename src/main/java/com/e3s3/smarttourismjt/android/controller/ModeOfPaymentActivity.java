/*
 * Shows the payment-method screen for one order. The view is built from the order number and the
 * OrderSellerBean passed in the launching intent. Two asynchronous actions are registered for the
 * order's confirm and WAP-pay requests.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;
import com.e3s3.smarttourismjt.android.view.ModeOfPaymentView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.codehaus.jackson.type.TypeReference;

/**
 * 支付方式
 */
public class ModeOfPaymentActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		// Both values come from intent extras. A missing order number gives null, and a missing
		// seller extra casts null to OrderSellerBean without error.
		return new ModeOfPaymentView(this, getIntent().getStringExtra(PubConfig.ORDER_NO), (OrderSellerBean) getIntent().getSerializableExtra(PubConfig.ORDER_SELLER_BEAN));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Registers actions CONFIRM_ORDER and ORDER_PAY_WAP, whose replies are both parsed as a
		// ResponseBean of String.
		register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.CONFIRM_ORDER, new TypeReference<ResponseBean<String>>() {
		}));
		register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.ORDER_PAY_WAP, new TypeReference<ResponseBean<String>>() {
		}));
	}
}
