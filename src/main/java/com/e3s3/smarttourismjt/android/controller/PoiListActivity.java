/*
 * Hosts PoiListView, passing it the "poi_content" string extra, and forwards onDestroy to the
 * view.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.PoiListView;

/**
 * PoiList
 */
public class PoiListActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		// The key is a literal rather than a PubConfig constant, so callers must use exactly
		// "poi_content"; a missing extra gives null.
		return new PoiListView(this, getIntent().getStringExtra("poi_content"));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {

	}

	@Override
	protected void onDestroy() {
		((PoiListView) mBaseView).onDestroy();
		super.onDestroy();
	}
}
