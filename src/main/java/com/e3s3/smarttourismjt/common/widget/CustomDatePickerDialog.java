package com.e3s3.smarttourismjt.common.widget;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * A date picker that takes its month from 1 to 12, as the app counts months.
 */
public class CustomDatePickerDialog extends DatePickerDialog {

	public CustomDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int day,
			boolean showYear, boolean showMonth, boolean showDay) {
		super(context, listener, year, month - 1, day);
	}
}
