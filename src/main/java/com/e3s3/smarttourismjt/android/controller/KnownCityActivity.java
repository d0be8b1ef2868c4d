/*
 * Hosts the city information screen with KnownCityView and registers one action whose response is
 * parsed as a single KnownCityInfoBean rather than a list.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.KnownCityInfoBean;
import com.e3s3.smarttourismjt.android.view.KnownCityView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import org.codehaus.jackson.type.TypeReference;

public class KnownCityActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		return new KnownCityView(this);
	}

	@Override
	protected void onBaseCreate(Bundle arg0) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// The anonymous TypeReference keeps the full generic type, so results arrive as
		// ResponseBean of KnownCityInfoBean.
		register(new ActionAsync<>(ActionIdConfig.GET_CITY_INFO,
				new TypeReference<ResponseBean<KnownCityInfoBean>>() {
				}));
	}

}
