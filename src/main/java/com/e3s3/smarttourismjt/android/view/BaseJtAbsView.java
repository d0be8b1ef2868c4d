/*
 * Base for activity views that sorts request failures. The framework calls responseErro, which
 * opens LoginActivity for either of two token error codes and passes every other error to the
 * subclass's responseError. The class also holds shortcuts that start activities from mActivity.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ErrorConfig;

/**
 * 基础view
 * 
 */
public abstract class BaseJtAbsView extends AbsView {

	public BaseJtAbsView(AbsActivity activity) {
		super(activity);
	}

	@Override
	public void responseErro(int what, ErrorBean bean) {
		// 这两个错误码需要重新登陆
		if (ErrorConfig.TOKEN_ERROR.equals(bean.getCode()) || ErrorConfig.TOKEN_BE_OVERDUE.equals(bean.getCode())) {
			mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
		} else {
			responseError(what, bean);
		}
	}

	/**
	 * 失败
	 * 
	 * @param what
	 *            请求的标识
	 * @param bean
	 *            错误信息
	 */
	public abstract void responseError(int what, ErrorBean bean);

	/**
	 * 进入界面
	 * 
	 * @param cls
	 */
	public void toActivity(Class<?> cls) {
		mActivity.startActivity(new Intent(mActivity, cls));
	}

	/**
	 * 进入界面并且开起
	 * 
	 * @param cls
	 *            界面
	 * @param code
	 *            requestCode 码
	 */
	public void toActivityForResult(Class<?> cls, int code) {
		mActivity.startActivityForResult(new Intent(mActivity, cls), code);
	}

	/**
	 * 进入界面首先判断是否登陆
	 * 
	 * @param cls
	 *            进入界面
	 * @param code
	 *            待登录界面的code码
	 */
	public void toActivity2Login(Class<?> cls, int code) {

		// If IntentHelp.toLogin returns true, cls is not opened here. Only a false result opens
		// cls directly.
		if (!IntentHelp.toLogin(mActivity, code)) {
			toActivity(cls);
		}
	}

}
