/*
 * Copies the file at getDatabasePath(dbName) into the app's external files dir under the same
 * name, replacing any earlier copy.
 */
package com.e3s3.framework.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Debug aid: copies a database to external storage. Errors are only logged.
 */
public class Database2SD {

	public static void copyDatabase2SD(Context context, String dbName) {
		try {
			File dir = context.getExternalFilesDir(null);
			// getExternalFilesDir returns null when external storage is unavailable, so the
			// storage root is used instead.
			if (dir == null) {
				dir = Environment.getExternalStorageDirectory();
			}
			InputStream in = new FileInputStream(context.getDatabasePath(dbName));
			OutputStream out = new FileOutputStream(new File(dir, dbName));
			byte[] buffer = new byte[4096];
			int n;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			Log.e("copyDatabase2SD: " + e);
		}
	}
}
