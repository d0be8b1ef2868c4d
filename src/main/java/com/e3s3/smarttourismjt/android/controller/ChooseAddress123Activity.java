/*
 * Region picker whose content comes from ChooseAddress123View. It reads no intent data and
 * registers GET_DAF_DATA with a list-of-regions response type.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionBean;
import com.e3s3.smarttourismjt.android.view.ChooseAddress123View;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * @function：地区选择界面
 */
public class ChooseAddress123Activity extends AbsActivity {



	@Override
	protected AbsView getBaseView() {
		return new ChooseAddress123View(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	/**
	 * Action GET_DAF_DATA returns a list of regions, kept typed as List<RegionBean> by the
	 * TypeReference.
	 */
	@Override
	protected void setUpViewAction() {
		// The empty braces make the anonymous TypeReference subclass. That subclass records
		// ResponseBean<List<RegionBean>> for parsing.
		register(new ActionAsync<ResponseBean<List<RegionBean>>>(ActionIdConfig.GET_DAF_DATA, new TypeReference<ResponseBean<List<RegionBean>>>() { }));
	}

}
