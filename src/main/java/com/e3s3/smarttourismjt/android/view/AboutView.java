/*
 * Shows the About screen: the app icon with a mirrored reflection, the app name with its version,
 * and whether a newer version exists. On the init action, a background thread fetches upgrade info
 * and checkAppInfo compares its version with the local one. The result is sent to mHandler, which
 * updates the text and the new-version badge. The help and function rows both open HelpActivity,
 * and the update row starts a manual check through UpdateManager.
 */
package com.e3s3.smarttourismjt.android.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.download.sdk.upgrade.bean.AppUpgradeBean;
import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.HelpActivity;
import com.e3s3.smarttourismjt.common.upgrade.AppCheckUtil;
import com.e3s3.smarttourismjt.common.util.UpdateManager;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description:关于界面
 */
public class AboutView extends BaseMainView {

	/*--------------------------------- override ----------------------------------------*/

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		// -10000 is the initialisation action handled by this view.
		case -10000:
			/** 初始化 */
			initView();
			// The reflected copy, 1.5 times the icon's height, replaces whatever iv_about showed.
			Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon_app);
			Bitmap reflect = createReflectedImage(bitmap);
			mIvAbout.setImageBitmap(reflect);
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
	}

	/*--------------------------------- custom ----------------------------------------*/

	private final int IS_NEW_VERSION = 1;
	/**
	 * Message codes shared by checkAppInfo and mHandler; IS_NEW_VERSION means the app is already
	 * up to date.
	 */
	private final int NEW_VERSION = 2;
	@ViewInject(id = R.id.tv_appInfo)
	private TextView mTvAppInfo;
	// 版本号界面
	@ViewInject(id = R.id.tv_vertion)
	private TextView mTvVersion;
	// 新版本图标
	@ViewInject(id = R.id.iv_newVersion)
	private ImageView mIvNewVersion;
	@ViewInject(click = "OnClick", id = R.id.rlyt_help)
	private RelativeLayout mRlytHelp;
	@ViewInject(click = "OnClick", id = R.id.rlyt_func)
	private RelativeLayout mRlytFunc;
	@ViewInject(click = "OnClick", id = R.id.rlyt_appUpdate)
	private RelativeLayout mRlytAppUpdate;
	// 关于图片
	@ViewInject(id = R.id.iv_about)
	private ImageView mIvAbout;
	/**
	 * Written on the checker thread and read only there, inside check().
	 */
	private AppUpgradeBean mUpgradeBean;

	public AboutView(AbsActivity activity) {
		super(activity);
	}

	/** 初始化 */
	private void initView() {
		setTitleBarTitle("关于", true);
		// check() returns at once; the version text below is set before any upgrade result
		// arrives.
		check();
		mTvVersion.setText(new StringBuilder(getResources().getString(R.string.app_name)).append(UpdateManager.getUpdateManager().getVersionNum()).toString());
	}

	private void check() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the UI thread because it performs an HTTP request; the views are
				// touched only through mHandler.
				mUpgradeBean = AppCheckUtil.getUpgradeInfoByServerXmlHttp("http://update.example/download/android/update.xml");
				checkAppInfo(mUpgradeBean);
			}
		}).start();
	}

	private void checkAppInfo(AppUpgradeBean appBean) {
		// A null result, such as a failed fetch, sends no message, so the info text and badge stay
		// as the layout left them.
		if (appBean != null) {
			// Local version greater than or equal to the server's means no update; for example,
			// local 5 and server 5 gives IS_NEW_VERSION, and local 4 gives NEW_VERSION carrying
			// the server's version string.
			if (UpdateManager.getUpdateManager().getVersion() >= appBean.getVersionNum()) {
				/** 暂无新版本 */
				mHandler.sendEmptyMessage(IS_NEW_VERSION);
			} else {
				Message msg = mHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("version", appBean.version);
				msg.setData(bundle);
				msg.what = NEW_VERSION;
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Handler() with no looper binds to the thread that builds this view, so handleMessage runs
	 * there and can change views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == IS_NEW_VERSION) {
				mTvAppInfo.setText("已是最新版本");
				mIvNewVersion.setVisibility(View.INVISIBLE);
			} else if (msg.what == NEW_VERSION) {
				Bundle bundle = msg.getData();
				mTvAppInfo.setText(bundle.getString("version"));
				mIvNewVersion.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Returns a bitmap 1.5 times the source height: the original, then its lower half flipped
	 * vertically and faded out. For example, a 100x100 icon gives a 100x150 result whose rows 100
	 * to 149 hold the mirrored rows 99 down to 50.
	 */
	public static Bitmap createReflectedImage(Bitmap originalImage) {

		final int reflectionGap = 0;

		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		Matrix matrix = new Matrix();
		// A negative y scale flips the copied strip upside down.
		matrix.preScale(1, -1);

		Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);

		// Space for the original plus a half-height reflection; reflectionGap is 0, so no gap is
		// added.
		Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmapWithReflection);
		canvas.drawBitmap(originalImage, 0, 0, null);

		Paint defaultPaint = new Paint();
		// With a gap of 0 this rectangle has zero height and draws nothing.
		canvas.drawRect(0, height, width, height + reflectionGap, defaultPaint);

		canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

		Paint paint = new Paint();
		// The alpha fades from 0x70 at the original's bottom edge to 0 at the bottom of the
		// output. DST_IN keeps the pixels already drawn, scaled by this alpha, which fades the
		// reflection.
		LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0, bitmapWithReflection.getHeight() + reflectionGap, 0x70ffffff, 0x00ffffff,
				Shader.TileMode.MIRROR);
		paint.setShader(shader);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, height, width, bitmapWithReflection.getHeight() + reflectionGap, paint);

		return bitmapWithReflection;
	}

	public void OnClick(View view) {
		switch (view.getId()) {
		// Both rows deliberately fall through to the same screen.
		case R.id.rlyt_help:
		case R.id.rlyt_func:
			toActivity(HelpActivity.class);
			break;
		case R.id.rlyt_appUpdate:
			// Unlike the silent check at startup, this one passes true to setIsShowMsg and lets
			// UpdateManager run its own check.
			UpdateManager.getUpdateManager().setIsShowMsg(mActivity, true).setUpdateUrl("http://update.example/download/android/update.xml").check();
			break;
		default:
			break;
		}
	}
}
