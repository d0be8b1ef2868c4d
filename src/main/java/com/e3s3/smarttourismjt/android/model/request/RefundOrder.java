/*
 * Describes a refund request for an order, sent as an uncached GET that needs a login. The order
 * number and person id identify the order. reason and reasonDesc give the cause and its text, and
 * payAccount names an account.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 退款申请.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class RefundOrder extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "refundOrder";
	}

	private String orderNo;

	private String personID;

	private String reason;

	private String reasonDesc;

	private String payAccount;

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setReasonDesc(String reasonDesc) {
		this.reasonDesc = reasonDesc;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}
}
