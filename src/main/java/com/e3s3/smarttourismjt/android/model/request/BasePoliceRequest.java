/*
 * Prepares requests for the endpoint named by the ApiProvider annotation on the concrete subclass.
 * Only the subclass's declared fields are sent as parameters, with no method, session or paging
 * keys. The URL is the annotation's url with getMethodName appended, and getCacheKey and toString
 * both render the method name plus those parameters as a query string, so two requests with equal
 * field values share a cache key.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.requrest.BaseRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BasePoliceRequest extends BaseRequest {
	/**
	 * Declared here, so getDeclaredFields on the subclass does not see it and it is never sent;
	 * the map constructor replaces it with the caller's map by reference.
	 */
	HashMap<String, String> hash = new HashMap<String, String>();

	public BasePoliceRequest() {
		super();
	}

	public BasePoliceRequest(HashMap<String, String> myHash) {
		super();
		this.hash = myHash;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams requestParams = new RequestParams();

		Field[] field = getClass().getDeclaredFields();

		for (Field fild : field) {
			try {
				fild.setAccessible(true);
				requestParams.put(fild.getName(), "" + fild.get(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		return requestParams;
	}

	@Override
	public String getCacheKey() {
		// Parameters are rebuilt on every call, so the key follows the current field values.
		RequestParams requestParams = getRequestParams();

		return AsyncHttpClient.getUrlWithQueryString(getMethodName(), requestParams);
	}

	@Override
	public String toString() {

		return getCacheKey();
	}

	@Override
	public String getUrl() {
		String url = "";
		try {
			// Reads ApiProvider from the runtime class; if the annotation is absent, or the lookup
			// fails, the URL stays empty. For example, url "base/" with method "list" gives
			// "base/list".
			Class<?> classObject = Class.forName(this.getClass().getName());
			boolean flag = classObject.isAnnotationPresent(ApiProvider.class);
			if (flag) {
				ApiProvider requestType = classObject
						.getAnnotation(ApiProvider.class);
				url = requestType.url() + getMethodName();
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return url;
	}
}
