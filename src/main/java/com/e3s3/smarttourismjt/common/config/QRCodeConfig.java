package com.e3s3.smarttourismjt.common.config;

/**
 * SELLERID's value is "bid", not the constant name.
 */
public class QRCodeConfig {
    /**
     * 二维码 - 票
     */
    public static final String TICKET = "ticket";

    /**
     * 二维码 - 商品
     */
    public static final String COMMODITY = "commodity";

    /**
     * 二维码 - 商家id
     */
    public static final String SELLERID = "bid";
}
