package com.e3s3.smarttourismjt.common.config;

/**
 * 错误配置
 *
 */
public class ErrorConfig {

    /**
     * 请求成功
     */
    public static final String RESULT_SUCCESS = "0000";

    /**
     * 程序错误
     */
    public static final String APPLICATION_ERROR = "0001";

    /**
     * 数据库错误
     */
    public static final String DATABASE_ERROR = "0002";

    /**
     * 其它错误
     */
    public static final String OTHER_ERROR = "0003";

    /**
     * 权限错误
     */
    public static final String AUTH0R_ERROR = "0004";
    /**
     * 没有记录错误
     */
    public static final String NO_RECORD = "0005";


    /**
     * access token错误
     */
    public static final String TOKEN_ERROR = "0006";

    /**
     * access token 过期
     */
    public static final String TOKEN_BE_OVERDUE = "0007";

}
