package com.e3s3.smarttourismjt.common.business.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.util.Log;

import com.download.sdk.util.L;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.smarttourismjt.R;
import com.pc.opencvutil.OpenCVUtil;

import java.io.File;
import java.io.IOException;

/**
 * 图片助手
 * 
 * 分辨率规则 1、缩放后的图片分辨率为S 2、裁剪后的图片分辨率为T 3、截取起始点的坐标为(X,Y).
 * 
 */
public class ImageHelp {

	private static String removeSuffix(String url) {
		String[] spUrl = url.split("/");
		int len = spUrl.length;
		if (spUrl[len - 1].lastIndexOf(".") != -1) {
			int index = url.lastIndexOf(".");
			url = url.substring(0, index);
		}
		return url;
	}

	/**
	 * 获取缩放后的图片url
	 * 
	 * @param url
	 * @param zWidth
	 * @param zHeight
	 * @param toProportion
	 * @return
	 */
	public static String getZImgUrl(String url, int zWidth, int zHeight,
			boolean toProportion) {
		StringBuilder zImgUrl = new StringBuilder();
		zImgUrl.append(removeSuffix(url)).append("_z_").append(zWidth)
				.append("x").append(zHeight).append(toProportion ? "" : "!")
				.append(".").append(parseSuffix(url));
		return zImgUrl.toString();
	}

	/**
	 * 获取裁剪后的图片url
	 * 
	 * @param url
	 * @param cWidth
	 * @param cHeight
	 * @param x
	 * @param y
	 * @return
	 */
	public static String getCImgUrl(String url, int cWidth, int cHeight, int x,
			int y) {
		StringBuilder cImgUrl = new StringBuilder();
		cImgUrl.append(removeSuffix(url)).append("_c_").append(cWidth)
				.append("x").append(cHeight).append("_").append(x).append("_")
				.append(y).append(".").append(parseSuffix(url));
		return cImgUrl.toString();
	}

	/**
	 * 获得16*9的居中图片
	 * 
	 * @param url
	 * @param width
	 *            要显示的控件宽度
	 * @param height
	 *            要显示的控件高度
	 * @return
	 */
	public static String getZCImgUrl(String url, int width, int height) {
		/** 缩放后的图片宽度 ***/
		int zWidth = 0;
		/** 缩放后的图片高度 ***/
		int zHeight = 0;
		/** 裁剪后的图片宽度 ***/
		int cWidth = width;
		/** 裁剪后的图片高度 ***/
		int cHeight = height;
		/** 裁剪起始点 x ***/
		int x = 0;
		/** 裁剪起始点 y ***/
		int y = 0;

		/*** 图片显示方位 横屏或竖屏 ***/
		float picOritation = (float) width / height;
		// A control wider than 16:9 zooms to its width, others to its height, so the 16:9 zoom
		// always covers the crop. Example for 640x200: zoom to 640x360, then crop 640x200
		// starting at y=80.
		if (picOritation > 16f / 9) {
			zWidth = width;
			zHeight = zWidth * 9 / 16;
			if (zHeight - cHeight > 0) {
				y = (zHeight - cHeight) / 2;
			}
		} else {
			zHeight = height;
			zWidth = zHeight * 16 / 9;
			if (zWidth - cWidth > 0) {
				x = (zWidth - cWidth) / 2;
			}
		}
		return getZCImgUrl(url, zWidth, zHeight, cWidth, cHeight, x, y);
	}

	/**
	 * 返回缩放+裁剪后的图片
	 * 
	 * @param url
	 * @param zWidth
	 * @param zHeight
	 * @param cWidth
	 * @param cHeight
	 * @param x
	 * @param y
	 * @return
	 */
	public static String getZCImgUrl(String url, int zWidth, int zHeight,
			int cWidth, int cHeight, int x, int y) {
		StringBuilder zcImgUrl = new StringBuilder();
		zcImgUrl.append(removeSuffix(url)).append("_zc_").append(zWidth)
				.append("x").append(zHeight).append("_").append(cWidth)
				.append("x").append(cHeight).append("_").append(x).append("_")
				.append(y).append(".").append(parseSuffix(url));
		return zcImgUrl.toString();
	}

	/**
	 * 解析后缀名
	 */
	private static String parseSuffix(String url) {
		String[] spUrl = url.split("/");
		int len = spUrl.length;
		String endUrl = spUrl[len - 1];
		int endIndex = endUrl.lastIndexOf(".");
		if (endIndex != -1) {
			return endUrl.substring(endIndex + 1);
		}
		return "";
	}

	/**
	 * 获得加载网络图片时第一张的宽度
	 * 
	 * @param activity
	 * @param column
	 *            列数
	 * @return
	 */
	public static int getImageWidth(Context activity, int column) {
		// Example: screen 720, padding 10, column 2 gives (720 - 30) / 2 = 345.
		int imageWidth = (int) ((AppUtils.getScreenWidth(activity) - (column + 1)
				* activity.getResources().getDimension(
						R.dimen.waterfall_flow_item_padding)) / (float) column);
		return imageWidth;
	}

	/**
	 * 按比例缩放图片
	 * 
	 * @param filePath
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap scaleGeometricImage(String filePath, int reqWidth,
			int reqHeight) {
		// 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, the decode returns no bitmap and only fills outWidth and
		// outHeight.
		Bitmap bm = BitmapFactory.decodeFile(filePath, options);

		int outWidth = options.outWidth;
		int outHeight = options.outHeight;
		double scale = 1.0;
		// The scale comes from the smaller requested side. Requesting 200x400 for a 1000x2000
		// image gives 0.2.
		if (reqWidth < reqHeight) {
			scale = reqWidth * 1.0 / outWidth;
		} else {
			scale = reqHeight * 1.0 / outHeight;
		}
		options.outWidth = (int) (outWidth * scale);
		options.outHeight = (int) (outHeight * scale);
		// The decoder reads only inSampleSize: the largest power of two the scale allows.
		options.inSampleSize = Integer.highestOneBit(Math.max(1, (int) (1 / scale)));

		// 再次解析图片
		options.inJustDecodeBounds = false;
		bm = BitmapFactory.decodeFile(filePath, options);
		Log.i("scaleGeometricImage", "outWidth=" + bm.getWidth()
				+ ", outHeight=" + bm.getHeight());

		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * 按指定宽高解析图片
	 * 
	 * @param filePath
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap scaleImage(String filePath, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.outWidth = reqWidth;
		options.outHeight = reqHeight;
		Bitmap bm = BitmapFactory.decodeFile(filePath, options);
		return bm == null ? null : Bitmap.createScaledBitmap(bm, reqWidth, reqHeight, true);
	}

	/**
	 * 旋转，如果原来不是0度，则在原文件上旋转；始终返回原文件
	 * 
	 * @param src
	 *            原文件
	 * @return
	 */
	public static File rotaingImageView(File src) {
		if (null != src) {
			String path = src.getPath();
			int angle = readPictureDegree(path);
			L.i("图片旋转角度=" + angle + ",path=" + path);
			if (0 != angle) {
				// The same path is used for input and output, so the file is overwritten in place
				// and src still points at it.
				OpenCVUtil.imageRomate(path, path);
			}
		}
		return src;
	}

	/**
	 * 读取图片属性：旋转的角度
	 * 
	 * @param path
	 *            图片绝对路径
	 * @return degree旋转的角度
	 */
	public static int readPictureDegree(String path) {
		// Flip orientations, a missing tag and an unreadable file all give 0, which callers treat
		// as no rotation.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
}
