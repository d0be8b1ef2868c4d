/*
 * Guide screen whose content comes from AppGuideView_New. onBaseCreate calls initView(-10000), and
 * setUpViewAction registers no actions for this activity.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.AppGuideView_New;

/**
 * @function：引导页面的界面
 */
public class AppGuideActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		return new AppGuideView_New(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
	}

}
