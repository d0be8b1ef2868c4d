package com.e3s3.smarttourismjt.android.model.event;

/**
 * A step of the scenic data sync ended: type 0 the first fill from the assets, 1 the changes from
 * the server.
 */
public class SyncDataEvent {

	private final int type;
	private final boolean success;

	public SyncDataEvent(int type, boolean success) {
		this.type = type;
		this.success = success;
	}

	public int getType() {
		return type;
	}

	public boolean isSuccess() {
		return success;
	}
}
