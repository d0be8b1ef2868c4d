/*
 * Address picker backed by ChooseAddressView. It opens in search mode when the IS_SEARCH extra is
 * true, which is false by default. In onDestroy, the view's own onDestroy runs before
 * super.onDestroy.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.ChooseAddressView;
import com.e3s3.smarttourismjt.common.config.PubConfig;

/**
 * @function：地址选择界面
 */
public class ChooseAddressActivity extends AbsActivity{

	@Override
	protected AbsView getBaseView() {
		return new ChooseAddressView(this,getIntent().getBooleanExtra(PubConfig.IS_SEARCH, false));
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
        ((ChooseAddressView)mBaseView).onDestroy();
        super.onDestroy();
    }
}
