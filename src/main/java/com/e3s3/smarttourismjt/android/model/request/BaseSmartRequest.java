/*
 * Shapes parameters and the URL for requests without paging. sn carries the method name; a
 * logged-in GET adds sessionID as a parameter, while a logged-in POST instead gets ?sign= and the
 * session id on the URL. Every field declared on the concrete subclass is sent under its own name
 * as a string.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.cache.CacheHelp;
import com.e3s3.framework.requrest.BaseRequest;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;

public abstract class BaseSmartRequest extends BaseRequest {

	@Override
	public RequestParams getRequestParams() {
		RequestParams requestParams = new RequestParams();

		requestParams.put("sn", getMethodName());
		if (!isPost()) {
			if (getLoginConfig()) {
				requestParams.put("sessionID", LoginInfoDP.getSessionId());
			}
		}
		// Only the runtime subclass's own fields are read; setAccessible lets private ones be
		// read, and a null value is sent as the text "null".
		Field[] field = getClass().getDeclaredFields();

		for (Field fild : field) {
			try {
				fild.setAccessible(true);
				requestParams.put(fild.getName(), ""+ fild.get(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return requestParams;
	}

	@Override
	public String getUrl() {
		String url = super.getUrl();
		if (isPost()) {
			if (getLoginConfig()) {
				// sign is joined with "?", so this expects super.getUrl to return a URL without a
				// query string.
				url = url + "?sign=" + LoginInfoDP.getSessionId();
			}
		}

		return url;
	}
	
	/**
	 * Drops any cached entry under getCacheKey; with no entry it does nothing.
	 */
	public void delCache(){
		String key = getCacheKey();
		if (CacheHelp.hasCache(key)) {
			CacheHelp.delCache(key);
		}
	}
}
