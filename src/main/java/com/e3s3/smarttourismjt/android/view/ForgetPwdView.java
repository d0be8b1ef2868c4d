/*
 * Lets a user ask for a password reset by giving an account and an email. When the framework
 * answers action -10000, initView sets the title and a submit button. A tap runs isLegal, and only
 * when it passes does submit send a FindPassword request under FINDPASSWORD. Success toasts and
 * closes the activity, while failure toasts the error cause.
 */
package com.e3s3.smarttourismjt.android.view;

import android.text.TextUtils;
import android.view.View;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.request.FindPassword;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.widget.InputBox;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForgetPwdView extends BaseMainView {

	@ViewInject(id = R.id.inputBox_account)
	private InputBox mInputBoxAccount;
	@ViewInject(id = R.id.inputBox_email)
	private InputBox mInputBoxEmail;

	public ForgetPwdView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_forget_pwd;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			break;
		case ActionIdConfig.FINDPASSWORD:
			ToastUtil.showToast(mActivity, "提交成功，请查收您的邮箱");
			mActivity.finish();
			break;
		}
	}

	private void initView() {
		setTitleBarTitle("忘记密码", true);
		showTitleRightBtn("提交", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is sent unless both fields are filled and the email matches the pattern;
				// isLegal has already shown the toast and shake for a failure.
				if (isLegal()) {
					submit();
				}
			}
		});
		mInputBoxAccount.getInputEt().requestFocus();
	}

	private void submit() {
		FindPassword request = new FindPassword();
		request.setEmail(mInputBoxEmail.getInputText());
		request.setUserAccount(mInputBoxAccount.getInputText());
		// The outcome comes back later through response or responseError under the same
		// FINDPASSWORD id.
		viewAction(ActionIdConfig.FINDPASSWORD, request);
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.FINDPASSWORD:
			ToastUtil.showToast(mActivity, "提交失败，" + error.getCause());
			break;
		}
	}

	/**
	 * 验证是否合法，合法才能提交
	 * 
	 * @return true为合法，可以提交申请
	 */
	private boolean isLegal() {
		boolean legal = false;
		// Checks run in order and stop at the first failure, so one tap gives at most one toast
		// and one shaking box.
		if (TextUtils.isEmpty(mInputBoxAccount.getInputText())) {
			ToastUtil.showToast(mActivity, "请输入账号");
			mInputBoxAccount.shake();
		}
		else if (TextUtils.isEmpty(mInputBoxEmail.getInputText())) {
			ToastUtil.showToast(mActivity, "请输入邮箱");
			mInputBoxEmail.shake();
		}
		else {
			Pattern emailPattern = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
			Matcher emailMatcher = emailPattern.matcher(mInputBoxEmail
					.getInputText());
			if (!emailMatcher.matches()) {
				ToastUtil.showToast(mActivity, "请输入正确的邮箱地址");
				mInputBoxEmail.shake();
			}
			else {
				legal = true;
			}
		}
		return legal;
	}
}
