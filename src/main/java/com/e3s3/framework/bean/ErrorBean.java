package com.e3s3.framework.bean;

/**
 * A failed request: the server's code (anything but "0000") and its text, or "05" when the server
 * could not be reached or its answer could not be read.
 */
public class ErrorBean {

	private String code;
	private String cause;

	public ErrorBean(String code, String cause) {
		this.code = code;
		this.cause = cause;
	}

	public String getCode() {
		return code;
	}

	public String getCause() {
		return cause;
	}
}
