/*
 * Hosts OldFirmView with no intent data and no registered actions: getBaseView supplies the view,
 * onBaseCreate calls initView, and setUpViewAction does nothing.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.OldFirmView;

/**
 * 老板商家信息
 */
public class OldFirmActivity extends AbsActivity {
	/**
	 * 获取当前运行的View对象
	 *
	 * @return View
	 */
	@Override
	protected AbsView getBaseView() {
		return new OldFirmView(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {

	}
}
