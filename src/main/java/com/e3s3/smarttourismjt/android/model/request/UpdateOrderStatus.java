/*
 * Describes changing an order's status as an uncached GET that needs a login. createBy names the
 * user, orderno names the order and status holds the target value.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 修改订单状态: 9 cancel, 5 received, -1 delete.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class UpdateOrderStatus extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "updateOrderStatus";
	}

	private String createBy;

	private String orderno;

	/**
	 * Sent as an int; if setStatus is never called it stays 0, which is none of the values listed
	 * above.
	 */
	private int status;

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
