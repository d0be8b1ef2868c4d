package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetSellerInfoHome extends BaseStoreRequest {


	/**
	 * 获取方法名
	 * @return  方法名
	 */
	@Override
	public String getMethodName() {
		return "getSellerInfo";
	}
	
	
	/**
	 * 是否推荐  RECOMMEND  1 获取推荐商家 0全部商家
	 **/
	private int isRecommend ;


	/**
	 * 获取是否推荐  RECOMMEND  1 获取推荐商家 0全部商家
	 * @return  是否推荐  RECOMMEND  1 获取推荐商家 0全部商家
	 **/
	public int getIsRecommend() {
		return isRecommend;
	}
	
	
	/**
	 * 设置是否推荐  RECOMMEND  1 获取推荐商家 0全部商家
	 * @param isRecommend  是否推荐  RECOMMEND  1 获取推荐商家 0全部商家
	 **/
	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}
	
	
}
