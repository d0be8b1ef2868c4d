/*
 * Coupon list screen. CouponListView is built from the activity alone, onBaseCreate calls
 * initView(-10000), and setUpViewAction registers GET_COUPON.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.CouponListBean;
import com.e3s3.smarttourismjt.android.view.CouponListView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CouponListActivity extends AbsActivity {
    @Override
    protected AbsView getBaseView() {
        return new CouponListView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    /**
     * Action GET_COUPON returns a list, kept typed as List<CouponListBean> by the TypeReference.
     */
    @Override
    protected void setUpViewAction() {
        // The braces create the anonymous subclass that abstract TypeReference requires. That
        // subclass is what records the list element type.
        register(new ActionAsync<ResponseBean<List<CouponListBean>>>(ActionIdConfig.GET_COUPON, new TypeReference<ResponseBean<List<CouponListBean>>>() { }));

    }
}
