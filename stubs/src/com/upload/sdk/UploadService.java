/*
 * Stand-in for the maker's upload SDK service (no registry serves the SDK); uploads run in
 * UploadManager, so the service has nothing of its own to do.
 */
package com.upload.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UploadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
