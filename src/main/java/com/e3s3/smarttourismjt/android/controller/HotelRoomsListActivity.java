/*
 * Lists a hotel's room types. The hotel id and room list passed in the intent go to
 * HotelRoomsListView before initView. The room-list action is registered so its response is parsed
 * as a single HotelRoomsListBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.Intent;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelRoomsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.RoomBean;
import com.e3s3.smarttourismjt.android.view.HotelRoomsListView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.ArrayList;

import org.codehaus.jackson.type.TypeReference;

/**
 * 酒店房型列表界面
 *
 */
public class HotelRoomsListActivity extends AbsActivity {
		
	@Override
	protected AbsView getBaseView() {
		return new HotelRoomsListView(this);
	}
	
	@Override
	protected void onBaseCreate(Bundle arg0) {
		Intent intent=getIntent();
		
		
		String hotelId=intent.getStringExtra("HotelId");
		// This cast is unchecked: the extra must have been put as an ArrayList of RoomBean. A
		// missing extra yields null.
		@SuppressWarnings("unchecked")
		ArrayList<RoomBean> rooms = (ArrayList<RoomBean>) intent.getSerializableExtra("HotelRoomsList");
		
		
		((HotelRoomsListView)mBaseView).setHotelId(hotelId);
		((HotelRoomsListView)mBaseView).setHotelRoomsList(rooms);
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
		// The response type is one HotelRoomsListBean, not a list, matching the same action in the
		// hotel detail screen.
		register(new ActionAsync<>(ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO,new TypeReference<ResponseBean<HotelRoomsListBean>>() {}));
	}
}
