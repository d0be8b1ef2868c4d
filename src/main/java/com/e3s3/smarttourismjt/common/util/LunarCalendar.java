/*
 * Formats the lunar date the calendar held when the object was made, as 农历, then 闰 for a leap
 * month, the month name and the day name.
 */
package com.e3s3.smarttourismjt.common.util;

import android.icu.util.ChineseCalendar;

/**
 * Today's date in the Chinese lunar calendar, such as 农历冬月初七.
 */
public class LunarCalendar {

	private static final String[] MONTHS = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	private static final String[] DAYS = { "初", "十", "廿", "三" };
	private static final String[] NUMBERS = { "十", "一", "二", "三", "四", "五", "六", "七", "八", "九" };

	private final ChineseCalendar mCalendar = new ChineseCalendar();

	@Override
	public String toString() {
		// ChineseCalendar counts months from 0, so 0 picks 正 from MONTHS.
		int month = mCalendar.get(ChineseCalendar.MONTH);
		int day = mCalendar.get(ChineseCalendar.DAY_OF_MONTH);
		String leap = mCalendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
		// The formula gives 7 → 初七 and 23 → 廿三; 10, 20 and 30 are written out because it would
		// give 十十, 二十 is wanted rather than 十十 and 三十 rather than 三十 built from DAYS[3].
		String dayText = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : DAYS[day / 10] + NUMBERS[day % 10];
		return "农历" + leap + MONTHS[month] + "月" + dayText;
	}
}
