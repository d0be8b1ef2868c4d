/*
 * Splash screen shown at launch. On the -10000 action it shows a start picture saved in the app's
 * image directory, if one exists, and schedules the move on after 1500 ms. Tapping the picture
 * cancels that timer and moves on at once. Both paths go through enterGuideOrHome, which clears
 * the first-start flag and opens HomeActivity without animation.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.AppGuideActivity;
import com.e3s3.smarttourismjt.android.controller.HomeActivity;
import com.e3s3.smarttourismjt.common.file.FileManager;
import com.e3s3.smarttourismjt.common.sharedpreferences.SharedPreferencesHelp;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 启动页V层
 */
public class AppStartView extends BaseJtAbsView {

	private static final String mPicName = "startPic.jpg";

	@ViewInject(click = "onClick", id = R.id.ibtn_startPic)
	ImageView mIbtnStartPic;

	/**
	 * Set by cancel. The delayed runnable then returns without navigating, which adds a second
	 * guard beside removeCallbacks.
	 */
	private boolean mIsStop;
	private Handler mHandler;

	public AppStartView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_appopen;
	}

	@Override
	public void response(int actionId, ResponseBean bean) {
		switch (actionId) {
		case -10000:
			initView();
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {

	}

	/**
	 * mHandler is only created in initView, so cancel relies on the -10000 action having run
	 * first.
	 */
	public void cancel() {
		mIsStop = true;
		mHandler.removeCallbacks(runnable);
	}

	private void initView() {
		mHandler = new Handler();

		// The path is the image directory plus "startPic.jpg". A null bitmap leaves the layout's
		// own background in place.
		Bitmap bitmap = FileManager.getInstance().getBitMap(FileManager.getInstance().getImagePath() + mPicName);
		if (bitmap != null) {
			mIbtnStartPic.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}

		mHandler.postDelayed(runnable, 1500);
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (mIsStop) {
				return;
			}

			enterGuideOrHome();
		}
	};

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_startPic:
			cancel();
			enterGuideOrHome();
			break;
		}
	}

	/**
	 * 清除首次启动标记后进入首页
	 */
	private void enterGuideOrHome() {
		// The first-start flag is cleared once. Both branches then go to the home screen.
		boolean isFirstRun = SharedPreferencesHelp.isAppVersionFirstStart(mActivity);
		if (isFirstRun) {
			SharedPreferencesHelp.setAppVersionFirstStart(mActivity, false);
		}
		enterHome();
	}

	private void enterGuide() {
		Intent intent = new Intent(mActivity, AppGuideActivity.class);

		mActivity.startActivity(intent);
		mActivity.finish();
	}

	private void enterHome() {
		Intent intent = new Intent(mActivity, HomeActivity.class);
		// Opens home with no transition animation and finishes the splash screen, so back does not
		// return to it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		mActivity.startActivity(intent);

		mActivity.finish();
	}

}
