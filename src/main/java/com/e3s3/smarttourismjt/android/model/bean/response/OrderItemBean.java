/*
 * Adds to its parent the child item list that Jackson reads from the FK_ORDERNO key.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 得到订单详情列表
 */

public class OrderItemBean extends OrderItemParentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Because the field starts as null, a response without FK_ORDERNO yields null, not an empty
     * list, so callers check before iterating.
     */
    @JsonProperty("FK_ORDERNO")
    private List<OrderItemChildBean> orderItemChildBeanList = null;


    public List<OrderItemChildBean> getOrderItemChildBeanList() {
        return orderItemChildBeanList;
    }


    public void setOrderItemChildBeanList(
            List<OrderItemChildBean> orderItemChildBeanList) {
        this.orderItemChildBeanList = orderItemChildBeanList;
    }


}
