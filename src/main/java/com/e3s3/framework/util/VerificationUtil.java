package com.e3s3.framework.util;

import java.util.regex.Pattern;

public class VerificationUtil {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** 11 digits starting 13, 14, 15, 17 or 18. */
	private static final Pattern MOBILE = Pattern.compile("^1[34578]\\d{9}$");

	/** A landline: an optional area code (0 and 2-3 digits, then an optional -) and 7-8 digits. */
	private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str).matches();
	}

	public static boolean isMobileNum(String str) {
		return str != null && MOBILE.matcher(str).matches();
	}

	public static boolean isPhoneNum(String str) {
		return str != null && PHONE.matcher(str).matches();
	}
}
