/*
 * Extends OrderItemParentBean, so one Jackson parse fills the shared order number, time, status
 * and refund flag along with the detail keys here. The goods lines arrive under FK_ORDERNO as a
 * list of OrderDetailChildBean, each an OrderItemChildBean. Only the inherited status and refund
 * flag have setters; every detail field is read-only after parsing.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * An order in detail: contact, amount, delivery, payment and refund.
 */
public class OrderDetailBean extends OrderItemParentBean {
    private static final long serialVersionUID = 1L;

    /**
     * A double, so a value such as 19.9 is stored as the nearest binary double, not exactly.
     */
    @JsonProperty("AMOUNT")
    private double amount;

    @JsonProperty("LINKNAME")
    private String linkName;

    @JsonProperty("LINKEMAIL")
    private String linkEmail;

    @JsonProperty("SENDERMOBILE")
    private String senderMobile;

    @JsonProperty("EXPRESSNO")
    private String expressNo;

    @JsonProperty("EXPRESSNAME")
    private String expressName;

    @JsonProperty("PAYTYPE")
    private String payType;

    @JsonProperty("PAYACCOUNT")
    private String payAccount;

    /**
     * Reason, refund and check are three separate description strings; each is null when its key
     * is absent.
     */
    @JsonProperty("REASONDESC")
    private String reasonDesc;

    @JsonProperty("REFUNDDESC")
    private String refundDesc;

    @JsonProperty("CHECKDESC")
    private String checkDesc;

    /**
     * The key, not the field name, decides what Jackson reads, so renaming the field keeps
     * FK_ORDERNO. The list is null when the key is missing.
     */
    @JsonProperty("FK_ORDERNO")
    private List<OrderDetailChildBean> orderDetailChildBeanList;

    public double getAmount() {
        return amount;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getCheckDesc() {
        return checkDesc;
    }

    public List<OrderDetailChildBean> getOrderDetailChildBeanList() {
        return orderDetailChildBeanList;
    }
}
