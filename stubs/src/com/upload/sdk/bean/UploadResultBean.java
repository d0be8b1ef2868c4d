/*
 * Stand-in for the maker's upload SDK outcome (no registry serves the SDK): whether the server
 * accepted the upload, and the result its answer carries.
 */
package com.upload.sdk.bean;

public class UploadResultBean {

	private final boolean success;
	private final Object result;

	public UploadResultBean(boolean success, Object result) {
		this.success = success;
		this.result = result;
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getResult() {
		return result;
	}
}
