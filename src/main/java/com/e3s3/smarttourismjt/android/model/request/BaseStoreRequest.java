/*
 * Combines the op method key of store requests with paging. getRequestParams sends op, then
 * sessionID for logged-in GET calls, then pageIndex and pageSize, and then every field declared on
 * the concrete subclass, read by reflection. getUrl appends ?sign= and the session id only for
 * logged-in POST calls, and delCache clears the cached response under this request's key.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.cache.CacheHelp;
import com.e3s3.framework.requrest.BaseRequest;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;

public abstract class BaseStoreRequest extends BaseRequest {
	/**
	 * Pages start at 1 and the size defaults to DataConfig.PAGE_SIZE; the setters must run before
	 * getRequestParams for a change to be sent.
	 */
	private int pageIndex = 1;
	private int pageSize = DataConfig.PAGE_SIZE;

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams requestParams = new RequestParams();

		requestParams.put("op", getMethodName());
		if (!isPost()) {
			if (getLoginConfig()) {
				requestParams.put("sessionID", LoginInfoDP.getSessionId());
			}
		}

		// Sent as decimal strings; after setPageIndex(3) this gives pageIndex=3.
		requestParams.put("pageIndex", String.valueOf(pageIndex));
		requestParams.put("pageSize", String.valueOf(pageSize));
		// Because the paging fields are private to this class and not declared on the subclass,
		// reflection does not add them a second time.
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
				url = url + "?sign=" + LoginInfoDP.getSessionId();
			}
		}

		return url;
	}
	
	/**
	 * Clears any cached entry for the current key; the key comes from getCacheKey, so it depends
	 * on the present page values and fields.
	 */
	public void delCache(){
		String key = getCacheKey();
		if (CacheHelp.hasCache(key)) {
			CacheHelp.delCache(key);
		}
	}
}
