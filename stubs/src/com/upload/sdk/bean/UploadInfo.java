/*
 * Stand-in for the maker's upload SDK progress report (no registry serves the SDK). States: 1
 * progress, 2 failed, 3 finished, 5 started.
 */
package com.upload.sdk.bean;

public class UploadInfo {

	private final int state;
	private final long progress;
	private final long total;

	public UploadInfo(int state, long progress, long total) {
		this.state = state;
		this.progress = progress;
		this.total = total;
	}

	public int getState() {
		return state;
	}

	public long getProgress() {
		return progress;
	}

	public long getTotal() {
		return total;
	}
}
