/*
 * Welcome screen shown through AppStartView that intercepts the back key. A back press calls
 * cancel on the view and then exits the app through ProjectApp. All other key events go to the
 * default dispatch.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;
import android.view.KeyEvent;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.AppStartView;
import com.e3s3.smarttourismjt.app.ProjectApp;

/**
 * @function：欢迎界面
 */
public class AppStartActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		return new AppStartView(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;

		// Only the key-down of a back press triggers the exit; the matching key-up falls through
		// to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
		        && event.getAction() == KeyEvent.ACTION_DOWN) {	// 拦截返回键点击事件
			((AppStartView) mBaseView).cancel();
			ProjectApp.getProjectInstance().exit();
		} else {
			handled = super.dispatchKeyEvent(event);
		}

		// Stays false on the back-press path, so that event is reported as unhandled.
		return handled;
	}
}
