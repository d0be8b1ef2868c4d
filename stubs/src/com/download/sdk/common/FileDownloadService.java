/*
 * Stand-in for the maker's download SDK service (no registry serves the SDK); the downloads run in
 * FileDownloadManager, so the service has nothing of its own to do.
 */
package com.download.sdk.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FileDownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
