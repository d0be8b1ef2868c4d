/*
 * Builds query parameters and the URL for paged requests on the framework's BaseRequest. The
 * method name goes out as sn; a logged-in GET adds sessionID as a parameter, while a logged-in
 * POST gets the session id appended to the URL as sign. pageIndex and pageSize are always sent,
 * and then every field declared on the concrete subclass is added by reflection.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.cache.CacheHelp;
import com.e3s3.framework.requrest.BaseRequest;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;

public abstract class BasePagingRequest extends BaseRequest{
	/**
	 * Pages start at 1; these defaults go out unless a setter changes them before getRequestParams
	 * runs.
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

		requestParams.put("sn", getMethodName());
		if (!isPost()) {
			if (getLoginConfig()) {
				requestParams.put("sessionID", LoginInfoDP.getSessionId());
			}
		}

		requestParams.put("pageIndex", String.valueOf(pageIndex));
		requestParams.put("pageSize", String.valueOf(pageSize));
		// getDeclaredFields on the runtime subclass returns only that class's own fields, so the
		// private paging fields here are not added twice; each value becomes a string, a null one
		// as "null".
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
	 * Removes the cached response stored under this request's cache key; with no entry it does
	 * nothing.
	 */
	public void delCache(){
		String key = getCacheKey();
		if (CacheHelp.hasCache(key)) {
			CacheHelp.delCache(key);
		}
	}
}
