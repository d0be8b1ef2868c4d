/*
 * Stand-in for the maker's download SDK task (no registry serves the SDK): what to fetch, where to
 * save it, and how far it has got.
 */
package com.download.sdk.model;

public class FileDownloadTaskInfo {

	public String downloadURL;
	public String saveFileName;
	public long currentBytes;
	public long totalBytes;

	public FileDownloadTaskInfo(String downloadUrl) {
		downloadURL = downloadUrl;
	}
}
