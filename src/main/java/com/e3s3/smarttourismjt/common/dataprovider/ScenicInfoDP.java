package com.e3s3.smarttourismjt.common.dataprovider;

import com.e3s3.smarttourismjt.android.model.biz.ScenicAreaBiz;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;

/**
 * Where navigation starts and ends when nothing better is known (the centre of 福州), and where a
 * scenic spot lies.
 */
public class ScenicInfoDP {

	public static double SDefaultStartLongitude = 119.3061;
	public static double SDefaultStartLatitude = 26.0753;
	public static double SDefaultEndLongitude = 119.2982;
	public static double SDefaultEndLatitude = 26.0843;

	/** "lng,lat" of the scenic area or spot held locally, or null. */
	public static String getLocOfScenic(String scenicId) {
		ScenicAreaBean scenic = new ScenicAreaBiz().getScenicById(scenicId);
		return scenic == null ? null : scenic.getLongitude() + "," + scenic.getLatitude();
	}
}
