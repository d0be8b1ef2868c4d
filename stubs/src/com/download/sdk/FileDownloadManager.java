/*
 * Stand-in for the maker's download SDK (no registry serves it): each task fetches its URL (through
 * the app.server setting) into its file on a worker thread and reports progress, failure or
 * completion to its handler on the main thread.
 */
package com.download.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.download.sdk.model.DownloadHandler;
import com.download.sdk.model.FileDownloadTaskInfo;
import com.e3s3.framework.util.UrlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownloadManager {

	private static final int ACTION_PROGRESS = 1;
	private static final int ACTION_FAILED = 2;
	private static final int ACTION_COMPLETED = 3;

	private static FileDownloadManager sInstance;

	private final ExecutorService mPool = Executors.newFixedThreadPool(2);
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	public static void init(Context context, String tempDir, boolean autoResume) {
		sInstance = new FileDownloadManager();
	}

	/** Null until init. */
	public static FileDownloadManager getInstance() {
		return sInstance;
	}

	public void startTask(final FileDownloadTaskInfo info, final DownloadHandler handler) {
		mPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					download(info, handler);
					report(handler, ACTION_COMPLETED, info);
				} catch (Exception e) {
					report(handler, ACTION_FAILED, info);
				}
			}
		});
	}

	private void download(FileDownloadTaskInfo info, DownloadHandler handler) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(UrlUtil.toServer(info.downloadURL)).openConnection();
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new Exception("HTTP " + connection.getResponseCode());
		}
		info.totalBytes = connection.getContentLength();
		File target = new File(info.saveFileName);
		target.getParentFile().mkdirs();
		InputStream in = connection.getInputStream();
		OutputStream out = new FileOutputStream(target);
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
			info.currentBytes += n;
			if (info.totalBytes > 0) {
				report(handler, ACTION_PROGRESS, info);
			}
		}
		out.close();
		in.close();
		connection.disconnect();
	}

	private void report(final DownloadHandler handler, final int action, final FileDownloadTaskInfo info) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				handler.onAction(action, info);
			}
		});
	}

	public void destroy() {
		mPool.shutdownNow();
		sInstance = null;
	}
}
