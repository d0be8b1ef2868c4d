/*
 * Hosts the scenic-area list page. ScenicNewListView is built with no intent data, initView is
 * called, and one action is registered that loads the areas as a list of ScenicAreaBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.view.ScenicNewListView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 景区列表页
 */
public class ScenicAreasListActivity extends AbsActivity {
	@Override
	protected AbsView getBaseView() {
		// The view class is ScenicNewListView, not a class named after this activity, so changes
		// to the list screen belong in that class.
		return new ScenicNewListView(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Action GET_SCENIC_AREAS_LIST_INFO returns a list of ScenicAreaBean;
		// ScenicSpotsDetailActivity registers the same id with the same type.
		register(new ActionAsync<ResponseBean<List<ScenicAreaBean>>>(ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO, new TypeReference<ResponseBean<List<ScenicAreaBean>>>() {
		}));
	}
}
