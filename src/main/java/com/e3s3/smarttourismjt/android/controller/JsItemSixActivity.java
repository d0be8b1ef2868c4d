/*
 * Builds a JsMainView from the launching intent's JsApi and title extras, then calls initView in
 * onBaseCreate. It registers no actions. Its code matches the other JsMainView activities, so the
 * intent decides what this screen shows.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.model.bean.response.JsApi;
import com.e3s3.smarttourismjt.android.view.JsMainView;
import com.e3s3.smarttourismjt.common.config.PubConfig;

/**
 * 详情界面
 * 
 *
 */
public class JsItemSixActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		// jsApi stays null without a PubConfig.JS_API extra; the title may also be null.
		JsApi jsApi = null;
		if(getIntent().getSerializableExtra(PubConfig.JS_API) != null) {
			jsApi = (JsApi) getIntent().getSerializableExtra(PubConfig.JS_API);
		}
		// The view is built with whatever the intent carries; no default is filled in for a
		// missing title or API object.
		return new JsMainView(this, jsApi,getIntent().getStringExtra(PubConfig.TITLE));
	}

	@Override
	protected void onBaseCreate(Bundle arg0) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {

	}
}
