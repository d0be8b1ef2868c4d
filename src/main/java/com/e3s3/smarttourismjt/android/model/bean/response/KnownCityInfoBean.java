/*
 * Wraps the DETAILLIST array of a response, which Jackson turns into a list of KnownCityDataBean;
 * the list is null if the key is absent.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class KnownCityInfoBean {

	public List<KnownCityDataBean> getDataBeanlist() {
		return dataBeanlist;
	}

	public void setDataBeanlist(List<KnownCityDataBean> dataBeanlist) {
		this.dataBeanlist = dataBeanlist;
	}

	@JsonProperty("DETAILLIST")
	private List<KnownCityDataBean> dataBeanlist;	
}
