/*
 * String names and values exchanged with web page scripts: action names such as openWin, alert and
 * login, parameter keys, and seller type codes paired with their labels.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * js字符串
 */
public class JsConfig {

    /**
     * Has the same value, 0000, as the success code in ErrorConfig.
     */
    public static final String REQUESET_SUCCEED = "0000";
    public static final String OPEN_WIN = "openWin";
    public static final String ALERT = "alert";
    public static final String PAGE_PARAM = "pageParam";
    public static final String LOGIN = "login";
    public static final String PURCHASE = "purchase";
    public static final String IS_RECOMMEND = "isRecommend";
    // 电话
    public static final String Tel = "tel";
    //点赞
    public static final String LIKES = "likes";
    public static final String REGIONAL = "regional";
    //  商家类型
    public static final String SELLER_TYPE = "sellerType";
    // 娱乐休闲
    public static final String XXYL = "182";
    public static final String XXYL_STR = "休闲娱乐";
    //  品味美食
    public static final String PWMS = "181";
    public static final String PWMS_STR = "品味美食";
    // 时尚购物
    public static final String SSGW = "179";
    public static final String SSGW_STR = "时尚购物";
}
