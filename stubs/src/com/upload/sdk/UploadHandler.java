/*
 * Stand-in for the maker's upload SDK callback (no registry serves the SDK).
 */
package com.upload.sdk;

import com.upload.sdk.bean.UploadInfo;
import com.upload.sdk.bean.UploadResultBean;

public interface UploadHandler {
	void onUpload(UploadInfo info);

	void onComplete(Long id, UploadResultBean bean);
}
