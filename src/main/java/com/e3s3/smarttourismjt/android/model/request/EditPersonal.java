/*
 * Request object that carries edited personal details (ID, sex, birth date, email, phone and name)
 * as a GET call with cache config NO and login config YES. Each field has a plain getter and
 * setter with no checks, so whatever the caller sets, null included, is what the getters return.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

@ApiProvider(url = "http://code.tourguide.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class EditPersonal extends BaseSmartStoreRequest {

	@Override
	public String getMethodName() {
		return "editPersonal";
	}

	private String personID;
	/**
	 * Primitive int, so it reads 0 when never set; the code attaches no meaning to particular
	 * values.
	 */
	private int sex;
	/**
	 * Held as a plain string; its format is not checked here.
	 */
	private String birthDT;
	private String email;
	private String phone;
	private String name;

	public String getPersonID() {
		return this.personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public int getSex() {
		return this.sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirthDT() {
		return this.birthDT;
	}

	public void setBirthDT(String birthDT) {
		this.birthDT = birthDT;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
