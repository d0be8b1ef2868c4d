/*
 * Extends the entertainment list entry with the facility list that Jackson reads from FACILITYLIST
 * into FacilityBean objects.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class EntertainmentBusinessListBean extends EntertainmentsListBean {

    private static final long serialVersionUID = 1L;

    /**
     * If FACILITYLIST is absent the field stays null, not an empty list.
     */
    @JsonProperty("FACILITYLIST")
    private ArrayList<FacilityBean> facilitys;

    public ArrayList<FacilityBean> getFacilitys() {
        return facilitys;
    }

    public void setFacilitys(ArrayList<FacilityBean> facilitys) {
        this.facilitys = facilitys;
    }
}
