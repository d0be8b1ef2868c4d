/*
 * Builds a JsPubView from the title and URL intent extras and calls initView. Unlike the
 * JsMainView screens, it takes a URL and no JsApi object, and it registers no actions.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.JsPubView;
import com.e3s3.smarttourismjt.common.config.PubConfig;

/**
 * 详情界面
 * 
 *
 */
public class JsPubActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		// Either extra is null if absent, and it is passed to the view unchanged.
		return new JsPubView(this,getIntent().getStringExtra(PubConfig.TITLE),getIntent().getStringExtra(PubConfig.URL));
	}

	@Override
	protected void onBaseCreate(Bundle arg0) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {

	}
}
