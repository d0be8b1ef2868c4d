package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;
import com.e3s3.smarttourismjt.android.view.ModeOfPaymentView;

import org.codehaus.jackson.type.TypeReference;

/**
 * 支付方式
 */
public class ModeOfPaymentActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		// orderNo and orderSellerBean come from the launching intent; each is null if the caller
		// did not put it there.
		return new ModeOfPaymentView(this, getIntent().getStringExtra("orderNo"), (OrderSellerBean) getIntent().getSerializableExtra("orderSellerBean"));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Registers actions 52 and 71, whose replies are both parsed as a ResponseBean of String.
		register(new ActionAsync<ResponseBean<String>>(52, new TypeReference<ResponseBean<String>>() {
		}));
		register(new ActionAsync<ResponseBean<String>>(71, new TypeReference<ResponseBean<String>>() {
		}));
	}
}
