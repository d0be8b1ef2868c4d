package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * The endpoint is the shared handler. The operation is picked by getMethodName, which is sent as
 * the "op" parameter, and the request is marked as needing login.
 */
@ApiProvider(url = "http://store.example/handler/search.ashx")
@Login(loginConfig = LoginConfigEnum.YES)
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
public class AddOrder extends BaseSmartStoreRequest {

	@Override
	public String getMethodName() {
		// Sent as op=addOrder, and the server dispatches on this exact string.
		return "addOrder";
	}

	/**
	 * Each private field below is sent as a request parameter under its Java name. Renaming a
	 * field changes the parameter name, and a null field is sent as the text "null".
	 */
	private String addressID;
	
	private String createBy;
	
	/**
	 * The lower-case m is part of the parameter name sent, unlike senderEmail.
	 */
	private String sendermobile;
	private String senderEmail;
	private String courier;
	private String cartID;
	
	

	/**
	 * @return the addressID
	 */
	public String getAddressID() {
		return addressID;
	}

	/**
	 * @param addressID the addressID to set
	 */
	public void setAddressID(String addressID) {
		this.addressID = addressID;
	}

	/**
	 * @return the createBy
	 */
	public String getCreateBy() {
		return createBy;
	}

	/**
	 * @param createBy the createBy to set
	 */
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	/**
	 * @return the sendermobile
	 */
	public String getSendermobile() {
		return sendermobile;
	}

	/**
	 * @param sendermobile the sendermobile to set
	 */
	public void setSendermobile(String sendermobile) {
		this.sendermobile = sendermobile;
	}

	/**
	 * @return the senderEmail
	 */
	public String getSenderEmail() {
		return senderEmail;
	}

	/**
	 * @param senderEmail the senderEmail to set
	 */
	public void setSenderEmail(String senderEmail) {
		this.senderEmail = senderEmail;
	}

	/**
	 * @return the courier
	 */
	public String getCourier() {
		return courier;
	}

	/**
	 * @param courier the courier to set
	 */
	public void setCourier(String courier) {
		this.courier = courier;
	}

	/**
	 * @return the cartID
	 */
	public String getCartID() {
		return cartID;
	}

	/**
	 * @param cartID the cartID to set
	 */
	public void setCartID(String cartID) {
		this.cartID = cartID;
	}

}
