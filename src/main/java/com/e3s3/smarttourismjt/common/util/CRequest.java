package com.e3s3.smarttourismjt.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The parts of a URL.
 */
public class CRequest {

	/** The query parameters of the URL, by name. */
	public static Map<String, String> URLRequest(String url) {
		Map<String, String> params = new HashMap<String, String>();
		int query = url.indexOf('?');
		if (query >= 0) {
			for (String pair : url.substring(query + 1).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
		}
		return params;
	}

	/** The URL before its query. */
	public static String UrlPage(String url) {
		int query = url.indexOf('?');
		return query < 0 ? url : url.substring(0, query);
	}
}
