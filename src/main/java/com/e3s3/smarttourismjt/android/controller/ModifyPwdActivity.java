package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.view.ModifyPwdView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import org.codehaus.jackson.type.TypeReference;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends AbsActivity {
	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected AbsView getBaseView() {
		// The view takes no intent extras, so this screen needs no arguments from its caller.
		return new ModifyPwdView(this);
	}

	@Override
	protected void setUpViewAction() {
		// The anonymous TypeReference keeps the generic reply type, so Jackson can parse action
		// UPDATE_PASSWORD's ResponseBean of String.
		register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.UPDATE_PASSWORD, new TypeReference<ResponseBean<String>>(){}));
	}
}
