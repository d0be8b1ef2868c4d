package com.e3s3.framework.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

	/**
	 * A UTF-8 text file from assets, or null when it can't be read.
	 */
	public static String readFileFromAssets(Context context, String assetPath) {
		try {
			return read(context.getAssets().open(assetPath));
		} catch (IOException e) {
			Log.e("readFileFromAssets " + assetPath + ": " + e);
			return null;
		}
	}

	/** The stream's text, read as UTF-8; the stream is closed. */
	static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
