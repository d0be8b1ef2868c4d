/*
 * Stand-in for the maker's upload SDK task (no registry serves the SDK): where to post, the files,
 * and the class of the server's answer.
 */
package com.upload.sdk.bean;

import java.util.List;

public class UploadBean {

	private long id;
	private String url;
	private Class<?> resultClass;
	private List<UploadFileData> fileLists;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Class<?> getResultClass() {
		return resultClass;
	}

	public void setResultClass(Class<?> resultClass) {
		this.resultClass = resultClass;
	}

	public List<UploadFileData> getFileLists() {
		return fileLists;
	}

	public void setFileLists(List<UploadFileData> fileLists) {
		this.fileLists = fileLists;
	}
}
