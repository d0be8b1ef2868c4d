/*
 * Hosts PayUrlView, which is set up entirely from the intent: a type, a title flag and a URL. No
 * actions are registered.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.PayUrlView;
import com.e3s3.smarttourismjt.common.config.PubConfig;

/**
 * 支付链接
 */
public class PayUrlActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		// If an extra is missing, the type falls back to PubConfig.TYPE_RECHARGE, the title flag
		// to false and the URL to null.
		return new PayUrlView(this, getIntent().getIntExtra(PubConfig.TYPE, PubConfig.TYPE_RECHARGE), getIntent().getBooleanExtra(PubConfig.IS_SHOW_TITLE,false), getIntent().getStringExtra(PubConfig.URL));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
	}
}
