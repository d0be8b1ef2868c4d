/*
 * Shows the About screen: onBaseCreate calls initView(-10000), getBaseView supplies an AboutView,
 * and setUpViewAction registers no actions.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.AboutView;

/**
 * @function：关于
 */
public class AboutActivity extends AbsActivity{

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected AbsView getBaseView() {
		return new AboutView(this);
	}

	@Override
	protected void setUpViewAction() {

	}
}
