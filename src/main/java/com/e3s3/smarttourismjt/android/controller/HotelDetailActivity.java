/*
 * Shows a hotel's detail screen. onBaseCreate reads the hotel bean, id, name and a from-nearby
 * flag from the launching intent, hands them to HotelDetailView and then calls initView.
 * setUpViewAction registers the album, room-list and praise actions with their response types.
 * While the activity is alive it receives DataChangedEvent from EventBus; each event stores its
 * star value in the app-wide comment stars map under the event id and updates the view's rating.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.Intent;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.AlbumsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelRoomsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelsListBean;
import com.e3s3.smarttourismjt.android.model.event.DataChangedEvent;
import com.e3s3.smarttourismjt.android.view.HotelDetailView;
import com.e3s3.smarttourismjt.app.ProjectApp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 酒店详情
 *
 */
public class HotelDetailActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		return new HotelDetailView(this);
	}

	@Override
	protected void onBaseCreate(Bundle arg0) {
		// The subscription covers only DataChangedEvent and is removed in onDestroy after
		// super.onDestroy.
		EventBus.getDefault().register(this, DataChangedEvent.class);
		Intent  intent=getIntent();
		
		
		// A missing extra gives false for the flag and null for the strings and the hotel, and
		// these values reach the view unchanged.
		boolean isFromMyNear=intent.getBooleanExtra("isFromMyNear", false);
		String id=intent.getStringExtra("Id");
		String name=intent.getStringExtra("Name");
		HotelsListBean hotel=(HotelsListBean)intent.getSerializableExtra("Hotel");
		
		
		((HotelDetailView)mBaseView).setHotel(hotel);
		((HotelDetailView)mBaseView).setInfo(isFromMyNear, id, name);
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		register(new ActionAsync<>(ActionIdConfig.GET_ALBUMS_LIST_INFO,new TypeReference<ResponseBean<List<AlbumsListBean>>>() {}));
		register(new ActionAsync<>(ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO,new TypeReference<ResponseBean<HotelRoomsListBean>>() {}));
		register(new ActionAsync<>(ActionIdConfig.ADD_PRAISE,new TypeReference<ResponseBean<String>>(){}));
	}
	
	/**
	 * EventBus finds this method by its name and delivers on the main thread. A later event with
	 * the same id replaces the stored star.
	 */
	public void onEventMainThread(DataChangedEvent event) {
		float star = event.getStar();
		ProjectApp.getProjectInstance().getCommentStarsMap().put(event.getId(), star);
		((HotelDetailView) mBaseView).setRating(event.getStar());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
}
