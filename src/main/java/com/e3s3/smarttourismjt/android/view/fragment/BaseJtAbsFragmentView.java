package com.e3s3.smarttourismjt.android.view.fragment;

import android.content.Intent;

import com.e3s3.framework.AbsFragment;
import com.e3s3.framework.AbsFragmentView;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.common.config.ErrorConfig;

public abstract class BaseJtAbsFragmentView extends AbsFragmentView {

	public BaseJtAbsFragmentView(AbsFragment absFragementBase) {
		super(absFragementBase);
	}

	@Override
	public void responseErro(int actionId, ErrorBean error) {
		// TOKEN_ERROR and TOKEN_BE_OVERDUE open the login screen and are never passed to
		// responseError; every other code goes to the subclass.
		if (ErrorConfig.TOKEN_ERROR.equals(error.getCode()) || ErrorConfig.TOKEN_BE_OVERDUE.equals(error.getCode())) {// 用户信息失效，要求重新登陆
			mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
		} else {
			responseError(actionId, error);
		}
	}

	/**
	 * Receives every error except the two login codes handled above.
	 */
	public abstract void responseError(int actionId, ErrorBean error);

}
