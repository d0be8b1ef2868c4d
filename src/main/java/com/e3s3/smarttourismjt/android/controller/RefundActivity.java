/*
 * Runs the refund flow for one order. RefundView receives the order number from the intent, and
 * two actions are registered: one for the item-type list and one for submitting the refund order.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.ItemTypeBean;
import com.e3s3.smarttourismjt.android.model.bean.response.RefundBean;
import com.e3s3.smarttourismjt.android.view.RefundView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 退款
 */
public class RefundActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		// The order number is the only intent data read here, and it is null if ORDER_NO was not
		// set.
		return new RefundView(this, getIntent().getStringExtra(PubConfig.ORDER_NO));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Action GET_ITEM_BY_TYPE returns a list of ItemTypeBean and action REFUND_ORDER a single
		// RefundBean; each needs its own TypeReference.
		register(new ActionAsync<ResponseBean<List<ItemTypeBean>>>(ActionIdConfig.GET_ITEM_BY_TYPE, new TypeReference<ResponseBean<List<ItemTypeBean>>>() {
		}));
		register(new ActionAsync<ResponseBean<RefundBean>>(ActionIdConfig.REFUND_ORDER, new TypeReference<ResponseBean<RefundBean>>() {
		}));
	}
}
