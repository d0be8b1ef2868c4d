/*
 * Coupon detail screen that passes the COUPON_ID extra to CouponDetailView. It registers two
 * actions, one that loads the coupon by id and one for HAVE_COUPON.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.CouponBean;
import com.e3s3.smarttourismjt.android.model.bean.response.HaveCouponBean;
import com.e3s3.smarttourismjt.android.view.CouponDetailView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.codehaus.jackson.type.TypeReference;

public class CouponDetailActivity extends AbsActivity {
    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected AbsView getBaseView() {
        // If the COUPON_ID extra is missing, the view receives a null id.
        return new CouponDetailView(this,getIntent().getStringExtra(PubConfig.COUPON_ID));
    }

    /**
     * Two response types are registered on this screen: GET_COUPON_BY_ID yields a CouponBean, and
     * HAVE_COUPON yields a HaveCouponBean.
     */
    @Override
    protected void setUpViewAction() {
        register(new ActionAsync<ResponseBean<CouponBean>>(ActionIdConfig.GET_COUPON_BY_ID, new TypeReference<ResponseBean<CouponBean>>() { }));
        // Each register call adds its own action id with its own TypeReference, so the two
        // responses are parsed independently.
        register(new ActionAsync<ResponseBean<HaveCouponBean>>(ActionIdConfig.HAVE_COUPON, new TypeReference<ResponseBean<HaveCouponBean>>() { }));
    }
}
