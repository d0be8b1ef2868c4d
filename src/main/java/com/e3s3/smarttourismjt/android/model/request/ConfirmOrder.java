/*
 * Describes paying an order from the account balance, sent as an uncached GET that needs a login.
 * The setters fill in the person id, the order number, an int payment value and the password; each
 * field is stored exactly as given, with no checks in this class.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 余额支付订单.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class ConfirmOrder extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "confirmOrder";
	}

	private String personID;

	private String orderNo;

	private int payment;

	private String password;

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayment(int payment) {
		this.payment = payment;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
