/*
 * Stand-in for the Baidu map SDK's place record (no registry serves the SDK as a jar).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

	public String name;
	public String address;
	public String city;
	public String phoneNum;
	public LatLng location;
}
