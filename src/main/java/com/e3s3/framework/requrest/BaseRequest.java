/*
 * ActionExecutor asks a request for its URL, params, method and cache flag, and each answer comes
 * from this class's annotations. A subclass adds data by overriding getRequestParams.
 */
package com.e3s3.framework.requrest;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * A request is described by its class: @ApiProvider gives the url, @InterfaceAttribute the method
 * and cache, @Login whether the session goes with it.
 */
public abstract class BaseRequest {

	public abstract String getMethodName();

	public String getUrl() {
		ApiProvider provider = getClass().getAnnotation(ApiProvider.class);
		// With no @ApiProvider, the URL is the empty string.
		return provider == null ? "" : provider.url();
	}

	public RequestParams getRequestParams() {
		// This is built fresh on each call. getCacheKey and the send each call it, so a subclass
		// must return the same params both times for the cache to match.
		return new RequestParams();
	}

	public boolean isPost() {
		InterfaceAttribute attribute = getClass().getAnnotation(InterfaceAttribute.class);
		return attribute != null && attribute.value() == RequestTypeEnum.POST;
	}

	public boolean isCache() {
		InterfaceAttribute attribute = getClass().getAnnotation(InterfaceAttribute.class);
		return attribute != null && attribute.cacheConfig() == CacheConfigEnum.YES;
	}

	public boolean getLoginConfig() {
		Login login = getClass().getAnnotation(Login.class);
		return login != null && login.loginConfig() == LoginConfigEnum.YES;
	}

	public String getCacheKey() {
		return AsyncHttpClient.getUrlWithQueryString(getUrl(), getRequestParams());
	}
}
