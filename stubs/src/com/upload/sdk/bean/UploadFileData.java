/*
 * Stand-in for the maker's upload SDK file entry (no registry serves the SDK).
 */
package com.upload.sdk.bean;

import java.io.File;

public class UploadFileData {

	public final File file;

	public UploadFileData(File file) {
		this.file = file;
	}
}
