/*
 * Collects a feedback message together with a name and a contact, checks them in a fixed order,
 * and sends them as an ADD_FEEDBACK request. Action -10000 sets up the title, the submit button
 * and the input boxes. A success shows a toast and closes the activity; a failure only shows a
 * toast, leaving the typed text in place for another try.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.framework.util.VerificationUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.android.model.request.Addfeedback;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.util.UpdateManager;
import com.e3s3.smarttourismjt.common.widget.InputBox;

import net.tsz.afinal.annotation.view.ViewInject;

public class FeedBackView extends BaseMainView {
	@ViewInject(id = R.id.et_content)
	private EditText mEtContent;
	@ViewInject(id = R.id.rlyt_content)
	private RelativeLayout mRlytContent;
	@ViewInject(id = R.id.inputBox_mob)
	private InputBox mInputBoxMob;
	@ViewInject(id = R.id.inputBox_userName)
	private InputBox mInputBoxUserName;

	public FeedBackView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {

		// There is no default branch, so other action ids are ignored.
		switch (actionId) {
		case -10000:
			initView();
			break;
		case ActionIdConfig.ADD_FEEDBACK:
			ToastUtil.showToast(mActivity, "提交成功");
			mActivity.finish();
			break;
		}
	}

	@Override
	protected void setListensers() {
		// The content frame turns blue while the text box has focus and gray otherwise. This
		// listener is attached before the base class adds its own.
		mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mRlytContent
							.setBackgroundResource(R.drawable.selector_input_box_blue);
				} else {
					mRlytContent
							.setBackgroundResource(R.drawable.selector_input_box_gray);
				}

			}
		});
		super.setListensers();
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.ADD_FEEDBACK:
			ToastUtil.showToast(mActivity, "提交失败");
			break;
		}
	}

	private void initView() {
		setTitleBarTitle("咨询投诉", true);
		showTitleRightBtn("提交", new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Checks run in order: name, contact, content, then contact format. The first
				// failure shows a toast and stops, so an empty name and an empty content show only
				// the name message. Only the two input boxes shake; the content box does not.
				if (mInputBoxUserName.getInputText().equals("")) {
					ToastUtil.showToast(mActivity, "请输入您的名字或昵称");
					mInputBoxUserName.shake();
				} else if (mInputBoxMob.getInputText().equals("")) {
					ToastUtil.showToast(mActivity, "请输入您的联系方式");
					mInputBoxMob.shake();
				} else if (mEtContent.getText().toString().equals("")) {
					ToastUtil.showToast(mActivity, "请输入反馈内容");
				} else if (VerificationUtil
						.isPhoneNum(mInputBoxMob.getInputText())
						|| VerificationUtil.isMobileNum(mInputBoxMob
								.getInputText())
						|| VerificationUtil.isEmail(mInputBoxMob.getInputText())) {
					LoginInfoBean loginInfoBean = LoginInfoDP.getLoginInfoBean();
					Addfeedback request = new Addfeedback();
					request.setAppId("YOUR_APP_ID");
					request.setAppVersion(String.valueOf(UpdateManager
							.getUpdateManager().getVersionNum()));
					request.setContent(mEtContent.getText().toString());
					// The typed name is set first. It is replaced by the login's user name when a
					// login exists and that name is non-empty.
					request.setUserName(mInputBoxUserName.getInputText());
					if (loginInfoBean != null) {
						request.setUserId(loginInfoBean.getUserId());
						if (!StringUtil.isEmpty(loginInfoBean.getUserName())) {
							request.setUserName(loginInfoBean.getUserName());
						}
					}else {
						// Without a login, userId is sent as an empty string.
						request.setUserId("");
					}
					// Device model and OS release come from android.os.Build.
					request.setPhoneDesc(Build.MODEL);
					request.setOsVersion(Build.VERSION.RELEASE);
					request.setUserContact(mInputBoxMob.getInputText());
					viewAction(ActionIdConfig.ADD_FEEDBACK, request);
				} else {
					ToastUtil.showToast(mActivity, "电话号码或Email格式不正确");
					mInputBoxMob.shake();
				}
			}
		});
		mInputBoxUserName.setLeftDrawable(R.drawable.icon_person);
		mInputBoxMob.setLeftDrawable(R.drawable.icon_mobile);
		// Name and contact are each capped at 20 characters; the content box has no cap here.
		// setFilters replaces any filters already on the inner EditText.
		mInputBoxUserName.getInputEt().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(20) });
		mInputBoxMob.getInputEt().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(20) });
		// The name field takes focus first, so the content frame starts out gray.
		mInputBoxUserName.getInputEt().requestFocus();
	}

}
