/*
 * Keeps local scenic-area and album data in step with the server and reports progress on the
 * EventBus. When the service starts, sync() first runs the local init routines of both biz classes
 * and posts a SyncDataEvent with code 0 that carries their combined result. It then starts a
 * worker thread that fetches both lists from the server, stores them and records their modify
 * times. The worker posts a SyncDataEvent with code 1, then copies the database file to the SD
 * card.
 */
package com.e3s3.smarttourismjt.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.e3s3.framework.util.Database2SD;
import com.e3s3.framework.util.Log;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.smarttourismjt.android.model.bean.response.ScenicAreaAlbumsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.ScenicAreaListBean;
import com.e3s3.smarttourismjt.android.model.biz.ScenicAreaAlbumsBiz;
import com.e3s3.smarttourismjt.android.model.biz.ScenicAreaBiz;
import com.e3s3.smarttourismjt.android.model.event.SyncDataEvent;
import com.e3s3.smarttourismjt.android.model.orm.DbHelp;
import com.e3s3.smarttourismjt.common.config.Constant;
import com.e3s3.smarttourismjt.common.sharedpreferences.SharedPreferencesHelp;

import de.greenrobot.event.EventBus;

public class SyncDataService extends Service {
	private Context mContext;
	@Override
	public void onCreate() {
		Log.i(Constant.TAG, "景区同步服务开启");
		super.onCreate();
		mContext = this;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// The Handler is built on the thread that runs onStart, which is the main looper, so
		// sync() runs there after onStart returns and not on a worker thread.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				sync();
			}
		});
	}

	@Override
	public boolean stopService(Intent name) {
		return super.stopService(name);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(Constant.TAG, "景区同步服务结束");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	private void sync(){

		Log.i(Constant.TAG,"开始数据同步");
		ScenicAreaBiz scenicAreaBiz = new ScenicAreaBiz();
		ScenicAreaAlbumsBiz scenicAreaAlbumsBiz = new ScenicAreaAlbumsBiz(this);
		// Both init routines always run; the flag ends up false if either one fails.
		Boolean isSuc = true;
	    if(!scenicAreaBiz.initScenicData(mContext)){
	    	isSuc = false;
	    }
		
		if(!scenicAreaAlbumsBiz.initScenicAlbumsData(mContext)){
			isSuc = false;
		}
		// Code 0 marks the first-stage result. The server stage is started after this event
		// regardless of success, so subscribers can receive a code 0 false event followed by a
		// code 1 event.
		EventBus.getDefault().post(new SyncDataEvent(0, isSuc));
		if(!isSuc){
			Log.e(Constant.TAG,"首次数据同步失败");
		}
		new Thread(syncRunnable).start();
	}
	
	/**
	 * Runs on its own thread. Each list is stored only when the server returns it, and its modify
	 * time is saved only when non-empty, so an empty time leaves the stored value as it was.
	 */
	Runnable syncRunnable  = new Runnable() {
		
		@Override
		public void run() {
			ScenicAreaBiz scenicAreaBiz = new ScenicAreaBiz();
			ScenicAreaAlbumsBiz scenicAreaAlbumsBiz = new ScenicAreaAlbumsBiz(SyncDataService.this);
			
			
			ScenicAreaListBean scenicAreaList =  scenicAreaBiz.getScenicAreaListFromServer(mContext);
			if(scenicAreaList!=null){
				scenicAreaBiz.insertOrUpdate(scenicAreaList.getScenicList());
				if(!StringUtil.isEmpty(scenicAreaList.getModifyTime())){
					SharedPreferencesHelp.setScenicModifyTime(mContext, scenicAreaList.getModifyTime());
				}
			}

			ScenicAreaAlbumsListBean scenicAreaAlbumsList =  scenicAreaAlbumsBiz.getScenicAreaAlbumsListFromServer(mContext);
			if(scenicAreaAlbumsList!=null){
				scenicAreaAlbumsBiz.insertOrUpdate(scenicAreaAlbumsList.getAlbumsList());
				if(!StringUtil.isEmpty(scenicAreaAlbumsList.getModifyTime())){
					SharedPreferencesHelp.setScenicAlbumsModifyTime(mContext, scenicAreaAlbumsList.getModifyTime());
				}
			}
			
			//同步数据完毕，发送同步事件
			EventBus.getDefault().post(new SyncDataEvent(1, scenicAreaList != null && scenicAreaAlbumsList != null));
			Database2SD.copyDatabase2SD(mContext, DbHelp.getDbName());
			Log.i(Constant.TAG,"数据同步结束");
		}
	};
}
