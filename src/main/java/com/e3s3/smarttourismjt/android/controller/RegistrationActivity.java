package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.android.view.RegistrationView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import org.codehaus.jackson.type.TypeReference;

/**
 * 设置密码
 */
public class RegistrationActivity extends AbsActivity {
	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected AbsView getBaseView() {
		// The view takes no intent extras.
		return new RegistrationView(this);
	}

	@Override
	protected void setUpViewAction() {
		// Action REGISTER replies with a LoginInfoBean rather than a plain string, so its
		// TypeReference differs from other actions.
		register(new ActionAsync<ResponseBean<LoginInfoBean>>(ActionIdConfig.REGISTER, new TypeReference<ResponseBean<LoginInfoBean>>(){}));
	}
}
