package com.e3s3.framework.cache;

import java.util.HashMap;

/**
 * Responses of requests marked cacheConfig YES, kept in memory under the request's cache key.
 */
public class CacheHelp {

	private static final HashMap<String, Object> sCache = new HashMap<String, Object>();

	public static synchronized boolean hasCache(String key) {
		return sCache.containsKey(key);
	}

	public static synchronized void delCache(String key) {
		sCache.remove(key);
	}

	public static synchronized Object getCache(String key) {
		return sCache.get(key);
	}

	public static synchronized void setCache(String key, Object data) {
		sCache.put(key, data);
	}
}
