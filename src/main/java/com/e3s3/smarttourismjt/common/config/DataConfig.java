/*
 * Defaults shared by list screens and related views: paging starts at page index 1 with 16 items
 * per request, plus a display delay, a location refresh interval, the city ID and name, the banner
 * flip interval, a limit of 5 images per order and the print price per photo.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * ListView 默认配置
 *
 */
public class DataConfig {
    /**
     * 第一页
     */
    public static final int PAGE_INDEX = 1;
    /**
     * 请求数量
     */
    public static final int PAGE_SIZE = 16;

    /**
     * 延迟显示时间
     */
    public static final int POST_DELAY = 500;

    /**
     * 定位刷新间隔
     */
    public static final int LOC_MAX_MINUTES = 5;


    /**
     * Status texts for list screens: loading, not logged in, no data, tap to reload after an
     * error, no network connection, and unknown error.
     */
    public static final String MSG_LOADING = "加载中...";
    public static final String MSG_UN_LOGIN = "未登录";
    public static final String MSG_RESULT_EMPTY = "暂无数据";
    public static final String MSG_RESULT_ERROR = "点击屏幕，重新加载";
    public static final String MSG_NET_DISCONNECTED = "无网络连接";
    public static final String MSG_UN_KNOWN = "未知错误";


    /**
     * 城市ID
     */
    public static final int CITY_ID = 350100;

    /**
     * 广告页轮播时间
     */
    public static final int FLIP_INTERVAL = 5000;


    /**
     * City name Fuzhou, kept as text next to the numeric CITY_ID.
     */
    public static final String CITY_NAME = "福州";
    /**
     * 每次最大相选择图片数目
     */
    public static final int ORDER_MAX_COUNT = 5;

    /**
     * 印片翻牌价格
     */
    public static final double PRINT_PHOTO_PRICE = 2.5;

    /**
     * 查看全市区交通路况URL
     */
    public static final String ROAD_SITUATION_URL = "http://203.0.113.30:84/tmp/350100.png";

    /**
     * 查看三坊七巷区域交通路况ScenicId
     */
    public static final String SFQX_SCENIC_ID = "267612fc-5cda-4562-a976-459edf5e7913";

    /**
     * 评论获取结果requestcode
     */
    public static final int COMMENT_RESULT_REQUEST_CODE = 0;

    /**
     * 数据的标示码
     */
    public final static String PLATCODE = "100120010000";

}
