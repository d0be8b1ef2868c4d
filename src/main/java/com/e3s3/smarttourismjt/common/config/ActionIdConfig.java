/*
 * Integer action IDs, one for each kind of request the app makes: city, news, scenic areas,
 * hotels, food, shopping, reviews, accounts, carts, orders, coupons, addresses, payment and more.
 * Every constant is public static final with a literal value, so Java inlines it into the code
 * that uses it, and a changed value reaches that code only after it is recompiled. Checked one by
 * one, the values cover 0x00 to 0x52 with no gaps and no repeats, so the next unused value is
 * 0x53.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * Action ID
 *
 */
public class ActionIdConfig {

    /**
     * Test
     */
    public static final int TEST_ID = 0x00;

    /**
     * 启动页
     */
    public static final int APP_START_PIC_INFO = 0x01;

    /**
     * Follows the start-page ID 0x01; from here to 0x0a the values run in the same order as the
     * declarations.
     */
    public static final int GET_CITY_INFO = 0x02;

    /**
     * Requests the news list; its matching detail request is GET_NEWS_DETAIL_INFO, 0x09.
     */
    public static final int GET_NEWS_LIST_INFO = 0x03;


    /**
     * 景区
     */
    public static final int GET_SCENIC_AREAS_LIST_INFO = 0x04;
    /**
     * 酒店
     */
    public static final int GET_HOTELS_LIST_INFO = 0x05;
    /**
     * 搜索
     */
    public static final int GET_SEARCH_RESULT = 0x06;
    /**
     * 意见与反馈
     */
    public static final int ADD_FEEDBACK = 0x07;

    /**
     * Requests the food list; the per-business food list has its own ID,
     * GET_FOODS_BUSINESS_LIST_INFO at 0x10.
     */
    public static final int GET_FOODS_LIST_INFO = 0x08;

    /**
     * Requests one news item's detail and pairs with the list request at 0x03.
     */
    public static final int GET_NEWS_DETAIL_INFO = 0x09;
    /**
     * 天气
     */
    public static final int GET_CITY_WEATHER_INFO = 0x0a;

    /**
     * Written in decimal; 11 is 0x0b, the slot between the weather ID 0x0a and the activity
     * sign-up ID 0x0c.
     */
    public static final int GET_REVIEW_LIST_INFO = 11;

    /**
     * 报名活动
     **/
    public static final int REGIST_ACTIVITY = 0X0c;

    /**
     * Submits a review, while reading reviews uses GET_REVIEW_LIST_INFO, 11.
     */
    public static final int ADD_REVIEW = 0x0d;

    /**
     * Login takes 0x0e and registration takes the next value, 0x0f.
     */
    public static final int LOGIN = 0x0e;

    public static final int REGISTER = 0x0f;

    /**
     * Declaration order stops following value order here: 0x12 is declared before 0x11 and 0x10,
     * so look at the hex values, not the positions, when searching for a free ID.
     */
    public static final int FINDPASSWORD = 0x12;

    /**
     * Uppercase 0X is the same hex prefix as 0x, so this is 17; UPDATE_PASSWORD further down is a
     * separate ID, 0x3F.
     */
    public static final int MODIFYPASSWORD = 0X11;

    /**
     * 0x10 is the lowest of the three values declared out of order just above.
     */
    public static final int GET_FOODS_BUSINESS_LIST_INFO = 0x10;

    /**
     * Requests a hotel's rooms; the hotel list itself is GET_HOTELS_LIST_INFO, 0x05.
     */
    public static final int GET_HOTEL_ROOMS_LIST_INFO = 0x13;

    /**
     * Requests the goods list at 0x14, and its per-business variant takes the next value.
     */
    public static final int GET_GOODS_LIST_INFO = 0x14;

    /**
     * 0x15 is the business-level counterpart of GET_GOODS_LIST_INFO, in the same way that 0x17
     * follows 0x16 for entertainments.
     */
    public static final int GET_GOODS_BUSINESS_LIST_INFO = 0x15;

    /**
     * 游玩体验－娱乐项目
     **/
    public static final int GET_ENTERTAINMENTS_LIST_INFO = 0x16;
    /**
     * 游玩体验－娱乐项目－商家
     **/
    public static final int GET_ENTERTAINMENTS_BUSINESS_LIST_INFO = 0x17;
    /**
     * 游玩体验－我的点评
     **/
    public static final int GET_MYREVIEW_LIST_INFO = 0x18;

    /**
     * 游玩体验－主题风情画
     **/
    public static final int GET_PERSONMV_LIST_INFO = 0x19;

    /**
     * 我的反馈
     **/
    public static final int GET_MYFEEDBACK_LIST_INFO = 0x1A;

    /**
     * 游玩体验－主题线路
     **/
    public static final int GET_TOPIC_LIST_INFO = 0x1B;

    /**
     * 游玩体验－精品线路
     **/
    public static final int GET_LINE_LIST_INFO = 0x1C;

    /**
     * 相册列表
     **/
    public static final int GET_ALBUMS_LIST_INFO = 0x1D;

    /**
     * 游玩体验－周边游
     **/
    public static final int GET_PERIPHERYLIST = 0x1E;

    /**
     * 游玩体验－精品线路明细
     **/
    public static final int GET_LINE_DETAIL_INFO = 0x1F;

    /**
     * 筛选－星级推荐
     **/
    public static final int GET_STAR_FILTERS_LIST = 0x20;

