/*
 * Builds and creates the app's temp and image folders under <external storage>/<package name>/,
 * and holds one shared instance set through init. Other code reads the paths through getInstance,
 * which returns null until init has run. The static helpers instead work relative to the external
 * storage root itself.
 */
package com.e3s3.smarttourismjt.common.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/**
 * The app's folders on the external storage: downloads in temp/, pictures in image/.
 */
public class FileManager {

	private static FileManager sInstance;

	private final String mTempPath;
	private final String mImagePath;

	public FileManager(Context context) {
		// Each path ends with a separator, so callers can append a file name directly, as in
		// getTempPath() + name.
		String root = Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + File.separator;
		mTempPath = root + "temp" + File.separator;
		mImagePath = root + "image" + File.separator;
		// mkdirs also creates any missing parent folders, and it returns false without change when
		// the folder already exists.
		new File(mTempPath).mkdirs();
		new File(mImagePath).mkdirs();
	}

	public static void init(FileManager fileManager) {
		sInstance = fileManager;
	}

	public static FileManager getInstance() {
		return sInstance;
	}

	public String getTempPath() {
		return mTempPath;
	}

	public String getImagePath() {
		return mImagePath;
	}

	/** The picture at the path, or null when there is none. */
	public Bitmap getBitMap(String path) {
		return new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
	}

	public static void createFolderInSDCard(String dir) {
		new File(Environment.getExternalStorageDirectory(), dir).mkdirs();
	}

	public static boolean isFileExist(String dir, String name) {
		return new File(new File(Environment.getExternalStorageDirectory(), dir), name).exists();
	}
}
