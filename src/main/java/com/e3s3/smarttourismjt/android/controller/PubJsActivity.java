/*
 * Shows a list screen whose PubJsView is built from a JS_ID and a TITLE taken from the intent. Its
 * single registered action fetches a list of RegionalBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionalBean;
import com.e3s3.smarttourismjt.android.view.PubJsView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 公厕列表
 */
public class PubJsActivity extends AbsActivity {
	@Override
	protected AbsView getBaseView() {
		// Both extras are read as strings and are null if the caller left them out.
		return new PubJsView(this, getIntent().getStringExtra(PubConfig.JS_ID), getIntent().getStringExtra(PubConfig.TITLE));
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Action GET_TEMPLATE_SORT_BY_SUP_SORT_ID returns a list of RegionalBean; the TypeReference
		// keeps that list type for Jackson.
		register(new ActionAsync<ResponseBean<List<RegionalBean>>>(ActionIdConfig.GET_TEMPLATE_SORT_BY_SUP_SORT_ID, new TypeReference<ResponseBean<List<RegionalBean>>>() {
		}));

	}
}
