package com.e3s3.framework.util;

/**
 * Points every address the app names at one server when the system property app.server (for
 * example http://127.0.0.1:8090) is set: scheme, host and port are replaced, path and query kept.
 * Unset, an address stays as written.
 */
public class UrlUtil {

	public static String toServer(String url) {
		String server = System.getProperty("app.server");
		if (StringUtil.isEmpty(server) || url == null) {
			return url;
		}
		int scheme = url.indexOf("://");
		if (scheme < 0 || !url.startsWith("http")) {
			return url;
		}
		int path = url.indexOf('/', scheme + 3);
		return server + (path < 0 ? "" : url.substring(path));
	}
}
