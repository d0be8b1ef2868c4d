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
public class UpdateCart extends BaseSmartStoreRequest {


	/**
	 * 获取方法名
	 * @return  方法名
	 */
	@Override
	public String getMethodName() {
		return "updateCart";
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
	 * CartID
	 **/
	private String cartID ;


	/**
	 * 获取CartID
	 * @return  CartID
	 **/
	public String getCartID() {
		return cartID;
	}
	
	
	/**
	 * 设置CartID
	 * @param cartID  CartID
	 **/
	public void setCartID(String cartID) {
		this.cartID = cartID;
	}
	
	
	/**
	 * 数量
	 **/
	private int num ;


	/**
	 * 获取数量
	 * @return  数量
	 **/
	public int getNum() {
		return num;
	}
	
	
	/**
	 * 设置数量
	 * @param num  数量
	 **/
	public void setNum(int num) {
		this.num = num;
	}
	
	
}