    /**
     * 筛选－区域推荐
     **/
    public static final int GET_AREA_FILTERS_LIST = 0x21;

    /**
     * 首页－专题引导页
     **/
    public static final int GET_TOPIC_GUIDE_LIST = 0x22;

    /**
     * 首页－专题引导页（线路）
     **/
    public static final int GET_TOPIC_GUIDE_LINE_LIST = 0x23;

    /**
     * 点赞
     **/
    public static final int ADD_INTERESTS = 0x24;

    /**
     * 对象赞
     **/
    public static final int ADD_PRAISE = 0x25;

    /**
     * 升级
     */
    public static final int UPDATE = 0x26;

    /**
     * SOS紧急求助
     **/
    public static final int SENDSOS = 0x27;

    /**
     * 图片组详细信息（景区，饭店，娱乐...)
     **/
    public static final int GET_NEWS_IMG_LIST = 0x28;

    /**
     * 获取景区动态列表
     */
    public static final int GET_SCENIC_DYNAMICS_LIST = 0x29;

    /**
     * 获取景区动态详情
     */
    public static final int GET_SCENIC_DYNAMICS_DETAIL = 0x2A;

    /**
     * 获取商家详情
     */
    public static final int GET_SELLER_DETAIL = 0x2B;

    /**
     * 获取首页图片列表
     */
    public static final int GET_ROTATE_IMG = 0x2C;

    /**
     * 获取商家信息
     */
    public static final int GET_SELLER_INFO = 0x2D;

    /**
     * 获取优惠券
     */
    public static final int GET_COUPON = 0x2E;
    /**
     * 获取购物车列表
     */
    public static final int GET_CART = 0X2F;
    /**
     * 更新购物车
     */
    public static final int UPDATE_CART = 0X30;
    /**
     * 删除购物车商品
     */
    public static final int DELETE_CART = 0X31;
    /**
     * 添加订单
     */
    public static final int ADD_ORDER = 0X32;
    /**
     * 获取订单
     */
    public static final int GET_ORDER_SELLER = 0X33;
    /**
     * 确认订单
     */
    public static final int CONFIRM_ORDER = 0X34;
    /**
     * 用户登录帐号详细信息
     */
    public static final int GET_ACCOUNT_INFO = 0X35;
    /**
     * 订单列表
     */
    public static final int GET_ORDER_LIST = 0X36;
    /**
     * 获取订单
     */
    public static final int GET_ORDER_BY_NO = 0X37;
    /**
     * 获取地址列表
     */
    public static final int GET_LIST_ADDRESS = 0X38;
    /**
     * 通过id获取地址
     */
    public static final int GET_ADDRESS_BY_ID = 0X39;
    /**
     * 设置默认地址
     */
    public static final int SET_DEFAULT_ADDRESS = 0X3A;
    /**
     * 删除地址
     */
    public static final int DELETE_ADDRESS = 0X3B;
    /**
     * 编辑收货人信息
     */
    public static final int EDIT_ADDRESS = 0X3C;

    /**
     * 0x3D; after it, UPDATE_PASSWORD at 0x3F is declared after 0x40 and 0x41, which is the last
     * place where value order and declaration order differ.
     */
    public static final int GET_DAF_DATA = 0X3D;
    /**
     * 我的优惠券通过id
     */
    public static final int GET_COUPON_BY_ID = 0X3E;
    /**
     * 获取用户信息
     */
    public static final int GET_PERSON_BY_ID = 0X40;
    /**
     * 修改用户信息
     */
    public static final int EDIT_PERSONAL = 0X41;
    /**
     * 修改密码
     */
    public static final int UPDATE_PASSWORD = 0X3F;
    /**
     * 优惠券
     */
    public static final int HAVE_COUPON = 0X42;
    /**
     * 获得个人优惠券列表
     */
    public static final int GET_USER_COUPON = 0X43;
    /**
     * 通过个人优惠券ID获得个人优惠券信息
     */
    public static final int GET_USER_COUPON_BY_ID = 0X44;
    /**
     * 放弃个人优惠券
     */
    public static final int GIVE_UP_USER_COUPON = 0X45;
    /**
     * 获得银行列表
     */
    public static final int GET_BANK_LOG_LIST = 0X46;
    /**
     * 订单支付
     */
    public static final int ORDER_PAY_WAP = 0X47;
    /**
     * 充值支付
     */
    public static final int RECHARGE_PAY_WAP = 0X48;
    /**
     * 上传用户头像
     */
    public static final int UPLOAD_USER_IMG = 0X49;
    /**
     * 添加记录
     */
    public static final int ADD_VISIT_FIRST = 0X4A;
    /**
     * 添加记录
     */
    public static final int ADD_VISIT_ONE = 0X4B;
    /**
     * 地区列表
     */
    public static final int GET_REGIONAL = 0X4C;
    /**
     * 更新订单状态
     */
    public static final int UPDATE_ORDER_STATUS = 0X4D;
    /**
     * 通过二级Sort_id,获取模板信息
     */
    public static final int GET_TEMPLATE_SORT_BY_SUP_SORT_ID = 0X4E;
    /**
     * 景点详情
     */
    public static final int GET_SCENIC_SPOT_DETAIL = 0X4F;
    /**
     * 智慧停车场
     */
    public static final int V_PARK_INFO = 0X50;
    /**
     * 商品详情,酒店详情
     */
    public static final int GET_ITEM_BY_TYPE = 0X51;
    /**
     * 退款
     */
    public static final int REFUND_ORDER = 0X52;

}
