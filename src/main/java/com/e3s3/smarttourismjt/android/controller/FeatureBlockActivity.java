/*
 * Feature block screen. FeatureBlockView needs no intent data, and setUpViewAction registers
 * GET_REGIONAL for a list of RegionalBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionalBean;
import com.e3s3.smarttourismjt.android.view.FeatureBlockView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * @function 特色板块
 */
public class FeatureBlockActivity extends AbsActivity {

    @Override
    protected AbsView getBaseView() {
        return new FeatureBlockView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    /**
     * Action GET_REGIONAL returns regional entries, kept typed as List<RegionalBean> so each is
     * parsed into a bean.
     */
    @Override
    protected void setUpViewAction() {
        // The empty braces make the anonymous TypeReference subclass that abstract TypeReference
        // requires. Removing them breaks compilation.
        register(new ActionAsync<ResponseBean<List<RegionalBean>>>(ActionIdConfig.GET_REGIONAL, new TypeReference<ResponseBean<List<RegionalBean>>>() { }));
    }

}
