/*
 * Builds parameters and the URL for store handler calls such as AddVisit and AddOrder, naming the
 * method with op instead of sn. A logged-in GET sends the session id as sessionID; a logged-in
 * POST puts it on the URL as sign. Each field declared on the concrete subclass follows as a
 * string parameter under its own name.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.cache.CacheHelp;
import com.e3s3.framework.requrest.BaseRequest;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;

public abstract class BaseSmartStoreRequest extends BaseRequest {

	@Override
	public RequestParams getRequestParams() {
		RequestParams requestParams = new RequestParams();

		// For AddVisit this gives op=addVisit.
		requestParams.put("op", getMethodName());
		if (!isPost()) {
			if (getLoginConfig()) {
				requestParams.put("sessionID", LoginInfoDP.getSessionId());
			}
		}
		// Only the concrete subclass's own fields are read; an unset String goes out as "null" and
		// an unset int as "0".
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
				// Only POST carries the session on the URL, and only GET sends sessionID, so a
				// logged-in request never carries both.
				url = url + "?sign=" + LoginInfoDP.getSessionId();
			}
		}

		return url;
	}

	/**
	 * Removes the cached response stored under getCacheKey; with no entry nothing happens.
	 */
	public void delCache(){
		String key = getCacheKey();
		if (CacheHelp.hasCache(key)) {
			CacheHelp.delCache(key);
		}
	}
}
