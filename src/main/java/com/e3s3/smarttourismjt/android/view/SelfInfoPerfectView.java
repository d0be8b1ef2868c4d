/*
 * Shows and edits the logged-in user's profile and avatar. When the layout is ready (action
 * -10000) it builds the views and fetches the person record. It stores that record in LoginInfoDP
 * and fills the inputs from it. Saving checks the input and sends an edit request; on success the
 * cache is updated, a broadcast is sent and the screen closes. For the avatar, the camera or
 * gallery result goes through a crop activity, and the cropped bitmap is saved and uploaded
 * through UploadManager, whose callbacks drive a progress dialog. mPicturePath carries the image
 * path through these steps and is kept across instance-state saves.
 */
package com.e3s3.smarttourismjt.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.framework.util.VerificationUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.HomeActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.android.model.request.EditPersonal;
import com.e3s3.smarttourismjt.android.model.request.GetPersonByID;
import com.e3s3.smarttourismjt.android.model.request.UploadImgInfo;
import com.e3s3.smarttourismjt.android.model.request.UploadUserImg;
import com.e3s3.smarttourismjt.app.ProjectApp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.ChangedInputBox;
import com.e3s3.smarttourismjt.common.widget.ChoosePicPop;
import com.e3s3.smarttourismjt.common.widget.CustomDatePickerDialog;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;
import com.e3s3.smarttourismjt.common.widget.RoundImageView;
import com.upload.sdk.UploadHandler;
import com.upload.sdk.UploadManager;
import com.upload.sdk.bean.UploadBean;
import com.upload.sdk.bean.UploadFileData;
import com.upload.sdk.bean.UploadInfo;
import com.upload.sdk.bean.UploadResultBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 个人信息完善界面
 */

