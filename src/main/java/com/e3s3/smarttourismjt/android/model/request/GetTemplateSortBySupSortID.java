/*
 * Cacheable GET request named getTemplateSortBySupSortID, built on BaseSmartStoreRequest, that
 * carries a parent category id as a string. Login is marked as not needed.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig=CacheConfigEnum.YES, value =RequestTypeEnum.GET)
@Login(loginConfig= LoginConfigEnum.NO)
public class GetTemplateSortBySupSortID extends BaseSmartStoreRequest{

	/**
	 * 获取方法名
	 * @return  方法名
	 */
	@Override
	public String getMethodName() {
		// This name and supSortID are all that the class adds over its base.
		return "getTemplateSortBySupSortID";
	}

	/**
	 * 父分类Id
	 **/
	private String supSortID ;


	/**
	 * 获取父分类Id
	 * @return  父分类Id
	 **/
	public String getSupSortID() {
		return supSortID;
	}


	/**
	 * 设置父分类Id
	 * @param supSortID  父分类Id
	 **/
	public void setSupSortID(String supSortID) {
		// Kept as a string, so any id format passes through unchanged; null is stored as is.
		this.supSortID = supSortID;
	}


}
