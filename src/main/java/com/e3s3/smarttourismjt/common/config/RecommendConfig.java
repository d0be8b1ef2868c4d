/*
 * Recommendation filter codes: 0 means all, 1 means recommended, and 2 means not recommended.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * 是否推荐
 */
public class RecommendConfig {
    public static final int ALL = 0;
    public static final int YES = 1;
    public static final int NOT = 2;
}
