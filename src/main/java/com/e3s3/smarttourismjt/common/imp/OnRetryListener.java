package com.e3s3.smarttourismjt.common.imp;

/**
 * Called when the user asks a failed action to be tried again.
 */
public interface OnRetryListener {
	void onRetry(int actionId);
}
