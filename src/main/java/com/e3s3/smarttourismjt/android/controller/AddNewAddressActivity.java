package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.AddAddressBean;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;
import com.e3s3.smarttourismjt.android.view.AddNewAddressView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.codehaus.jackson.type.TypeReference;

public class AddNewAddressActivity extends AbsActivity {

    /**
     * The view edits the address given by the "addressID" extra. The extra may be null if the
     * caller left it out.
     */
    @Override
    protected AbsView getBaseView() {
        return new AddNewAddressView(this,getIntent().getStringExtra(PubConfig.ADDRESS_ID));
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    /**
     * Each anonymous TypeReference subclass keeps the full generic response type at runtime, which
     * a plain Class object could not. Ids GET_ADDRESS_BY_ID, DELETE_ADDRESS and EDIT_ADDRESS are
     * each paired with their own response type.
     */
    @Override
    protected void setUpViewAction() {
        register(new ActionAsync<ResponseBean<AddressBean>>(ActionIdConfig.GET_ADDRESS_BY_ID, new TypeReference<ResponseBean<AddressBean>>() { }));
        register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.DELETE_ADDRESS, new TypeReference<ResponseBean<String>>() { }));
        register(new ActionAsync<ResponseBean<AddAddressBean>>(ActionIdConfig.EDIT_ADDRESS, new TypeReference<ResponseBean<AddAddressBean>>() {}));
    }
}
