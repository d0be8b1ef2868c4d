package com.e3s3.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

/**
 * Starts the stand-in server with fresh seed data on a free port and points the app at it through
 * app.server; the tests read what it holds through rows().
 */
public class TestServer {

	private static HttpServer sServer;
	private static StubServer sHandler;

	public static void start() throws Exception {
		Api.sPayResult = "0001";
		sHandler = new StubServer(new File("stubs/data"));
		back();
	}

	/** Takes the server off the network, as a lost connection would; back() returns it, data kept. */
	public static void down() {
		sServer.stop(0);
		System.setProperty("app.server", "http://127.0.0.1:1");
	}

	public static void back() throws Exception {
		sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		sServer.createContext("/", sHandler);
		sServer.start();
		System.setProperty("app.server", "http://127.0.0.1:" + sServer.getAddress().getPort());
	}

	public static void stop() {
		sServer.stop(0);
		System.clearProperty("app.server");
	}

	/** Makes the billing stand-in's pages answer paid; only tests do this. */
	public static void setPaid() {
		Api.sPayResult = "0000";
	}

	/** The server's records of a table, as it holds them now. */
	public static List<Map<String, Object>> rows(String table) {
		return sHandler.data().table(table);
	}
}
