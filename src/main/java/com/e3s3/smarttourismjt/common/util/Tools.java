package com.e3s3.smarttourismjt.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.View;

import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.VerificationUtil;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Locale;

/**
 * Small helpers of the screens: money, addresses, order states, distances and times, files.
 */
public class Tools {

	public static String get2decimal(double value) {
		return String.format(Locale.US, "%.2f", value);
	}

	/** The text, or "" for null. */
	public static String getContent(String text) {
		return text == null ? "" : text;
	}

	/** Name, phone and the whole address, as HTML. */
	public static String getAddressContent(AddressBean address) {
		return getContent(address.getName()) + "&nbsp;&nbsp;" + getContent(address.getPhone()) + "<br/>"
				+ getAddressContentShort(address);
	}

	/** Region and street, as HTML. */
	public static String getAddressContentShort(AddressBean address) {
		return getContent(address.getAreaName()) + "&nbsp;&nbsp;" + getContent(address.getAddress());
	}

	public static boolean isMobileNO(String mobile) {
		return VerificationUtil.isMobileNum(mobile);
	}

	/** The text of an order status. */
	public static String getStatus(int status) {
		switch (status) {
		case -1:
			return "已删除";
		case 1:
			return "待付款";
		case 3:
			return "待发货";
		case 4:
			return "已发货";
		case 5:
			return "已完成";
		case 6:
			return "已退款";
		case 7:
			return "已关闭";
		case 9:
			return "已取消";
		default:
			return "";
		}
	}

	public static void callPhone(Context context, String tel) {
		AppUtils.turn2Call(context, tel);
	}

	/** 850 → "850米", 1234 → "1.2公里". */
	public static String getShowDistance(int metres) {
		return metres < 1000 ? metres + "米" : String.format(Locale.US, "%.1f公里", metres / 1000.0);
	}

	/** 3900 → "1小时5分钟". */
	public static String secToTime(int seconds) {
		int minutes = (seconds + 59) / 60;
		return minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
	}

	/** Where the value of key starts in the URL ("…&code=0000" gives the index of "0000"). */
	public static int getLenth(String url, String key) {
		return url.lastIndexOf(key + "=") + key.length() + 1;
	}

	/**
	 * The MAC address of the Wi-Fi interface, as aa:bb:…, or 02:00:00:00:00:00, as Android reports
	 * it when it hides it, where none can be read.
	 */
	public static String getLocalMacAddress() {
		try {
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = face.getHardwareAddress();
				if (mac != null && face.getName().startsWith("wlan")) {
					StringBuilder text = new StringBuilder();
					for (byte b : mac) {
						text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b));
					}
					return text.toString();
				}
			}
		} catch (Exception e) {
			// unreadable: as hidden
		}
		return "02:00:00:00:00:00";
	}

	public static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The content view of the activity, to show a popup over. */
	public static View getRootView(Activity activity) {
		return activity.findViewById(android.R.id.content);
	}

	/** The app's folder on external storage, or "" when no storage is mounted. */
	public static String getStorageDir() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return "";
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "smarttourismjt");
		dir.mkdirs();
		return dir.getPath();
	}

	/** A new file name for a cropped picture. */
	public static String getThumbnailPath() {
		return getStorageDir() + "/thumbnail_" + System.currentTimeMillis() + ".jpg";
	}

	public static void saveImageToSD(String path, Bitmap bitmap, int quality) throws IOException {
		FileOutputStream out = new FileOutputStream(path);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} finally {
			out.close();
		}
	}

	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		Matrix matrix = new Matrix();
		matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
