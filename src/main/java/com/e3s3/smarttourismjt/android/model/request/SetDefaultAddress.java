/*
 * Login-required, uncached GET request named setDefaultAddress on BaseSmartStoreRequest that
 * carries two strings, the creator id and the address id. Both start as null, and neither setter
 * checks its argument.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * Same handler and annotation values as UpdateCart and OrderPayWap; only the method name and the
 * fields differ.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.YES)
public class SetDefaultAddress extends BaseSmartStoreRequest {


	/**
	 * 获取方法名
	 * @return  方法名
	 */
	@Override
	public String getMethodName() {
		return "setDefaultAddress";
	}
	
	
	/**
	 * CreateBy
	 **/
	private String createBy ;


	/**
	 * 获取CreateBy
	 * @return  CreateBy
	 **/
	public String getCreateBy() {
		return createBy;
	}
	
	
	/**
	 * 设置CreateBy
	 * @param createBy  CreateBy
	 **/
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}


	/**
	 * AddressID
	 **/
	private String addressID ;


	/**
	 * 获取AddressID
	 * @return  addressID
	 **/
	public String getAddressID() {
		return addressID;
	}


	/**
	 * 设置AddressID
	 * @param addressID  addressID
	 **/
	public void setAddressID(String addressID) {
		// Stored as given; an empty or null address id is not rejected here.
		this.addressID = addressID;
	}


}
