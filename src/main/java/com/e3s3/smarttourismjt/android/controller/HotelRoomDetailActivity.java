/*
 * Shows one hotel room: the RoomBean from the intent's "Room" extra goes to HotelRoomDetailView
 * before initView, and no actions are registered.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.Intent;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.model.bean.response.RoomBean;
import com.e3s3.smarttourismjt.android.view.HotelRoomDetailView;

/**
 * 酒店房间
 *
 */
public class HotelRoomDetailActivity extends AbsActivity {
		
	@Override
	protected AbsView getBaseView() {
		return new HotelRoomDetailView(this);
	}
	
	@Override
	protected void onBaseCreate(Bundle arg0) {
		Intent intent = getIntent();
		// If the extra is absent the cast yields null, and null is passed to the view as it is.
		RoomBean room = (RoomBean) intent.getSerializableExtra("Room");
		((HotelRoomDetailView) mBaseView).setHotelRoom(room);
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {}
	
}
