/*
 * Carries one scenic area's data as received in JSON. Each private field is bound by Jackson to
 * the uppercase key in its @JsonProperty annotation, and plain getters and setters give the rest
 * of the app access. Most values are strings even where they look numeric, longitude and latitude
 * included, so any numeric use needs parsing; star, likes, city, area, status and size are ints,
 * and the hit star value is a float. It implements Serializable so a whole area can be passed or
 * stored as one object.
 */
package com.e3s3.smarttourismjt.android.model.orm.dbbean;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ScenicAreaBean implements Serializable {
    /**
     * An explicit version stops Java serialization from computing one from the class shape, so
     * adding a field does not by itself change the version.
     */
    private static final long serialVersionUID = 1L;

    // 景区ID
    @JsonProperty("ID")
    private String mScenicId;
    // 名称
    @JsonProperty("NAME")
    private String mName;
    // 简介
    @JsonProperty("OVERVIEW")
    private String mOverView;
    // 景区星级
    @JsonProperty("STAR")
    private int mStar;
    /**
     * HITSTAR is read into a float, apart from the int STAR field, so a value such as 4.5 keeps
     * its fraction here.
     */
    @JsonProperty("HITSTAR")
    private float mHitsStar;
    //喜欢数量
	@JsonProperty("LIKES")
	private int mLikes;
    // 地址
    @JsonProperty("ADDRESS")
    private String mAddress;
    // 经度
    @JsonProperty("LONGITUDE")
    private String mLongitude = "-1";
    // 纬度
    @JsonProperty("LATITUDE")
    private String mLatitude = "-1";
    /**
     * The key is LTIMG, while ScenicAreaAlbumsBean reads LITIMG for its own small image field;
     * each annotation must match its JSON exactly.
     */
    @JsonProperty("LTIMG")
    private String mLitImg;
    // 修改时间
    @JsonProperty("MODIFY_TIME")
    private String mModifyTime;
    // 讲解语音文件根路径
    @JsonProperty("SPEECH_ADDRESS")
    private String mSpeechAddress;
    // 图文导览根路径
    @JsonProperty("SCENIC_GUIDE_ADDRESS")
    private String mSecnicGuideAddress;
    // 导览图片尺寸
    @JsonProperty("SCENIC_GUIDE_SIZE")
    private String mSecnicGuideSize;
    // 门票信息
    @JsonProperty("TICKET")
    private String mTiket;
    // 开放时间
    @JsonProperty("OPEN_TIME")
    private String mOpenTime;
    // 联系电话
    @JsonProperty("TEL")
    private String mTel;
    // 游览时间
    @JsonProperty("PLAY_TIME")
    private String mPlayTime;
    // 最佳游览季节
    @JsonProperty("BEST_TIME")
    private String mBestTime;
    // 城市id
    @JsonProperty("CITY_ID")
    private int mCityId;
    // 城市名称
    @JsonProperty("CITY_NAME")
    private String mCityName;
    // 区域编码
    @JsonProperty("AREA_ID")
    private int mAreaId;
    // 区域名称
    @JsonProperty("AREA_NAME")
    private String mAreaName;
    // 状态
    @JsonProperty("STATUS")
    private int mStatus;
    // 景区父景区ID
    @JsonProperty("PARENT_ID")
    private String mParentId;
    // 景区大小
    @JsonProperty("SIZE")
    private int mSize;
    /**
     * PARK and GUIDE_3D_ID are kept as raw strings; a missing key leaves null.
     */
    @JsonProperty("PARK")
    private String mPark;
    @JsonProperty("GUIDE_3D_ID")
    private String mGuide3DId;

    /**
     * Likes is an int, so a JSON object without LIKES reads as 0, the same as zero likes.
     */
    public int getLikes() {
		return mLikes;
	}

	public void setLikes(int likes) {
		this.mLikes = likes;
	}
    
    public String getScenicId() {
        return mScenicId;
    }

    public void setScenicId(String mScenicId) {
        this.mScenicId = mScenicId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getOverView() {
        return mOverView;
    }

    public void setOverView(String mOverView) {
        this.mOverView = mOverView;
    }

    public int getStar() {
        return mStar;
    }

    /**
     * This float setter writes only mHitsStar; mStar changes only through setStar.
     */
    public void setHitsStar(float star) {
        this.mHitsStar = star;
    }

    public float getHitsStar() {
        return mHitsStar;
    }

    public void setStar(int mStar) {
        this.mStar = mStar;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getLitImg() {
        return mLitImg;
    }

    public void setLitImg(String mLitImg) {
        this.mLitImg = mLitImg;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getModifyTime() {
        return mModifyTime;
    }

    public void setModifyTime(String mModifyTime) {
        this.mModifyTime = mModifyTime;
    }

    public String getSpeechAddress() {
        return mSpeechAddress;
    }

    public void setSpeechAddress(String mSpeechAddress) {
        this.mSpeechAddress = mSpeechAddress;
    }

    public String getSecnicGuideAddress() {
        return mSecnicGuideAddress;
    }

    public void setSecnicGuideAddress(String mSecnicGuideAddress) {
        this.mSecnicGuideAddress = mSecnicGuideAddress;
    }

    public String getSecnicGuideSize() {
        return mSecnicGuideSize;
    }

    public void setSecnicGuideSize(String mSecnicGuideSize) {
        this.mSecnicGuideSize = mSecnicGuideSize;
    }

    public String getTiket() {
        return mTiket;
    }

    public void setTiket(String mTiket) {
        this.mTiket = mTiket;
    }

    public String getOpenTime() {
        return mOpenTime;
    }

    public void setOpenTime(String mOpenTime) {
        this.mOpenTime = mOpenTime;
    }

    public String getTel() {
        return mTel;
    }

    public void setTel(String mTel) {
        this.mTel = mTel;
    }

    public String getPlayTime() {
        return mPlayTime;
    }

    public void setPlayTime(String mPlayTime) {
        this.mPlayTime = mPlayTime;
    }

    public String getBestTime() {
        return mBestTime;
    }

    public void setBestTime(String mBestTime) {
        this.mBestTime = mBestTime;
    }

    public int getCityId() {
        return mCityId;
    }

    public void setCityId(int mCityId) {
        this.mCityId = mCityId;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    public int getAreaId() {
        return mAreaId;
    }

    public void setAreaId(int mAreaId) {
        this.mAreaId = mAreaId;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public void setAreaName(String mAreaName) {
        this.mAreaName = mAreaName;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getParentId() {
        return mParentId;
    }

    public void setParentId(String mParentId) {
        this.mParentId = mParentId;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int mSize) {
        this.mSize = mSize;
    }

    public String getPark() {
        return mPark;
    }

    public void setPark(String mPark) {
        this.mPark = mPark;
    }

    /**
     * The getter is spelled getGuide3dId and the setter setGuide3DId; both use mGuide3DId, and the
     * JSON key comes from the annotation, not from these names.
     */
    public String getGuide3dId() {
        return mGuide3DId;
    }

    public void setGuide3DId(String mGuide3dId) {
        this.mGuide3DId = mGuide3dId;
    }
}
