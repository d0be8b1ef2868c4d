/*
 * Hosts the home screen: on creation it starts location lookups, initializes ShareSDK, registers
 * two broadcast receivers and runs an update check with messages turned off. The receivers tell
 * HomeNewView to refresh the login status or the user image. setUpViewAction registers five
 * asynchronous actions, each with the Jackson type used to parse its ResponseBean, and then
 * initializes FileDownloadManager on the temp path. onResume, onStart and onStop forward to the
 * view, and onDestroy releases ShareSDK, both receivers and the download manager. A back press
 * first closes the sliding menu; otherwise two presses within two seconds exit the app.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.sharesdk.framework.ShareSDK;

import com.download.sdk.FileDownloadManager;
import com.download.sdk.util.L;
import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.android.model.bean.HomeBannerBean;
import com.e3s3.smarttourismjt.android.model.bean.response.GoodsBean;
import com.e3s3.smarttourismjt.android.model.bean.response.SellerInfoBean;
import com.e3s3.smarttourismjt.android.view.HomeNewView;
import com.e3s3.smarttourismjt.app.ProjectApp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.file.FileManager;
import com.e3s3.smarttourismjt.common.util.MyLocationManager;
import com.e3s3.smarttourismjt.common.util.UpdateManager;
import com.upload.sdk.UploadManager;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class HomeActivity extends AbsActivity {
	/**
	 * Action string the login receiver matches; a broadcast with it makes the view refresh its
	 * login status.
	 */
	public static final String SLOGIN_ACTION = "loginAction";
	/**
	 * Action string the image receiver matches; a broadcast with it makes the view reload the user
	 * image.
	 */
	public static final String UPDATE_IMG_ACTION = "updateImgAction";
	/**
	 * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
	 * the first press always gives a difference above 2000 and shows the toast.
	 */
	private long nExitInterval = 0;
	/**
	 * Both receivers are created and registered in onBaseCreate and unregistered in onDestroy, so
	 * onDestroy relies on onBaseCreate having run.
	 */
	private BroadcastReceiver mLoginReceiver;
	private BroadcastReceiver mUpdateImgReceiver;

	@Override
	protected AbsView getBaseView() {
		return new HomeNewView(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		((HomeNewView) mBaseView).openWifi();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onBaseCreate(Bundle arg0) {
		L.e("home onBaseCreate");
		UploadManager.getInstance(ProjectApp.getProjectInstance());
		initView(-10000);
		MyLocationManager.regetMyLocationOfAndroid(null, HomeActivity.this);
		MyLocationManager.regetMyBDLocation(null, HomeActivity.this);
		ShareSDK.initSDK(HomeActivity.this);
		mLoginReceiver = new BroadcastReceiver(){
			public void onReceive(Context context, Intent data) {
				// The IntentFilter already limits this receiver to SLOGIN_ACTION, so this check is
				// a second guard.
				if(data.getAction().equals(SLOGIN_ACTION)) {
					((HomeNewView) mBaseView).setLoginStatus();
				}
			}
		};
		registerReceiver(mLoginReceiver, new IntentFilter(SLOGIN_ACTION));
		
		mUpdateImgReceiver  = new BroadcastReceiver(){
			public void onReceive(Context context, Intent data) {
				if(data.getAction().equals(UPDATE_IMG_ACTION)) {
					((HomeNewView) mBaseView).setUserImg();
				}
			}
		};
		registerReceiver(mUpdateImgReceiver, new IntentFilter(UPDATE_IMG_ACTION));
		// The update check runs with messages turned off and reads a fixed XML descriptor.
		UpdateManager.getUpdateManager().setIsShowMsg(this, false).setUpdateUrl("https://update.example/download/android/update.xml").check();
	}

	@Override
	protected void setUpViewAction() {
		// Each registration pairs an action id with an anonymous TypeReference, so Jackson keeps
		// the full generic type and results come back as typed ResponseBean lists or strings.
		register(new ActionAsync<>(ActionIdConfig.GET_ROTATE_IMG,
				new TypeReference<ResponseBean<List<HomeBannerBean>>>() {
				}));
		register(new ActionAsync<>(ActionIdConfig.GET_SELLER_INFO,
				new TypeReference<ResponseBean<List<SellerInfoBean>>>() {
				}));
		register(new ActionAsync<>(ActionIdConfig.GET_SEARCH_RESULT,
				new TypeReference<ResponseBean<List<GoodsBean>>>() {
				}));
		register(new ActionAsync<>(ActionIdConfig.ADD_VISIT_FIRST, 
				new TypeReference<ResponseBean<String>>(){}));
		register(new ActionAsync<>(ActionIdConfig.ADD_VISIT_ONE, 
				new TypeReference<ResponseBean<String>>(){}));
		
		// The download manager is set up here; onDestroy checks getInstance for null before
		// destroying it.
		FileDownloadManager.init(this, FileManager.getInstance().getTempPath(), true);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only a back key-down is handled here. Every other key and action goes to the default
		// dispatch.
		boolean result = true;
		if (KeyEvent.KEYCODE_BACK != event.getKeyCode()
				|| event.getAction() != KeyEvent.ACTION_DOWN) {
			result = super.dispatchKeyEvent(event);
		} else {
			// If the view reports that it closed an open sliding menu, the press is consumed and
			// the exit timer is left alone.
			if (((HomeNewView) mBaseView).closeSlidingMenu()) {
				result = true;
			} else {
				result = false;
				long nCurTime = System.currentTimeMillis();
				// Example: a press at 5000 ms with nExitInterval at 0 shows the toast and records
				// 5000. A second press at 6500 (1500 ms later) exits; one at 7500 (2500 ms later)
				// shows the toast again.
				if (nCurTime - nExitInterval > 2000) {
					nExitInterval = nCurTime;
					// The toast text asks the user to press once more to exit the program.
					ToastUtil.showToast(this, "再按一次退出程序");
				} else {
					ProjectApp.getProjectInstance().exit();
				}
			}
		}
		return result;
	}
	
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(HomeActivity.this);
		// If either receiver was never registered, unregisterReceiver throws
		// IllegalArgumentException.
		unregisterReceiver(mLoginReceiver);
		unregisterReceiver(mUpdateImgReceiver);
		
		if (FileDownloadManager.getInstance() != null) {
			FileDownloadManager.getInstance().destroy();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		((HomeNewView) mBaseView).onStart();
		// The view's onStart runs before the superclass; onStop also calls the view first.
		super.onStart();
	}

	@Override
	protected void onStop() {
		((HomeNewView) mBaseView).onStop();
		super.onStop();
	}
}
