package com.e3s3.framework.util;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.type.TypeReference;

import java.util.HashMap;

public class JsonUtil {

	/** Reads what it knows and skips the rest; writes a bean's annotated fields only. */
	private static final ObjectMapper sMapper = new ObjectMapper()
			.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.configure(SerializationConfig.Feature.AUTO_DETECT_GETTERS, false)
			.configure(SerializationConfig.Feature.AUTO_DETECT_IS_GETTERS, false);

	public static ObjectMapper getMapper() {
		return sMapper;
	}

	/**
	 * The object the JSON describes, or null when it can't be read.
	 */
	public static <T> T toEntityType(String json, TypeReference<T> typeReference) {
		try {
			return sMapper.readValue(json, typeReference);
		} catch (Exception e) {
			Log.e("toEntityType: " + e);
			return null;
		}
	}

	/** The object as JSON, under the keys its fields are annotated with. */
	public static String toJson(Object object) {
		try {
			return sMapper.writeValueAsString(object);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String toHashMapJson(HashMap<String, String> map) {
		try {
			return sMapper.writeValueAsString(map);
		} catch (Exception e) {
			return "{}";
		}
	}
}
