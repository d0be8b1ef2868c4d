/*
 * Part of the Baidu search stand-in: the places it searches, read once from stubs/data/pois.json
 * (name, address, city, phone, tag, lat, lng; the tag is the kind of place, such as 银行), and the
 * main-thread delivery of its results.
 */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class PoiStore {

	private static final Handler sHandler = new Handler(Looper.getMainLooper());
	private static List<Map<String, Object>> sPlaces;

	/** Places whose name or tag holds the keyword and whose city holds the given one. */
	public static synchronized List<PoiInfo> find(String keyword, String city) {
		if (sPlaces == null) {
			try {
				sPlaces = new ObjectMapper().readValue(new File("stubs/data/pois.json"),
						new TypeReference<List<Map<String, Object>>>() {
						});
			} catch (Exception e) {
				sPlaces = new ArrayList<Map<String, Object>>();
			}
		}
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (Map<String, Object> place : sPlaces) {
			String name = (String) place.get("name");
			boolean named = keyword == null || name.contains(keyword) || String.valueOf(place.get("tag")).contains(keyword);
			if (named && (city == null || city.contains((String) place.get("city")) || ((String) place.get("city")).contains(city))) {
				PoiInfo info = new PoiInfo();
				info.name = name;
				info.address = (String) place.get("address");
				info.city = (String) place.get("city");
				info.phoneNum = (String) place.get("phone");
				info.location = new LatLng(((Number) place.get("lat")).doubleValue(), ((Number) place.get("lng")).doubleValue());
				found.add(info);
			}
		}
		return found;
	}

	/** The items of page pageNum (from 0) of pageCapacity items. */
	public static <T> List<T> page(List<T> items, int pageNum, int pageCapacity) {
		int from = Math.min(items.size(), pageNum * pageCapacity);
		return new ArrayList<T>(items.subList(from, Math.min(items.size(), from + pageCapacity)));
	}

	public static void post(Runnable runnable) {
		sHandler.post(runnable);
	}
}
