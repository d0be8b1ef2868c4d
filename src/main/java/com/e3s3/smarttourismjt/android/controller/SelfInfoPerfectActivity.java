/*
 * Screen for completing personal information. It builds its view in onBaseCreate and, in
 * setUpViewAction, registers two asynchronous actions: one loads the person's data and one submits
 * edits. Each action is registered with the Jackson type its response is parsed into.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.android.view.SelfInfoPerfectView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import org.codehaus.jackson.type.TypeReference;

public class SelfInfoPerfectActivity extends AbsActivity {

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected AbsView getBaseView() {
        return new SelfInfoPerfectView(this);
    }

    @Override
    protected void setUpViewAction() {
        // Action GET_PERSON_BY_ID parses its response as login info and action EDIT_PERSONAL as a
        // string; each type must match what that action returns.
        register(new ActionAsync<ResponseBean<LoginInfoBean>>(ActionIdConfig.GET_PERSON_BY_ID,
                new TypeReference<ResponseBean<LoginInfoBean>>() {
                }));
        // Edit results are read only as a plain string wrapped in ResponseBean.
        register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.EDIT_PERSONAL, new TypeReference<ResponseBean<String>>() {
        }));
    }
}
