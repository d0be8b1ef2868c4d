/*
 * Hosts the user's coupon list: it builds MyCouponListView and calls initView, and setUpViewAction
 * is left empty, so no actions are registered here.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.MyCouponListView;

/**
 * 我的优惠券列表
 */
public class MyCouponListActivity extends AbsActivity {
	@Override
	protected AbsView getBaseView() {
		return new MyCouponListView(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {

	}
}
