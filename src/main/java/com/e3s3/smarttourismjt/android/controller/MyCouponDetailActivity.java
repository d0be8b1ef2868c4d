/*
 * Shows one user coupon. The view gets a state flag and two coupon ids from the intent, and the
 * activity registers the asynchronous actions that load the coupon and give it up, each with its
 * own reply type.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.MyCouponBean;
import com.e3s3.smarttourismjt.android.view.MyCouponDetailView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.codehaus.jackson.type.TypeReference;

/**
 * 优惠券详情
 */
public class MyCouponDetailActivity extends AbsActivity {

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected AbsView getBaseView() {
		// The state extra falls back to 0 when absent, and either id extra is null if the caller
		// did not set it.
		return new MyCouponDetailView(this, getIntent().getIntExtra(PubConfig.State, 0), getIntent().getStringExtra(PubConfig.COUPON_ID), getIntent().getStringExtra(PubConfig.USER_COUPON_ID));
	}

	@Override
	protected void setUpViewAction() {
		// Action GET_USER_COUPON_BY_ID returns a full MyCouponBean, while action
		// GIVE_UP_USER_COUPON returns only a string.
		register(new ActionAsync<ResponseBean<MyCouponBean>>(ActionIdConfig.GET_USER_COUPON_BY_ID, new TypeReference<ResponseBean<MyCouponBean>>() {
		}));
		register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.GIVE_UP_USER_COUPON, new TypeReference<ResponseBean<String>>() {
		}));
	}

}
