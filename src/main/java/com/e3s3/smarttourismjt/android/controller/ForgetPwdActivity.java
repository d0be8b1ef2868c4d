/*
 * Password recovery screen. ForgetPwdView is built from the activity alone, onBaseCreate calls
 * initView(-10000), and setUpViewAction registers FINDPASSWORD.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.view.ForgetPwdView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import org.codehaus.jackson.type.TypeReference;

public class ForgetPwdActivity extends AbsActivity {
    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected AbsView getBaseView() {
        return new ForgetPwdView(this);
    }

    /**
     * Action FINDPASSWORD answers with a plain string payload.
     */
    @Override
    protected void setUpViewAction() {
        // The anonymous TypeReference subclass records ResponseBean<String> as the type to parse
        // the reply into.
        register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.FINDPASSWORD, new TypeReference<ResponseBean<String>>() { }));

    }

}
