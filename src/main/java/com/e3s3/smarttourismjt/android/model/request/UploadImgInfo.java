package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.bean.ResponseBean;

/**
 * The server's answer to an avatar upload: the envelope whose result is the new image's URL.
 */
public class UploadImgInfo extends ResponseBean<String> {
	private static final long serialVersionUID = 1L;
}
