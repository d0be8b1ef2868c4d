/*
 * Stand-in for the app's remote servers (tour, statistics, user, store, car park, update and image
 * servers), which can't be had here. It answers on any host: it routes on the path and on the sn or
 * op parameter, GET and POST alike, and wraps every answer in the app's envelope
 * {"code":"0000","cause":"","totalNum":N,"result":...}. Start it with the port:
 * mvn -q exec:java -Dexec.mainClass=com.e3s3.stubserver.StubServer -Dexec.args=8090
 */
package com.e3s3.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

public class StubServer implements HttpHandler {

	private final Data mData;
	private final Api mApi;
	private final File mDataDir;

	StubServer(File dataDir) throws IOException {
		mDataDir = dataDir;
		mData = new Data(new File(dataDir, "server.json"));
		mApi = new Api(mData);
	}

	Data data() {
		return mData;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		start(port);
		System.out.println("Stand-in server on http://127.0.0.1:" + port);
	}

	/** Starts a server on the port (0: any free one) with the data in stubs/data. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new StubServer(new File("stubs/data")));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			byte[] body = read(exchange.getRequestBody());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			if (type == null || !type.startsWith("multipart/")) {
				params.putAll(parse(new String(body, "UTF-8")));
			}
			Params p = new Params(params, "http://" + exchange.getRequestHeaders().getFirst("Host"));
			if (path.endsWith(".ashx") && !path.endsWith("appCheck.ashx")) {
				String op = path.endsWith("search.ashx") ? p.get("op") : p.get("sn");
				Object answer = mApi.needsLogin(op) && !mApi.isSession(p.get(p.get("sign") != null ? "sign" : "sessionID"))
						? Api.error("0006", "请重新登录")
						: mApi.call(op, p, body, type);
				send(exchange, 200, "application/json", json(answer));
			} else if (path.endsWith("V_PARK_INFO.aspx")) {
				send(exchange, 200, "application/json", json(mApi.parks()));
			} else if (path.endsWith("update.xml")) {
				send(exchange, 200, "text/xml", mApi.updateXml().getBytes("UTF-8"));
			} else if (path.endsWith("appCheck.ashx")) {
				send(exchange, 200, "application/json", json(mApi.appCheck(p)));
			} else if (path.endsWith(".aspx")) {
				String page = mApi.page(path.substring(path.lastIndexOf('/') + 1), p);
				send(exchange, page == null ? 404 : 200, "text/html", (page == null ? "" : page).getBytes("UTF-8"));
			} else {
				byte[] file = mApi.upload(path);
				if (file == null) {
					// Scaled and cropped names (_zc_…, _z_…, _c_…) are served by their original.
					File f = new File(mDataDir, path.replaceAll("(_zc_\\d+x\\d+_\\d+x\\d+_\\d+_\\d+|_z_\\d+x\\d+!?|_c_\\d+x\\d+_\\d+_\\d+)(\\.\\w+)$", "$2"));
					file = f.isFile() && f.getCanonicalPath().startsWith(mDataDir.getCanonicalPath()) ? Files.readAllBytes(f.toPath()) : null;
				}
				send(exchange, file == null ? 404 : 200, "application/octet-stream",
						file == null ? new byte[0] : file);
			}
		} catch (Exception e) {
			send(exchange, 200, "application/json", json(Api.error("0003", String.valueOf(e))));
		}
	}

	private static byte[] json(Object answer) throws IOException {
		return new ObjectMapper().writeValueAsBytes(answer);
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		// The mall pages ask from the app's own files.
		exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
		exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") || type.endsWith("json") ? "; charset=UTF-8" : ""));
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static Map<String, String> parse(String text) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (text != null && text.length() > 0) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	/** The parameters of a request; "null" and "" count as absent. */
	static class Params {
		private final Map<String, String> mMap;
		final String base;

		Params(Map<String, String> map, String base) {
			mMap = map;
			this.base = base;
		}

		String get(String name) {
			String value = mMap.get(name);
			return value == null || value.length() == 0 || "null".equals(value) ? null : value;
		}

		int getInt(String name, int defValue) {
			String value = get(name);
			return value == null ? defValue : Integer.parseInt(value);
		}

		/** A value the app URL-encodes before sending, so it arrives encoded once more. */
		String decoded(String name) throws IOException {
			String value = get(name);
			return value == null ? null : URLDecoder.decode(value, "UTF-8");
		}
	}
}
