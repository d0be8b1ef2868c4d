package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.NewsListBean;
import com.e3s3.smarttourismjt.android.view.InfosListView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 资讯列表
 */
public class NewsListActivity extends AbsActivity {
	@Override
	protected AbsView getBaseView() {
		// This activity builds an InfosListView, not a view named after the activity.
		return new InfosListView(this);
	}
	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// Action GET_NEWS_LIST_INFO expects a list of NewsListBean in the ResponseBean; the
		// TypeReference subclass keeps that list type for Jackson.
		register(new ActionAsync<ResponseBean<List<NewsListBean>>>(ActionIdConfig.GET_NEWS_LIST_INFO, new TypeReference<ResponseBean<List<NewsListBean>>>(){}));
	}
}
