package com.e3s3.smarttourismjt.android.model.bean;

/**
 * 景点Bean
 * 
 */
public class AttractionBean {
    /** 景点图片url */
    public String picUrl;
    /** 景点名称 */
    public String attractionName;
    /** 景点简洁介绍 */
    public String attractionNote;
    /** 景点全部介绍 */
    public String attractionIntroduction;
}
