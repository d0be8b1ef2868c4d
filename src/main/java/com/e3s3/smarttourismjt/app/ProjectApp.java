/*
 * Keeps a static reference to the application and sets up shared services at startup. onCreate
 * stores the instance before initializing the map SDK and AppConfig, so getInstance and
 * getProjectInstance return null until then. init sets up file handling and two image loaders,
 * then posts database and sync-service startup to run after it returns. appExit clears temporary
 * preferences and stops the sync, upload and download services.
 */
package com.e3s3.smarttourismjt.app;

import android.content.Intent;
import android.os.Handler;

import com.baidu.mapapi.SDKInitializer;
import com.download.sdk.common.FileDownloadService;
import com.download.sdk.util.L;
import com.e3s3.app.BaseApp;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.orm.DbHelp;
import com.e3s3.smarttourismjt.android.service.SyncDataService;
import com.e3s3.smarttourismjt.android.service.SyncDataServiceHelp;
import com.e3s3.smarttourismjt.common.file.FileManager;
import com.e3s3.smarttourismjt.common.sharedpreferences.SharedPreferencesHelp;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;
import com.upload.sdk.UploadService;

import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.bitmap.display.Displayer;

public class ProjectApp extends BaseApp {

	private static ProjectApp mInstance;

	private FinalBitmap mFinalBitmap;

	private Displayer mAnimateFirstListener = null;

	private HashMap<String, Float> mCommentStarsMap;

	private HashMap<String, String> mLikesMap;

	public static BaseApp getInstance() {
		return getProjectInstance();
	}

	public static ProjectApp getProjectInstance() {
		return mInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		SDKInitializer.initialize(mInstance);
		AppConfig.init(getApplicationContext());
	}

	@Override
	protected void init() {
		FileManager fileManager = new FileManager(this);
		FileManager.init(fileManager);
		// 初始化图片加载组件
		ImageLoaderHelper.initImageLoader(getApplicationContext());

		mFinalBitmap = FinalBitmap.create(this);
		// 默认Bitmap
		mFinalBitmap.configLoadingImage(R.drawable.bg_load_default);
		mFinalBitmap.configLoadfailImage(R.drawable.bg_load_default);
		mFinalBitmap.configBitmapLoadThreadSize(3);// 设置线程池数量
		mFinalBitmap.configMemoryCacheEnabled(true);// 是否开启下载图片内存和本地缓存
		mFinalBitmap.configDiskCacheEnabled(true);
		mFinalBitmap.configSdCacheEnabled(false);// 是否把图片缓存在SD卡上
		mFinalBitmap.init();

		// 延后初始化orm 并启动同步服务
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				DbHelp.getInstance(getApplicationContext());
				SyncDataServiceHelp.getInstance(getApplicationContext()).startService();
			}
		});

		// Both maps are created only here, so their getters return null before init runs;
		// afterwards every caller gets these same instances.
		mCommentStarsMap = new HashMap<String, Float>();
		mLikesMap = new HashMap<String, String>();
	}

	@Override
	protected void appExit() {
		L.i("appExit");
		SharedPreferencesHelp.clearTempPreferences(getApplicationContext());
		stopServices();
	}

	/**
	 * Each service is stopped with an explicit Intent naming its class; stopService on a service
	 * that is not running just returns false.
	 */
	private void stopServices() {
		Intent serviceIntent = new Intent(this, SyncDataService.class);
		stopService(serviceIntent);
		// 停止上传
		serviceIntent = new Intent(this, UploadService.class);
		stopService(serviceIntent);
		serviceIntent = new Intent(this, FileDownloadService.class);
		stopService(serviceIntent);
	}

	public FinalBitmap getFinalBitmap() {
		return mFinalBitmap;
	}

	public Displayer getImageFristDisplayAnimateListener() {
		return mAnimateFirstListener;
	}

	public HashMap<String, Float> getCommentStarsMap() {
		return mCommentStarsMap;
	}

	public HashMap<String, String> getLikesMap() {
		return mLikesMap;
	}
}
