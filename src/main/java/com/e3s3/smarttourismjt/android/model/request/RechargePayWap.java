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
public class RechargePayWap extends BaseSmartStoreRequest {



	/**
	 * 获取方法名
	 * @return  方法名
	 */
	@Override
	public String getMethodName() {
		return "RechargePayWap";
	}
	
	
	/**
	 * 0微信  1支付宝
	 **/
	private int partnersID ;


	/**
	 * 获取0微信  1支付宝
	 * @return  0微信  1支付宝
	 **/
	public int getPartnersID() {
		return partnersID;
	}
	
	
	/**
	 * 设置0微信  1支付宝
	 * @param partnersID  0微信  1支付宝
	 **/
	public void setPartnersID(int partnersID) {
		this.partnersID = partnersID;
	}
	
	
	/**
	 * 充值金额
	 **/
	private String money ;


	/**
	 * 获取充值金额
	 * @return  充值金额
	 **/
	public String getMoney() {
		return money;
	}
	
	
	/**
	 * 设置充值金额
	 * @param money  充值金额
	 **/
	public void setMoney(String money) {
		this.money = money;
	}
	
	
	/**
	 * 用户id
	 **/
	private String personID ;


	/**
	 * 获取用户id
	 * @return  用户id
	 **/
	public String getPersonID() {
		return personID;
	}
	
	
	/**
	 * 设置用户id
	 * @param personID  用户id
	 **/
	public void setPersonID(String personID) {
		this.personID = personID;
	}


	/**
	 * 充值描述
	 **/
	private String desc ;


	/**
	 * 获取充值描述
	 * @return  充值描述
	 **/
	public String getDesc() {
		return desc;
	}


	/**
	 * 设置充值描述
	 * @param desc 充值描述
	 **/
	public void setDesc(String desc) {
		this.desc = desc;
	}

}
