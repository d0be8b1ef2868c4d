/*
 * Describes saving a delivery address. One request both adds and changes an address, depending on
 * whether addressID is empty, and it needs a login. The setters fill in the owner (createBy), the
 * receiver's name and phone, region, street address, email, landline and the default flag.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 新增或修改收货地址: an empty addressID adds one; isDefault 1 yes, 2 no.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class EditAddress extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "editAddress";
	}

	private String addressID;

	private String createBy;

	private String name;

	private String phone;

	private String region;

	private String address;

	private String email;

	/**
	 * An int, so the flag goes out as a number; 0, its value when setIsDefault is never called, is
	 * neither of the two values named above.
	 */
	private int isDefault;

	private String tel;

	public void setAddressID(String addressID) {
		this.addressID = addressID;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
