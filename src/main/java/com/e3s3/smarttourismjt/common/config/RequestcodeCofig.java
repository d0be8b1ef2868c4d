package com.e3s3.smarttourismjt.common.config;

/**
 * 常量
 *
 */
public class RequestcodeCofig {

    /**
     * 我的旅途
     */
    public static final int REQUESTCODE_MINE_TRAVEL = 1100;

    /**
     * 购物车
     */
    public static final int REQUESTCODE_CART = 1101;

    /**
     * 订单管理
     */
    public static final int REQUESTCODE_ORDER_MANAGEMENT = 1102;

    /**
     * 收支流水
     */
    public static final int REQUESTCODE_FINANCIAL_FLOW = 1103;

    /**
     * 立即购买
     */
    public static final int REQUESTCODE_BUY = 1104;

    /**
     * 收货地址列表
     */
    public static final int REQUESTCODE_ADDRESS_LIST = 1105;

    /**
     * 添加收货地址
     */
    public static final int REQUESTCODE_ADD_NEW_ADDRESS = 1106;

    /**
     * 选择地区
     */
    public static final int REQUESTCODE_CHOOSE_REGION = 1107;

    /**
     * 选择收货地址
     */
    public static final int REQUESTCODE_CHOOSE_ADDRESS = 1108;

    /**
     * 码农通-起点选择
     */
    public static final int REQUESTCODE_CHOOSE_ADDRESS_START = 1109;

    /**
     * 码农通-终点选择
     */
    public static final int REQUESTCODE_CHOOSE_ADDRESS_END = 1110;

    /**
     * 公交路线
     */
    public static final int REQUESTCODE_BUS_LIST = 1111;

    /**
     * 登录
     */
    public static final int REQUESTCODE_LOGIN = 1112;

    /**
     * 拥有的优惠券
     */
    public static final int REQUESTCODE_HAVE_COUPON = 1113;

    /**
     * 我的优惠券列表
     */
    public static final int REQUESTCODE_MY_COUPON_LIST = 1114;

    /**
     * 我的优惠券详情
     */
    public static final int REQUESTCODE_MY_COUPON_DETAIL = 1115;

    /**
     * 码农通-搜索选择
     */
    public static final int REQUESTCODE_CHOOSE_ADDRESS_SEARCH = 1116;

    /**
     * 已绑银行列表
     */
    public static final int REQUESTCODE_BANK_LOG_LIST = 1117;

    /**
     * 二维码扫描
     */
    public static final int REQUESTCODE_CAPTURE = 1118;

    /**
     * 支付方式
     */
    public static final int REQUESTCODE_MODE_OF_PAYMENT = 1119;

    /**
     * 余额支付
     */
    public static final int REQUESTCODE_BALANCE_PAY = 1120;

    /**
     * 注册
     */
    public static final int REQUESTCODE_REGISTER = 1121;

    /**
     * 优惠券支付地址
     */
    public static final int REQUESTCODE_PAY_URL = 1122;

    /**
     * 充值
     */
    public static final int REQUESTCODE_RECHARGE = 1123;

    /**
     * 充值地址
     */
    public static final int REQUESTCODE_RECHARGE_URL = 1124;

    /**
     * 订单详情
     */
    public static final int REQUESTCODE_ORDER_DETAIL = 1125;

    /**
     * 退款申请
     */
    public static final int REQUESTCODE_REFUND = 1126;
}
