package com.e3s3.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/** Format code 1: the server's time, yyyy-MM-dd HH:mm:ss. */
	private static final String[] FORMATS = { "", "yyyy-MM-dd HH:mm:ss" };

	/**
	 * The date in the given format, or null when the text is missing or doesn't parse.
	 */
	public static Date dateFormat(String date, int formatCode) {
		if (date == null || formatCode < 1 || formatCode >= FORMATS.length) {
			return null;
		}
		try {
			return new SimpleDateFormat(FORMATS[formatCode], Locale.CHINA).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * "今天" or "昨天" for a date today or yesterday, else the date as yyyy-MM-dd.
	 */
	public static String getTimeSdf(Date date) {
		if (date == null) {
			return "";
		}
		Calendar day = Calendar.getInstance();
		String text = format(date, "yyyy-MM-dd");
		if (text.equals(format(day.getTime(), "yyyy-MM-dd"))) {
			return "今天";
		}
		day.add(Calendar.DAY_OF_MONTH, -1);
		if (text.equals(format(day.getTime(), "yyyy-MM-dd"))) {
			return "昨天";
		}
		return text;
	}

	public static String getHhMm(Date date) {
		return format(date, "HH:mm");
	}

	public static String getMmDdHhMm(Date date) {
		return format(date, "MM-dd HH:mm");
	}

	public static String getYyyyMmDdHhMm(Date date) {
		return format(date, "yyyy-MM-dd HH:mm");
	}

	/**
	 * A server time as yyyy年MM月dd日; text that doesn't parse is shown as it is.
	 */
	public static String getYyyyMmDd_Cn(String date) {
		Date d = dateFormat(date, 1);
		return d == null ? date : format(d, "yyyy年MM月dd日");
	}

	private static String format(Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}
}
