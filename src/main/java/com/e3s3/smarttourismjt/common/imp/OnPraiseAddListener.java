package com.e3s3.smarttourismjt.common.imp;

/**
 * Called when the like button of an object is tapped.
 */
public interface OnPraiseAddListener {
	void onPraiseAdd(String id, boolean isPraiseAdd);
}
