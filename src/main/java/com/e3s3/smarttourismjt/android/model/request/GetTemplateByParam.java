/*
 * Uncached, login-free GET request named getTemplateByParam, built on BaseStoreRequest. It carries
 * one name string, which its comment describes as a fuzzy-query parameter.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * Unlike the Tour.ashx requests, this one names the request type GET explicitly in its
 * InterfaceAttribute.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetTemplateByParam extends BaseStoreRequest {


	/**
	 * 获取方法名
	 * @return  方法名
	 */
	@Override
	public String getMethodName() {
		return "getTemplateByParam";
	}
	
	
	/**
	 * 模糊查询名称1参数 
	 **/
	private String name ;


	/**
	 * 获取模糊查询名称1参数 
	 * @return  模糊查询名称1参数 
	 **/
	public String getName() {
		return name;
	}
	
	
	/**
	 * 设置模糊查询名称1参数 
	 * @param name  模糊查询名称1参数 
	 **/
	public void setName(String name) {
		// Stored as given; null or an empty name is not rejected here.
		this.name = name;
	}
	
	
}
