/*
 * Bank log list screen. BankLogListView is built from the activity alone, onBaseCreate calls
 * initView(-10000), and setUpViewAction registers GET_BANK_LOG_LIST for the list response.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.BankLogListBean;
import com.e3s3.smarttourismjt.android.view.BankLogListView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class BankLogListActivity extends AbsActivity {
    @Override
    protected AbsView getBaseView() {
        return new BankLogListView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    /**
     * Action GET_BANK_LOG_LIST returns a list. The TypeReference keeps the List<BankLogListBean>
     * element type, so entries are parsed into beans.
     */
    @Override
    protected void setUpViewAction() {
        // The empty braces create the anonymous subclass. TypeReference is abstract in Jackson 1,
        // so the code does not compile without them.
        register(new ActionAsync<ResponseBean<List<BankLogListBean>>>(ActionIdConfig.GET_BANK_LOG_LIST, new TypeReference<ResponseBean<List<BankLogListBean>>>() {
        }));

    }
}
