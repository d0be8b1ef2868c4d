package com.e3s3.smarttourismjt.common.config;

/**
 * 订单 产品类型
 */
public class OrderType {
    /**
     * 照片
     */
    public static final int PHOTO = 1;
    /**
     * 附票
     */
    public final static int TICKE = 2;
}