public class SelfInfoPerfectView extends BaseMainTopSuspendView implements
		OnRetryListener, UploadHandler, View.OnClickListener {

	@ViewInject(id = R.id.inputBox_name)
	private ChangedInputBox mInputBoxName;
	@ViewInject(id = R.id.tv_userName)
	private TextView mTvUserName;
	@ViewInject(id = R.id.inputBox_mobile)
	private ChangedInputBox mInputBoxMobile;
	@ViewInject(id = R.id.sp_sex)
	private Spinner mSpSex;
	@ViewInject(id = R.id.inputBox_email)
	private ChangedInputBox mInputBoxEmail;
	@ViewInject(id = R.id.roundIv_avatar)
	private RoundImageView mRoundIvAvatar;

	@ViewInject(id = R.id.tv_birthday, click = "onClick")
	private TextView mTvBirthday;

	/**
	 * Birthday parts with a 1-based month. They are set to today in initView, replaced by the
	 * server birthday in setData, and replaced again by a date accepted in the picker.
	 */
	private int mYear, mMonth, mDay;
	/**
	 * Set to true only by setTvDate. It decides whether a birthday is sent in the edit request and
	 * written to the cache.
	 */
	private boolean mIsChooseDate = false;
	/**
	 * Created when the view is constructed; onUpload posts its UI work to this handler.
	 */
	private Handler mHandler = new Handler();

	@ViewInject(id = R.id.rlyt_selftop, click = "onClick")
	private RelativeLayout mRlytSelftop;
	/**
	 * Created on first use in showChoosePicPop and reused on later taps.
	 */
	private ChoosePicPop mChoosePicPop;
	private String mTakePhotoPath;
	/** 待上传图片的路径 */
	private String mPicturePath = "";
	/** 上传进度dialog */
	private Dialog mDialogUpload;
	/** 上传进度dialog中的相关控件 */
	private ProgressBar mPbUpload;
	private TextView mTvUploadTitle, mTvUploadPercent;
	private Button mBtnUploadBack, mBtnUploadRetry;
	/**
	 * An mStartYear of 0 means the lower bound has not been computed yet. initData fills all three
	 * fields the first time a date is set.
	 */
	private int mStartYear = 0, mStartMonth, mStartDay;
	/**
	 * Upload descriptor shared by every avatar upload. The URL and result class are fixed in the
	 * constructor; the id and file list are replaced on each upload.
	 */
	private UploadBean bean = new UploadBean();

	/**
	 * LoginInfoDP must already hold a login bean here. The URL takes the form "<request
	 * url>?op=<method name>&personID=<user id>".
	 */
	public SelfInfoPerfectView(AbsActivity activity) {
		super(activity);
		UploadUserImg request = new UploadUserImg();
		bean.setUrl(request.getUrl() + "?op=" + request.getMethodName()
				+ "&personID=" + LoginInfoDP.getLoginInfoBean().getUserId());
		bean.setResultClass(UploadImgInfo.class);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeping the path lets the camera branch of onActivityResult find the photo file if the
		// view state was restored before the result arrives.
		outState.putString("take_photo_path", mPicturePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			mPicturePath = savedInstanceState.getString("take_photo_path");
		}
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_selfinfo_perfect;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		LoginInfoBean bean;
		switch (actionId) {
		// The layout-ready signal. initView must run first, because it sets up the views and the
		// retry listener that the fetch and its failure path rely on.
		case -10000:
			initView();
			// 待布局加载完成后再去请求网络数据
			getPersonByID();
			break;

		case ActionIdConfig.GET_PERSON_BY_ID://个人信息请求成功的回调
			// The session id is read before the cached bean is replaced, then copied onto the new
			// bean so the session is kept.
			String sessionId = LoginInfoDP.getSessionId();
			bean = (LoginInfoBean) responseBean.getResult();
			LoginInfoDP.setLoginInfoBean(bean);
			LoginInfoDP.getLoginInfoBean().setSessionId(sessionId);
			setData();
			discallFailureAction();
			break;

		case ActionIdConfig.EDIT_PERSONAL:
			closeLoadingDialog();
			ToastUtil.showToast(mActivity, "用户信息修改成功");
			// The cache is updated with the same values that were just submitted, and this happens
			// before the broadcast. Receivers of HomeActivity.SLOGIN_ACTION therefore read the new
			// data.
			LoginInfoDP.getLoginInfoBean().setName(
					mInputBoxName.getInputText());
			LoginInfoDP.getLoginInfoBean().setPhone(
					mInputBoxMobile.getInputText());
			LoginInfoDP.getLoginInfoBean().setSex(
					mSpSex.getSelectedItemPosition() + 1);
			LoginInfoDP.getLoginInfoBean().setEmail(
					mInputBoxEmail.getInputText());
			if(mIsChooseDate){
				SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
				// The arguments are offsets from 1900 and a 0-based month. For example, 1990/5/3
				// becomes Date(90, 4, 3), which formats as "1990-05-03 00:00:00", the same string
				// editPersonal sent.
				LoginInfoDP.getLoginInfoBean().setBirthDt(simpleFormat.format(new Date(mYear-1900,mMonth-1,mDay, 0, 0, 0)));
			}
			mActivity.sendBroadcast(new Intent().setAction(HomeActivity.SLOGIN_ACTION));
			mActivity.finish();
			break;

		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_PERSON_BY_ID://个人信息请求失败的回调
			// The error code goes to the failure view; its retry comes back through onRetry. An
			// edit failure only shows a toast, so the user can save again.
			callFailureAction(actionId, error.getCode());
			break;
		case ActionIdConfig.EDIT_PERSONAL:
			closeLoadingDialog();
			ToastUtil.showToast(mActivity, "用户信息修改失败"+error.getCode());
			break;

		}
	}

	/**
	 * UI初始化
	 */
	private void initView() {
		// 设置标题栏
		setTitleBarTitle("个人信息完善", true);
		showTitleRightBtn("保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 更新数据
				update();
			}
		});
		// 设置顶部区域的高度，
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRlytSelftop.getLayoutParams();
		// The top area height is 9/16 of the screen width in pixels, using integer division. For
		// example, a width of 1080 gives 9720 / 16 = 607.
		params.height = mActivity.getWindowManager().getDefaultDisplay()
				.getWidth() * 9 / 16;
		mRlytSelftop.setLayoutParams(params);
		mInputBoxName.getInputEt().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mInputBoxName.getInputEt().setTextColor(
				getResources().getColor(R.color.pub_bg));
		mInputBoxMobile.getInputEt().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mInputBoxMobile.getInputEt().setTextColor(
				getResources().getColor(R.color.pub_bg));
		mInputBoxEmail.getInputEt().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		mInputBoxEmail.getInputEt().setTextColor(
				getResources().getColor(R.color.pub_bg));
		mInputBoxEmail.getInputEt().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

		// 性别选择框
		mSpSex.setAdapter(new ArrayAdapter<>(mActivity,
				R.layout.item_sp_text, R.id.tv_name, new String[] { "男", "女" }));

		// Today's date, with the month made 1-based, is the picker's starting date when no
		// birthday is loaded from the server.
		Calendar calendar = Calendar.getInstance();
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH) + 1;
		mDay = calendar.get(Calendar.DAY_OF_MONTH);

		setOnRetryListener(this);
		// This is paired with discallFailureAction in the success branch for action
		// GET_PERSON_BY_ID. onRetry re-requests action GET_PERSON_BY_ID.
		callFailureAction(ActionIdConfig.GET_PERSON_BY_ID, "0000");
	}

	private void setData() {
		// If no bean is cached the inputs are left as initView set them.
		final LoginInfoBean loginInfoBean = LoginInfoDP.getLoginInfoBean();
		if (null != loginInfoBean) {
			mTvUserName.setText(loginInfoBean.getUserName());

			mInputBoxName.setInputText(Tools.getContent(loginInfoBean.getName()));
			mInputBoxMobile.setInputText(Tools.getContent(loginInfoBean.getPhone()));
			// Any sex value other than 1 or 2 leaves the spinner at its default first item.
			if (loginInfoBean.getSex() == 1)
				mSpSex.setSelection(0);
			else if (loginInfoBean.getSex() == 2)
				mSpSex.setSelection(1);
			mInputBoxEmail.setInputText(Tools.getContent(loginInfoBean.getEmail()));
			//设置默认生日
			String birtyDt = loginInfoBean.getBirthDt();
			// The birthday string is read by fixed positions as "yyyy-MM-dd". For example,
			// "1990-05-03 00:00:00" gives 1990, 5 and 3. Strings shorter than 10 characters are
			// skipped, so mIsChooseDate stays false.
			if(!StringUtil.isEmpty(birtyDt) && birtyDt.length() >= 10){
				mYear = Integer.parseInt(birtyDt.substring(0, 4));
				mMonth = Integer.parseInt(birtyDt.substring(5, 7));
				mDay = Integer.parseInt(birtyDt.substring(8, 10));
				setTvDate();
			}
			ImageLoaderHelper.displayImageAndSetFail(mRoundIvAvatar,
					loginInfoBean.getImg(), R.drawable.icon_selfavatar, 90);
		}

	}

	/** 错误重试 */
	@Override
	public void onRetry(int actionId) {
		// Only the profile fetch has a retry; other action ids are ignored.
		switch (actionId) {
		case ActionIdConfig.GET_PERSON_BY_ID:
			getPersonByID();
			break;

		}
	}

	/** 更新数据 */
	private void update() {
		String name = mInputBoxName.getInputText();
		String phone = mInputBoxMobile.getInputText();
		// Only the name (must not be empty) and the phone (checked by VerificationUtil) are
		// validated. Email and birthday are sent as entered.
		if (TextUtils.isEmpty(name)) {
			ToastUtil.showToast(mActivity, "姓名不能为空");
			mInputBoxName.shake();
		} else if (!VerificationUtil.isMobileNum(phone)) {
			ToastUtil.showToast(mActivity, "电话号码格式不正确");
			mInputBoxMobile.shake();
		} else {
			editPersonal(name,phone);
		}

	}

	/** 获取个人信息 */
	private void getPersonByID() {
		GetPersonByID request = new GetPersonByID();
		request.setUserID(LoginInfoDP.getLoginInfoBean().getUserId());
		viewAction(ActionIdConfig.GET_PERSON_BY_ID, request);
	}

	/** 修改个人信息 */
	private void editPersonal(String name,String phone) {
		showLoadingDialog("正在提交...");
		EditPersonal request = new EditPersonal();
		// The name is sent URL-encoded as UTF-8. If encoding throws, the empty string is sent
		// instead.
		String nameEncode = "";
		try {
			nameEncode = URLEncoder.encode(name,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request.setName(nameEncode);
		request.setPhone(phone);
		// Uses the same position + 1 sex mapping as the success branch of response.
		request.setSex(mSpSex.getSelectedItemPosition()+1);
		request.setEmail(mInputBoxEmail.getInputText());
		if(mIsChooseDate){
			SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
			request.setBirthDT(simpleFormat.format(new Date(mYear-1900,mMonth-1,mDay, 0, 0, 0)));
		}
		request.setPersonID(LoginInfoDP.getLoginInfoBean().getUserId());
		viewAction(ActionIdConfig.EDIT_PERSONAL, request);
	}

	/**
	 * 显示时间设置对话框 <br/>
	 */
	private void showDateDialog() {

		// The picker opens on the current mYear/mMonth/mDay. On a cancel nothing changes.
		CustomDatePickerDialog dialog = new CustomDatePickerDialog(mActivity,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// The lower bound is computed only once, on the first date set, and is
						// then kept while the view lives.
						if(mStartYear == 0){
							initData();
						}
						// Any date on or after the 1st of the current month is rejected, using
						// monthOfYear + 1 because the picker's month is 0-based. If the current
						// month is 6 of year Y, Y/6/1 is rejected and Y/5/31 is accepted.
						if (year > mStartYear
								|| (year == mStartYear && monthOfYear + 1 > mStartMonth)
								|| (year == mStartYear
										&& monthOfYear + 1 == mStartMonth && dayOfMonth >= mStartDay)) {
							ToastUtil.showToast(mActivity, "时间选择有误，请重新选择");
						} else {
							mYear = year;
							mMonth = monthOfYear + 1;
							mDay = dayOfMonth;
							setTvDate();
						}
					}
				}, mYear, mMonth, mDay, true, true, true);
		dialog.show();
	}

	private void setTvDate() {
		mIsChooseDate = true;
		// The date is shown without zero padding, for example "1990年5月3日".
		mTvBirthday.setText(mYear + "年" + mMonth + "月" + mDay + "日");
	}

	private void initData() {
		Calendar calendar = Calendar.getInstance();
		mStartYear = calendar.get(Calendar.YEAR);
		mStartMonth = calendar.get(Calendar.MONTH) + 1;
		// The bound is the first day of the current month, not today.
		mStartDay = 1;
	}

	/**
	 * 显示选择照片的Pop
	 */
	private void showChoosePicPop() {
		if (mChoosePicPop == null) {
			// 实例化ChoosePicPop
			mChoosePicPop = new ChoosePicPop(
					mActivity,
					getResources().getString(R.string.choose_photo),
					getResources().getString(R.string.take_photo),
					new ChoosePicPop.ChooseItemClick() {

						/**
						 * 选择照相
						 */
						@Override
						public void onTakePhoteClick() {

							// 实例化intent,启动相机
							String savePath = Tools.getStorageDir() + "/";
							// If there is no storage directory, a toast is shown and the camera is
							// not started.
							if (StringUtil.isEmpty(Tools.getStorageDir())) {
								ToastUtil
										.showToast(mActivity,
												"无法保存照片，请检查SD卡是否挂载");
							} else {
								// 生成本次拍照文件的名称
								String timeStamp = new SimpleDateFormat(
										"yyyyMMddHHmmssSSS").format(new Date());
								// The millisecond timestamp keeps each photo's file name unique
								// between shots.
								String fileName = timeStamp + ".jpg";
								File out = new File(savePath, fileName);
								Uri uri = Uri.fromFile(out);
								// 获取拍照后未压缩的原图片路径
								mPicturePath = savePath + fileName;
								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
								mActivity.startActivityForResult(intent, PubConfig.REQUEST_CODE_GETIMAGE_BYCAMERA);
							}
						}

						/**
						 * 选择本地照片
						 */
						@Override
						public void onChoosePhotoClick() {
							// 实例化intent
							Intent photoPickerIntent = new Intent(
									Intent.ACTION_PICK);
							// Any image type may be picked; the chosen Uri comes back in the
							// result Intent's data.
							photoPickerIntent.setType("image/*");
							// 启动相册
							mActivity.startActivityForResult(photoPickerIntent,
									PubConfig.REQUEST_CODE_GETIMAGE_BYSDCARD);
						}
					});
		}
		// 在界面中央显示
		mChoosePicPop.showAtLocation(Tools.getRootView(mActivity),
				Gravity.CENTER, 0, 0);
	}

	/**
	 * 初始化上传的dialog
	 */
	private void initUploadDialog() {
		// The dialog and its controls are built only once; every call then resets the progress to
		// 0, the title and the percent text.
		if (mDialogUpload == null) {
			mDialogUpload = new Dialog(mActivity, R.style.dialog_no_fullscreen);
			mDialogUpload.setContentView(R.layout.layout_uploading);
			mPbUpload = (ProgressBar) mDialogUpload.findViewById(R.id.pb_upload);
			mTvUploadPercent = (TextView) mDialogUpload.findViewById(R.id.tv_percent);
			mBtnUploadRetry = (Button) mDialogUpload.findViewById(R.id.btn_retry);
			mBtnUploadBack = (Button) mDialogUpload.findViewById(R.id.btn_back);
			// Each dismissal hides the retry button, so it appears only after a failure during the
			// current showing.
			mDialogUpload.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					// 关闭对话框时将重试按钮隐藏
					mBtnUploadRetry.setVisibility(View.GONE);
				}
			});
			mBtnUploadRetry.setVisibility(View.GONE);
			View.OnClickListener listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					switch (v.getId()) {
					case R.id.btn_back:
						// The task is stopped by the current bean id, which is the id of the
						// latest upload started by upload().
						UploadManager.getInstance(ProjectApp.getProjectInstance()).stopTask(bean.getId());
						mDialogUpload.dismiss();
						break;
					case R.id.btn_retry:
						// 点击重试重新上传
						upload();
						// 将重试按钮隐藏
						mBtnUploadRetry.setVisibility(View.GONE);
						break;
					default:
						break;
					}

				}
			};
			mBtnUploadRetry.setOnClickListener(listener);
			mBtnUploadBack.setOnClickListener(listener);
			mTvUploadTitle = (TextView) mDialogUpload.findViewById(R.id.tv_title);
			// The dialog cannot be cancelled, so the back button is the only way to close it
			// during an upload; success also closes it.
			mDialogUpload.setCancelable(false);
		}
		mPbUpload.setProgress(0);
		mTvUploadTitle.setText(R.string.upload_picture);
		mTvUploadPercent.setText(getResources().getString(R.string.percent, 0));
		if (!mDialogUpload.isShowing()) {
			mDialogUpload.show();
		}
	}

	private void upload() {
		// Does nothing when no image path is set. The dialog is shown before the task starts so
		// early callbacks have controls to update.
		if (!StringUtil.isEmpty(mPicturePath)){
			initUploadDialog();
			ArrayList<UploadFileData> fileDatas = new ArrayList<UploadFileData>();
			fileDatas.add(new UploadFileData(new File(mPicturePath)));
			// A new time-based id is given to each attempt, including retries, so stopTask always
			// targets the latest task.
			bean.setId(System.currentTimeMillis());
			bean.setFileLists(fileDatas);
			UploadManager
					.getInstance(ProjectApp.getProjectInstance())
					.startTask(bean,
							this);
		}
	}

	/**
	 * 控件的点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_birthday:
			showDateDialog();
			break;
		case R.id.rlyt_selftop:
			showChoosePicPop();
			break;

		}

	}

	// 上传回调
	@Override
	public void onUpload(final UploadInfo info) {
		// The work is posted to mHandler so the dialog controls are changed on that handler's
		// thread.
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				int state = info.getState();
				// The percent is computed in float and then truncated. For example, 512 of 1024
				// bytes gives 50.
				int progress = (int) (info.getProgress() / (float) info
						.getTotal() * 100);
				if (1 == state) {
					// 进度条平滑显示
					int percent;
					// The in-progress display stays 3 points below the real value and never goes
					// below 0 (50 shows 47, 2 shows 0). It reaches 100 only in the completion
					// branch.
					if (progress < 3) {
						percent = 0;
					} else {
						percent = progress - 3;
					}
					mPbUpload.setProgress(percent);
					mTvUploadPercent.setText(getResources().getString(
							R.string.percent, percent));
				} else if (3 == state) {
					// 上传完成
					mPbUpload.setProgress(100);
					mTvUploadPercent.setText(getResources().getString(
							R.string.percent, 100));
					ToastUtil.showQuickToast(mActivity, getResources()
							.getString(R.string.upload_success));
				} else if (2 == state) {
					// 上传失败
					// 显示请求重试按钮
					mTvUploadTitle.setText(R.string.upload_error);
					mBtnUploadRetry.setVisibility(View.VISIBLE);
				} else if (5 == state) {
					// 进度条显示
					mTvUploadTitle.setText(R.string.upload_picture);
					if (mBtnUploadRetry.getVisibility() == View.VISIBLE) {
						mBtnUploadRetry.setVisibility(View.GONE);
					}
				} else if (4 == state) {
					// 等待上传
					mTvUploadTitle.setText(R.string.upload_wait);
					if (mBtnUploadRetry.getVisibility() == View.VISIBLE) {
						mBtnUploadRetry.setVisibility(View.GONE);
					}
				}
			}
		});

	}

	// 上传请求完成回调
	@Override
	public void onComplete(Long id, UploadResultBean bean) {
		// On success the dialog is closed and the local file is shown as the new avatar. A failure
		// only shows a toast and leaves the dialog open.
		if(bean.isSuccess()){
			ToastUtil.showToast(mActivity,"提交成功");
			if(mDialogUpload != null && mDialogUpload.isShowing())mDialogUpload.dismiss();
			mActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					Bitmap bitmap = BitmapFactory.decodeFile(mPicturePath);
					// The image is shrunk to one fifth of each side before display; a 320x320 crop
					// becomes 64x64. The full bitmap is then released.
					Bitmap smallBitmap = Tools.zoomBitmap(bitmap, bitmap.getWidth()/5,bitmap.getHeight()/5);
					bitmap.recycle();
					mRoundIvAvatar.setImageBitmap(smallBitmap);
				}});
			if(bean.getResult() != null){
				// The upload result is treated as a String holding the new image address.
				String result = (String)bean.getResult();
				if(!StringUtil.isEmpty(result)){
					// The returned image address is cached only when it is non-empty. Other
					// screens are told through the HomeActivity.UPDATE_IMG_ACTION broadcast.
					LoginInfoDP.getLoginInfoBean().setImg(result);
					mActivity.sendBroadcast(new Intent().setAction(HomeActivity.UPDATE_IMG_ACTION));
				}
			}
		}else{
			ToastUtil.showToast(mActivity,"提交失败");
		}
	}

	/**
	 * 修改头像时，裁剪图片的方法
	 *
	 * @param uri
	 *            剪切图片的地址
	 */
	public void startPhotoZoom(Uri uri) {
		// Asks a crop activity for a square 1:1 crop of 320x320 with return-data. The result is a
		// bitmap in the "data" extra, handled under REQUEST_CODE_GETIMAGE_BYCROP.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "false");
		// 设置宽高比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 设置图片的宽高
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("scale", true);
		// 设置不背黑边
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		// 启动裁剪
		mActivity.startActivityForResult(intent, PubConfig.REQUEST_CODE_GETIMAGE_BYCROP);
	}

	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. Both image sources go through the crop step before
		// anything is uploaded.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 如果是直接从相册获取
			case PubConfig.REQUEST_CODE_GETIMAGE_BYSDCARD:
				if(null != data){
					// Gallery results without data are ignored.
					Uri thisUri = data.getData();
					startPhotoZoom(thisUri);
				}
				break;
			// 如果是调用相机拍照时
			case PubConfig.REQUEST_CODE_GETIMAGE_BYCAMERA:
				// The camera result carries no Uri to use, so the path saved before launch, or the
				// one restored from state, is cropped.
				File picture = new File(mPicturePath);
				startPhotoZoom(Uri.fromFile(picture));
				break;
			case PubConfig.REQUEST_CODE_GETIMAGE_BYCROP:
				Bundle extras = data != null ? data.getExtras() : null;
				if (extras != null) {
					// mPicturePath is changed to the thumbnail path, so the upload and onComplete
					// both use the cropped file.
					mPicturePath = Tools.getThumbnailPath();
					Bitmap photo = extras.getParcelable("data");
					try {
						// The bitmap is saved at quality 100. The upload starts only if the save
						// succeeds; otherwise a toast is shown.
						Tools.saveImageToSD(mPicturePath, photo, 100);

						upload();
					} catch (IOException e) {
						e.printStackTrace();
						ToastUtil.showToast(mActivity, "头像保存失败");
					}
				}
				break;
			}
		}
	}

}
