package com.e3s3.smarttourismjt.android.model.bean.response;

/**
 * The answer to a refund request.
 */
public class RefundBean {
}
