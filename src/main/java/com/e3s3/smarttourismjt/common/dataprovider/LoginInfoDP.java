package com.e3s3.smarttourismjt.common.dataprovider;

import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;

/**
 * The logged-in user, kept while the app runs; null when nobody is logged in.
 */
public class LoginInfoDP {

	private static LoginInfoBean sLoginInfoBean;

	public static LoginInfoBean getLoginInfoBean() {
		return sLoginInfoBean;
	}

	public static void setLoginInfoBean(LoginInfoBean bean) {
		sLoginInfoBean = bean;
	}

	public static boolean isLogin() {
		return sLoginInfoBean != null;
	}

	public static String getSessionId() {
		return sLoginInfoBean == null ? null : sLoginInfoBean.getSessionId();
	}
}
