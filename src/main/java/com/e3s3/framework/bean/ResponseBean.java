/*
 * Jackson fills this envelope through the TypeReference registered for an action, with T chosen
 * there. JsonUtil's mapper skips unknown keys, so absent fields keep their defaults.
 */
package com.e3s3.framework.bean;

import java.io.Serializable;

/**
 * The server's envelope: {"code":"0000","cause":"","totalNum":N,"result":...}. The order list adds
 * dds, dfh and ywc; the car parks send their rows as table.
 */
public class ResponseBean<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ActionExecutor treats only "0000" as success. Any other value, including null, becomes an
	 * ErrorBean carrying this code and cause.
	 */
	private String code;
	private String cause;
	/**
	 * This is 0 when the key is absent.
	 */
	private int totalNum;
	private T result;
	/**
	 * result and table share T, so the registered type must fit whichever of the two a response
	 * uses.
	 */
	private T table;
	private String dds;
	private String dfh;
	private String ywc;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public T getTable() {
		return table;
	}

	public void setTable(T table) {
		this.table = table;
	}

	public String getDds() {
		return dds;
	}

	public void setDds(String dds) {
		this.dds = dds;
	}

	public String getDfh() {
		return dfh;
	}

	public void setDfh(String dfh) {
		this.dfh = dfh;
	}

	public String getYwc() {
		return ywc;
	}

	public void setYwc(String ywc) {
		this.ywc = ywc;
	}
}
