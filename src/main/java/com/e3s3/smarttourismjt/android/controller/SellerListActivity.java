package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.SellerInfoBean;
import com.e3s3.smarttourismjt.android.view.SellerListView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 英文：SellerListActivity
 * 中文：商家信息列表Activity
 *
 */
public class SellerListActivity extends AbsActivity {

    @Override
    protected AbsView getBaseView() {
        return new SellerListView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected void setUpViewAction() {
        // Action GET_SELLER_INFO responses are parsed as a list of seller info; the anonymous
        // TypeReference keeps the generic type Jackson needs.
        register(new ActionAsync<ResponseBean<List<SellerInfoBean>>>(ActionIdConfig.GET_SELLER_INFO,
                new TypeReference<ResponseBean<List<SellerInfoBean>>>() {
                }));
    }
}
