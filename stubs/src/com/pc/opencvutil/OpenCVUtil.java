/*
 * Stand-in for the maker's native OpenCV wrapper (no registry serves it): turns a photo upright by
 * its EXIF orientation and writes it as JPEG, with Android's own Bitmap code.
 */
package com.pc.opencvutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

public class OpenCVUtil {

	public static void imageRomate(String srcPath, String dstPath) {
		try {
			int orientation = new ExifInterface(srcPath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
					: orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
					: orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
			Bitmap source = BitmapFactory.decodeFile(srcPath);
			Matrix matrix = new Matrix();
			matrix.postRotate(degrees);
			Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
			FileOutputStream out = new FileOutputStream(dstPath);
			upright.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			android.util.Log.e("OpenCVUtil", "imageRomate " + srcPath + ": " + e);
		}
	}
}
