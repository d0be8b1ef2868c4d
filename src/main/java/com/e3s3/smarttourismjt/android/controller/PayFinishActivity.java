/*
 * Shows the end of a payment. PayFinishView gets the order number and seller bean from the intent,
 * and no actions are registered.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;
import com.e3s3.smarttourismjt.android.view.PayFinishView;
import com.e3s3.smarttourismjt.common.config.PubConfig;

/**
 * 支付结束
 */
public class PayFinishActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		// Either extra is null when absent, and the seller cast accepts null.
		return new PayFinishView(this, getIntent().getStringExtra(PubConfig.ORDER_NO), (OrderSellerBean) getIntent().getSerializableExtra(PubConfig.ORDER_SELLER_BEAN));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {

	}
}
