/*
 * Holds one album media entry of a scenic area as read from JSON. Jackson fills each private field
 * through the uppercase key in its @JsonProperty annotation, such as MEDIA_ID or LITIMG, and the
 * getters and setters expose the values. The class is Serializable so an entry can be passed or
 * stored whole, and toString prints every field.
 */
package com.e3s3.smarttourismjt.android.model.orm.dbbean;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ScenicAreaAlbumsBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * JSON keys are matched by these annotation names, not by the field or accessor names.
	 */
	@JsonProperty("MEDIA_ID")
	private String mMediaId;
	@JsonProperty("MAJOR_ID")
	private String mMajorId;
	// 排序
	@JsonProperty("SORT")
	private int mSort;
	// 创建时间
	@JsonProperty("CREATE_TIME")
	private String mCreateTime;
	@JsonProperty("URL")
	private String mUrl;
	@JsonProperty("LITIMG")
	private String mLitImg;
	@JsonProperty("STATUS")
	private int mStatus;

	/**
	 * Jackson needs this no-argument constructor to create the bean before it fills the fields.
	 */
	public ScenicAreaAlbumsBean() {

	}

	/**
	 * Sets only the media id; every other field keeps its default, null for strings and 0 for
	 * ints.
	 */
	public ScenicAreaAlbumsBean(String mediaId) {
		this.mMediaId = mediaId;
	}

	public String getMediaId() {
		return mMediaId;
	}

	public void setMediaId(String mMediaId) {
		this.mMediaId = mMediaId;
	}

	public String getMajorId() {
		return mMajorId;
	}

	public void setMajorId(String mMajorId) {
		this.mMajorId = mMajorId;
	}

	public int getSort() {
		return mSort;
	}

	public void setSort(int mSort) {
		this.mSort = mSort;
	}

	public String getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(String mCreateTime) {
		this.mCreateTime = mCreateTime;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	public String getLitImg() {
		return mLitImg;
	}

	public void setLitImg(String mLitImg) {
		this.mLitImg = mLitImg;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int mStatus) {
		this.mStatus = mStatus;
	}

	@Override
	public String toString() {
		return "ScenicAreaAlbumsBean [mMediaId=" + mMediaId + ", mMajorId="
				+ mMajorId + ", mSort=" + mSort + ", mCreateTime="
				+ mCreateTime + ", mUrl=" + mUrl + ", mLitImg=" + mLitImg
				+ ", mStatus=" + mStatus + "]";
	}
}
