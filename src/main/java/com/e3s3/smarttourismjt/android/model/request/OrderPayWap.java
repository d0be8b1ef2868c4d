/*
 * Login-required, uncached GET request named OrderPayWap on BaseSmartStoreRequest that carries a
 * payment method code and an order number. The two setters are independent and neither checks its
 * value.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.YES)
public class OrderPayWap extends BaseSmartStoreRequest {



	/**
	 * 获取方法名
	 * @return  方法名
	 */
	@Override
	public String getMethodName() {
		return "OrderPayWap";
	}
	
	
	/**
	 * 支付方式
	 **/
	private int partnersID ;


	/**
	 * 获取支付方式
	 * @return  支付方式
	 **/
	public int getPartnersID() {
		return partnersID;
	}
	
	
	/**
	 * 设置支付方式
	 * @param partnersID  支付方式
	 **/
	public void setPartnersID(int partnersID) {
		// No range check; any int is stored, and an unset field reads 0. RechargePayWap documents
		// 0 and 1 for its field of the same name, but this class states no mapping.
		this.partnersID = partnersID;
	}


	/**
	 * 订单号
	 **/
	private String orderNo;

	/**
	 * 获取订单号
	 * @return 订单号
	 **/
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * 设置订单号
	 * @param orderNo  订单号
	 **/
	public void setOrderNo(String orderNo) {
		// Null until set; the order number is kept as a string with no format check.
		this.orderNo = orderNo;
	}
}
