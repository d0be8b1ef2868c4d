package com.e3s3.smarttourismjt.common.imp;

/**
 * Called once a widget's own layout exists.
 */
public interface OnViewReadyListener {
	void onViewReady();
}
