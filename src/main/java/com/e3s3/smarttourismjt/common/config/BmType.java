/*
 * Int codes 1 to 3 tell where a map tap leads: an activity, a URL or a map point.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * 地图跳转类型
 */
public class BmType {
    public static final int TO_ACTIVITY = 1;
    public static final int TO_URL = 2;
    public static final int TO_MAP_POI = 3;
}
