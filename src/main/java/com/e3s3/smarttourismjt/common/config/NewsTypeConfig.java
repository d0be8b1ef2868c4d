/*
 * News category codes: 0 means all, 1 means information, and 2 means activities.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * 资讯类别
 *
 */
public class NewsTypeConfig {
    public static final int ALL = 0;
    public static final int INFORMATION = 1;
    public static final int ACTIVITY = 2;
}
