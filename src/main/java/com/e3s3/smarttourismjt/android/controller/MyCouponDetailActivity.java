package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.MyCouponBean;
import com.e3s3.smarttourismjt.android.view.MyCouponDetailView;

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
		// state falls back to 0 when the intent lacks it; couponId and userCouponID are null if
		// absent.
		return new MyCouponDetailView(this, getIntent().getIntExtra("state", 0), getIntent().getStringExtra("couponId"), getIntent().getStringExtra("userCouponID"));
	}

	@Override
	protected void setUpViewAction() {
		// Action 68 returns a full MyCouponBean, while action 69 returns only a string.
		register(new ActionAsync<ResponseBean<MyCouponBean>>(68, new TypeReference<ResponseBean<MyCouponBean>>() {
		}));
		register(new ActionAsync<ResponseBean<String>>(69, new TypeReference<ResponseBean<String>>() {
		}));
	}

}
