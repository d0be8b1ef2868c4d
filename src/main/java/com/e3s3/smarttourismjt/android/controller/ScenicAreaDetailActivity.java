/*
 * Shows one scenic area and keeps its rating in step with star changes posted on EventBus.
 * onBaseCreate subscribes to DataChangedEvent, reads the area id from the intent and hands it to
 * the view before initView. Three actions fetch the detail and the album list and add a praise.
 * Each event updates the app-wide comment star map and the view's rating, and the subscription
 * ends in onDestroy.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.AlbumsListBean;
import com.e3s3.smarttourismjt.android.model.biz.ScenicAreaBiz;
import com.e3s3.smarttourismjt.android.model.event.DataChangedEvent;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.view.ScenicAreaDetailView;
import com.e3s3.smarttourismjt.app.ProjectApp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class ScenicAreaDetailActivity extends AbsActivity {

	private ScenicAreaBiz mScenicAreaBiz;
	
	@Override
	protected AbsView getBaseView() {
		return new ScenicAreaDetailView(this);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		EventBus.getDefault().register(this, DataChangedEvent.class);
		mScenicAreaBiz = new ScenicAreaBiz();
		String id = getIntent().getStringExtra(PubConfig.ScenicId); 

		((ScenicAreaDetailView)mBaseView).setInfo(id);
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		register(new ActionAsync<ResponseBean<ScenicAreaBean>>(ActionIdConfig.GET_SCENIC_SPOT_DETAIL, new TypeReference<ResponseBean<ScenicAreaBean>>(){}));
		register(new ActionAsync<ResponseBean<List<AlbumsListBean>>>(ActionIdConfig.GET_ALBUMS_LIST_INFO, new TypeReference<ResponseBean<List<AlbumsListBean>>>(){}));
	    register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.ADD_PRAISE, new TypeReference<ResponseBean<String>>(){}));
	}
	/**
	 * EventBus calls this on the main thread, so the view can be touched directly. The star is
	 * stored under the event's id, overwriting any earlier value for that id.
	 */
	public void onEventMainThread(DataChangedEvent event){
		float star = event.getStar();
		ProjectApp.getProjectInstance().getCommentStarsMap().put(event.getId(), star);
		((ScenicAreaDetailView)mBaseView).setRating(star);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
