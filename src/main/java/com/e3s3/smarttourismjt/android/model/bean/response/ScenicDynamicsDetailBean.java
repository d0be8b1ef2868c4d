package com.e3s3.smarttourismjt.android.model.bean.response;

/**
 * The live state of a scenic area.
 */
public class ScenicDynamicsDetailBean {
}
