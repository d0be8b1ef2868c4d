/*
 * Converts sizes between dp and px using the screen density.
 */
package com.e3s3.smarttourismjt.common.business.help;

import android.content.Context;

import com.e3s3.framework.util.DensityUtil;

/**
 * dp and px conversions.
 */
public class SizeHelp {

	public static int dip2px(Context context, float dpValue) {
		return DensityUtil.dip2px(context, dpValue);
	}

	public static int px2dip(Context context, float pxValue) {
		// Adds 0.5 before truncating so the result rounds to the nearest value, e.g. 45 px at
		// density 2.0 gives 22.5 + 0.5, so 23 dp.
		return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
