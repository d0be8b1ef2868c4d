package com.e3s3.smarttourismjt.android.model.bean.response;

/**
 * One goods line of an order in detail.
 */
public class OrderDetailChildBean extends OrderItemChildBean {
    private static final long serialVersionUID = 1L;
}
