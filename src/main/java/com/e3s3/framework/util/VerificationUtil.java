package com.e3s3.framework.util;

import java.util.regex.Pattern;

public class VerificationUtil {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** 11 digits starting 13, 14, 15, 17 or 18. */
	private static final Pattern MOBILE = Pattern.compile("^1[34578]\\d{9}$");

	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str).matches();
	}

	public static boolean isMobileNum(String str) {
		return str != null && MOBILE.matcher(str).matches();
	}
}
