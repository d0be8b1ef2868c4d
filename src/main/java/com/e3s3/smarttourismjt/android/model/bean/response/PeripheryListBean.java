/*
 * Holds one nearby place, filled by Jackson through the annotated private fields since the class
 * offers only getters. Every value, including longitude, latitude, distance and price, is kept as
 * the string sent, so callers parse before sorting or measuring.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

//周边列表展示数据
public class PeripheryListBean implements Serializable
{

	public String getId() {
		return id;
	}

	/**
	 * getTyped returns the TYPEID value; TYPENAME is held separately and read through getTypeName.
	 */
	public String getTyped() {
		return typed;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getName() {
		return name;
	}

	public String getLitimg() {
		return litimg;
	}

	public String getOverview() {
		return overview;
	}
 public String getFilterOverView() {
		return filterOverView;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getDistance() {
		return distance;
	}

	public String getHotelStar() {
		return hotelStar;
	}

	public String getScenicStar() {
		return scenicStar;
	}

	public String getStar() {
		return star;
	}

	public String getLikes() {
		return likes;
	}

	public String getAddress() {
		return address;
	}

	public String getTel() {
		return tel;
	}

	public String getPrice() {
		return price;
	}

	@JsonProperty("ID")
	private String id;
	@JsonProperty("TYPEID")
	private String typed;
	@JsonProperty("NAME")
	private String name;
	@JsonProperty("LITIMG")
	private String litimg;
	@JsonProperty("OVERVIEW")
	private String overview;
	@JsonProperty("FILTEROVERVIEW")
	private String filterOverView;
	/**
	 * LONGITUDE and LATITUDE are Strings, so a map position needs Double.parseDouble on each, for
	 * example "120.5" to 120.5; a missing key leaves null, which parsing rejects.
	 */
	@JsonProperty("LONGITUDE")
	private String longitude;
	@JsonProperty("LATITUDE")
	private String latitude;
	@JsonProperty("DISTANCE")
	private String distance;
	@JsonProperty("SCENICSTAR")
	private String scenicStar;
	@JsonProperty("LIKES")
	private String likes;
	@JsonProperty("TYPENAME")
	private String typeName;
	/**
	 * HOTELSTAR, SCENICSTAR and STAR stay in separate fields.
	 */
	@JsonProperty("HOTELSTAR")
	private String hotelStar;
	@JsonProperty("STAR")
	private String star;
	@JsonProperty("ADDRESS")
	private String address;
	@JsonProperty("TEL")
	private String tel;
	@JsonProperty("PRICE")
	private String price;

}
