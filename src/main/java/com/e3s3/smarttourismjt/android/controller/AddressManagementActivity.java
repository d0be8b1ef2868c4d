/*
 * Address management screen backed by AddressManagementView. It registers GET_LIST_ADDRESS, typed
 * as a list of AddressBean, and asks the view to reload whenever a TO_REFRESH_ADDRESS broadcast
 * arrives. The receiver lives from onBaseCreate until onDestroy.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;
import com.e3s3.smarttourismjt.android.view.AddressManagementView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class AddressManagementActivity extends AbsActivity {
    /**
     * Broadcast action that triggers getListAddress on this screen's view.
     */
    public static final String TO_REFRESH_ADDRESS = "refreshAddressAction";

    private BroadcastReceiver mReceiver;

    @Override
    protected AbsView getBaseView() {
        return new AddressManagementView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The cast assumes mBaseView is an AddressManagementView and is already set when
                // the broadcast arrives.
                if (intent.getAction().equals(TO_REFRESH_ADDRESS)) {
                    ((AddressManagementView)mBaseView).getListAddress();
                }
            }
        };
        registerReceiver(mReceiver, new IntentFilter(TO_REFRESH_ADDRESS));

    }

    @Override
    protected void setUpViewAction() {
        register(new ActionAsync<ResponseBean<List<AddressBean>>>(ActionIdConfig.GET_LIST_ADDRESS, new TypeReference<ResponseBean<List<AddressBean>>>() { }));

    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onBaseCreate and runs before super.onDestroy.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
