package com.e3s3.framework.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A blocking GET for work that already runs off the main thread; the address goes through
 * UrlUtil.toServer.
 */
public class HttpUtil {

	public static String get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(UrlUtil.toServer(url)).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			return FileUtil.read(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}
}
