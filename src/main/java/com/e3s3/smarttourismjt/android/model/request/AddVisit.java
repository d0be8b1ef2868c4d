/*
 * Describes the addVisit call to the store handler. The annotations set the endpoint, mark the
 * call as needing no login, and make it an uncached GET. BaseSmartStoreRequest turns getMethodName
 * into the op parameter and each field declared here into a query parameter named after the field.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

@ApiProvider(url = "http://store.example/handler/search.ashx")
@Login(loginConfig = LoginConfigEnum.NO)
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
public class AddVisit extends BaseSmartStoreRequest {

	@Override
	public String getMethodName() {
		return "addVisit";
	}
	
	/**
	 * Sent as the text "null" when unset, because the base request joins each field value to an
	 * empty string.
	 */
	private String clientType;
	/**
	 * An unset int is sent as "0".
	 */
	private int statisticalType;
	

	/**
	 * @return the clientType
	 */
	public String getClientType() {
		return clientType;
	}

	/**
	 * @param client the clientType to set
	 */
	public void setClientType(String client) {
		this.clientType = client;
	}

	/**
	 * @return the statisticalType
	 */
	public int getStatisticalType() {
		return statisticalType;
	}

	/**
	 * @param handle the statisticalType to set
	 */
	public void setStatisticalType(int handle) {
		this.statisticalType = handle;
	}

}
