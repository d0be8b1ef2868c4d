/*
 * Three int codes, 0 to 2, give an activity's sign-up state: not started, open, or ended.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * 报名活动状态
 */
public class ActivityStatusConfig {
    public static final int NOT_STARTED = 0;// 报名未开始
    public static final int UNDERWAY = 1;   // 报名中
    public static final int OVER = 2;        // 报名已结束
}
