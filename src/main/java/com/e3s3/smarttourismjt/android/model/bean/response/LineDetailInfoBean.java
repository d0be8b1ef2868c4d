/*
 * Holds one line's details from a response. Jackson binds each upper-case JSON key to its
 * annotated field, including the nested LINE_OVERVIEWS list of TripInfoBean and the DATE_BEGIN and
 * DATE_END string arrays. Prices, stars and seller details stay as the strings sent.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class LineDetailInfoBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	@JsonProperty("STARS")
	private String stars;

	/**
	 * Each LINE_OVERVIEWS element becomes a TripInfoBean; the list is null when the key is
	 * missing.
	 */
	@JsonProperty("LINE_OVERVIEWS")
	private List<TripInfoBean> tripList;
	/**
	 * DATE_BEGIN and DATE_END are independent arrays; code that pairs them by index, begin[i] with
	 * end[i], relies on both arrays having the same length.
	 */
	@JsonProperty("DATE_END")
	private String[] dateEnds;
	/**
	 * ADULT_PRICE is a String, so a price such as "1280" must be parsed before arithmetic.
	 */
	@JsonProperty("ADULT_PRICE")
	private String adultPrice;
	@JsonProperty("GROUPS")
	private String groups;
	@JsonProperty("SELLER")
	private String seller;
	@JsonProperty("SELLER_TEL")
	private String sellerTel;
	@JsonProperty("LITIMG")
	private String litimg;
	@JsonProperty("ATTENTION")
	private String attention;
	@JsonProperty("COST")
	private String cost;
	@JsonProperty("SELLER_HONOUR")
	private String sellerHonour;
	@JsonProperty("OVERVIEW")
	private String overView;
	@JsonProperty("DATE_BEGIN")
	private String[] dateBegins;
	/**
	 * Unlike the other fields, line_id carries no JSON annotation, so no upper-case key fills it.
	 * It is set through setLine_id, which Jackson also treats as the property line_id.
	 */
	private String line_id;

	public String getLine_id() {
		return line_id;
	}
	public void setLine_id(String line_id) {
		this.line_id = line_id;
	}

	public String getStars() {
		return stars;
	}
	public void setStars(String stars) {
		this.stars = stars;
	}

	public String getOverView() {
		return overView;
	}
	public void setOverView(String overView) {
		this.overView = overView;
	}
	public List<TripInfoBean> getTripList() {
		return tripList;
	}
	public void setTripList(List<TripInfoBean> tripList) {
		this.tripList = tripList;
	}
	public String[] getDateBegins() {
		return dateBegins;
	}
	public void setDateBegins(String[] dateBegins) {
		this.dateBegins = dateBegins;
	}
	public String[] getDateEnds() {
		return dateEnds;
	}
	public void setDateEnds(String[] dateEnds) {
		this.dateEnds = dateEnds;
	}
	public String getAdultPrice() {
		return adultPrice;
	}
	public void setAdultPrice(String adultPrice) {
		this.adultPrice = adultPrice;
	}
	public String getGroups() {
		return groups;
	}
	public void setGroups(String groups) {
		this.groups = groups;
	}
	public String getSeller() {
		return seller;
	}
	public void setSeller(String seller) {
		this.seller = seller;
	}
	public String getSellerTel() {
		return sellerTel;
	}
	public void setSellerTel(String sellerTel) {
		this.sellerTel = sellerTel;
	}
	public String getLitimg() {
		return litimg;
	}
	public void setLitimg(String litimg) {
		this.litimg = litimg;
	}
	public String getAttention() {
		return attention;
	}
	public void setAttention(String attention) {
		this.attention = attention;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public String getSellerHonour() {
		return sellerHonour;
	}
	public void setSellerHonour(String sellerHonour) {
		this.sellerHonour = sellerHonour;
	}

}
