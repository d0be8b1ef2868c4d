/*
 * Describes a filtered travel-line list query for Tour.ashx under the method name getLineList,
 * cacheable and open without login. It extends BaseSmartRequest rather than BasePagingRequest, so
 * it keeps its own pageIndex and pageSize fields. Every filter has a default: type_id is -1, the
 * text filters are empty strings, and both paging values are 0. Accessor names capitalise the
 * letter after the underscore, as in getType_Id for type_id.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 根据条件获取线路列表
 * 支持分页
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetLineList  extends BaseSmartRequest{
    
    /**
     * 线路类型ID
     */
    private int type_id = -1;
    
    /**
     * 所属城市ID
     */
    private String class_id = "";
    
    /**
     * 出行时间
     */
    private String date_start = "";
    
    /**
     * 返程时间
     */
    private String date_end = "";
    
    /**
     * 排序字段
     */
    private String order_by = "";
    
    /**
     * 页索引，从0开始
     */
    private int pageIndex = 0;
    
    /**
     * 页大小，如果为0表示不分页
     */
    private int pageSize = 0;

	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * Stored without a range check, so a negative index passes through unchanged.
	 */
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Stored without a check, so a negative size is kept as given.
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
    public String getMethodName() {
        return "getLineList";
    }

    public int getType_Id() {
        return type_id;
    }

    /**
     * Passing -1 puts type_id back to its initial value.
     */
    public void setType_Id(int type_Id) {
        this.type_id = type_Id;
    }

    public String getClass_Id() {
        return class_id;
    }

    public void setClass_Id(String class_Id) {
        this.class_id = class_Id;
    }

    public String getDate_Start() {
        return date_start;
    }

    public void setDate_Start(String date_Start) {
        this.date_start = date_Start;
    }

    public String getDate_End() {
        return date_end;
    }

    public void setDate_End(String date_End) {
        this.date_end = date_End;
    }

    public String getOrder_By() {
        return order_by;
    }

    public void setOrder_By(String order_By) {
        this.order_by = order_By;
    }

}
