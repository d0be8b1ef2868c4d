/*
 * Paged review-list request to Statistics.ashx under getreviewlist, with no caching or login
 * annotations.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;

/**
 * 点评列表
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Statistics.ashx")
public class GetReviewList extends BasePagingRequest{

	/**
	* 点评id
	*/
	private String id;
	
	/**
	* 类型
	* 0:全部（默认） 1:有图片 2:有评论
	*/
	private int type = 0;
	
	@Override
	public String getMethodName() {
		return "getreviewlist";
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * Stored as given; values outside 0 to 2 are not rejected here.
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	public String getId(){
		return id;
	}
	
	public int getType(){
		return type;
	}
}
