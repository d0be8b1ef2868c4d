/*
 * Two int codes mark a record's state: 1 is normal and 2 is deleted.
 */
package com.e3s3.smarttourismjt.common.config;

public class DataStatus {
    /**
     * 数据的正常状态
     */
    public final static int NORMAL_STATUS = 1;
    /**
     * 已删除状态
     */
    public final static int DELETE_STATUS = 2;
}
