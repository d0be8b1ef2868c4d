package com.e3s3.smarttourismjt;

import com.e3s3.stubserver.StubServer;
import com.sun.net.httpserver.HttpServer;

/**
 * Starts the stand-in server with fresh seed data on a free port and points the app at it through
 * app.server.
 */
public class TestServer {

	private static HttpServer sServer;

	public static void start() throws Exception {
		sServer = StubServer.start(0);
		System.setProperty("app.server", "http://127.0.0.1:" + sServer.getAddress().getPort());
	}

	public static void stop() {
		sServer.stop(0);
		System.clearProperty("app.server");
	}
}
