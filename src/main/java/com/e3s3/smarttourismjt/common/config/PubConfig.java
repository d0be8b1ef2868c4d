/*
 * Shared names and codes used across screens: string keys for values such as coupon, address and
 * order IDs, login credentials, titles, URLs, map and bus data, and city info; request codes for
 * getting an image; and a TYPE key whose values are 0x01 for recharge and 0x02 for payment, with
 * the page name each of those flows uses.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * 公共配置
 *
 */
public class PubConfig {
    public static final String CODE = "code";

    public static final String State = "state";

    public static final String IS_SEARCH = "is_search";

    public static final String COUPON_ID = "couponId";

    public static final String ADDRESS_ID = "addressID";

    public static final String MONEY = "money";

    public static final String RESULT_STRING = "resultString";

    /**
     * The value is camelCase scenicId, while other keys here, such as is_search, use snake_case,
     * so each key must be copied exactly.
     */
    public static final String ScenicId = "scenicId";

    public static final String USER_COUPON_ID = "userCouponID";

    public static final String IS_SHOW_TITLE = "isShowTitle";

    public static final String ORDER_NO = "orderNo";

    public static final String IS_FIRST_VISIT = "is_first_visit";

    /**
     * Longitude and latitude have separate keys, so a position is complete only when both are
     * read.
     */
    public static final String LOCATION_LONGITUDE = "location_longitude";

    public static final String LOCATION_lATITUDE = "location_latitude";

    /**
     * 账号
     */
    public static final String ACCOUNT = "username";
    /**
     * 密码
     */
    public static final String PASSWORD = "password";
    /**
     * 购买列表
     */
    public static final String BUY_LIST = "buyList";
    /**
     * 标题
     */
    public static final String TITLE = "title";

    /**
     * 请求地址
     */
    public static final String URL = "url";

    public static final String JS_API = "jsApi";

    public static final String JS_ID = "jsId";

    public static final String ORDER_SELLER_BEAN = "orderSellerBean";

    /**
     * The codes 0, 1 and 2 all differ, which lets one result handler tell a storage pick, a camera
     * shot and a crop apart.
     */
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 0;
    public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 1;
    public static final int REQUEST_CODE_GETIMAGE_BYCROP = 2;

    public static final int SCALE = 5;

    // 类型
    public static final String TYPE = "type";
    // 充值
    public static final int TYPE_RECHARGE = 0x01;
    // 支付
    public static final int TYPE_PAY = 0x02;
    // 充值url
    public static final String RECHARGE_YZF = "RechargeBestpayWap.aspx";
    // 支付URL
    public static final String ORDER_YZF = "OrderBestpayWap.aspx";
    // 支付回调
    public static final String RECHARGE_SUCCESS = "payResult.aspx";

    // 终点
    public static final String BUS_CONTENT = "bus_content";

    /**
     * 路线索引
     */
    public final static String BUS_INDEX = "bus_index";

    /**
     * 地图公交详情
     */
    public final static String BUS_LIST = "bus_list";

    /**
     * 地图位置
     */
    public final static String POI_CONTENT = "poi_content";

    /**
     * 地图位置
     */
    public final static String POI_INFO_BEAN = "poiInfoBean";

    /**
     * 搜索
     */
    public final static String SEARCH_CONTENT = "search_content";
    public final static String TRAFFIC_TYPE = "traffic_type";

    /**
     * 账户信息实体
     */
    public final static String ACCOUNT_INFO_BEAN = "AccountInfoBean";
    /**
     * 城市地名
     */
    public final static String CITY_NAME = "city_name";
    /**
     * 城市编码
     */
    public final static String CITY_CODE = "city_code";


}
