/*
 * Shows a news detail page by passing the "InfoUrl" intent extra to InfosDetailView before
 * initView; it registers no actions.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.InfosDetailView;

/**
 * 资讯详情
 * 
 *
 */
public class InfosDetailActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		return new InfosDetailView(this);
	}

	@Override
	protected void onBaseCreate(Bundle arg0) {
		// This is null when the extra is missing and is passed to the view unchanged.
		String infoUrl = getIntent().getStringExtra("InfoUrl");
		
		
		((InfosDetailView)mBaseView).setInfoUrl(infoUrl);
		
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
	}
}
