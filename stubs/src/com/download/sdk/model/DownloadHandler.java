/*
 * Stand-in for the maker's download SDK callback (no registry serves the SDK). Actions: 1 progress,
 * 2 failed, 3 completed.
 */
package com.download.sdk.model;

public interface DownloadHandler {
	void onAction(int action, FileDownloadTaskInfo info);
}
