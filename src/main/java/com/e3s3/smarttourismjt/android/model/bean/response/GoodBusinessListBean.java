/*
 * Extends the goods list entry with the sellers that Jackson reads from SELLERS into a list of
 * BusinessBean.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class GoodBusinessListBean extends GoodsListBean {
    private static final long serialVersionUID = 1L;

    /**
     * An absent SELLERS key leaves this list null rather than empty.
     */
    @JsonProperty("SELLERS")
    private ArrayList<BusinessBean> businesses;

    public ArrayList<BusinessBean> getBusinesses() {
        return businesses;
    }

    public void setBusinesses(ArrayList<BusinessBean> businesses) {
        this.businesses = businesses;
    }
}
