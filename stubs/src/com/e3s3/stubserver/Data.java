/*
 * Stand-in for the app's remote servers: the records they hold. The seed (stubs/data/server.json,
 * one array of records per table, keyed as the app's beans read them) is loaded once; what users
 * change stays in memory.
 */
package com.e3s3.stubserver;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

class Data {

	private final Map<String, List<Map<String, Object>>> mTables;
	private long mSequence = 1000;

	Data(File seed) throws IOException {
		mTables = new ObjectMapper().readValue(seed, new TypeReference<LinkedHashMap<String, List<Map<String, Object>>>>() {
		});
	}

	synchronized List<Map<String, Object>> table(String name) {
		List<Map<String, Object>> rows = mTables.get(name);
		if (rows == null) {
			rows = new ArrayList<Map<String, Object>>();
			mTables.put(name, rows);
		}
		return rows;
	}

	/** The rows whose key holds the value (compared as text). */
	List<Map<String, Object>> where(String table, String key, Object value) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(value).equals(s(row.get(key)))) {
				found.add(row);
			}
		}
		return found;
	}

	Map<String, Object> find(String table, String key, Object value) {
		List<Map<String, Object>> found = where(table, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	synchronized String nextId() {
		return String.valueOf(++mSequence);
	}

	static String s(Object value) {
		return value == null ? null : String.valueOf(value);
	}

	static double d(Object value) {
		return value == null || "".equals(value) ? 0 : Double.parseDouble(String.valueOf(value));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static Map<String, Object> row(Object... keysAndValues) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			row.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return row;
	}

	/** The row with only the given keys. */
	static Map<String, Object> pick(Map<String, Object> row, String... keys) {
		Map<String, Object> picked = new LinkedHashMap<String, Object>();
		for (String key : keys) {
			picked.put(key, row.get(key));
		}
		return picked;
	}
}
