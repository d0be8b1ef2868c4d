/*
 * Shows the address list through AddressListView, which is built with the PubConfig.ADDRESS_ID
 * intent extra. It registers GET_LIST_ADDRESS, typed as a list of AddressBean, and reloads the
 * list whenever a TO_REFRESH_ADDRESS_LIST broadcast arrives. The receiver is registered in
 * onBaseCreate and unregistered in onDestroy, so it is active only for the activity's lifetime.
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
import com.e3s3.smarttourismjt.android.view.AddressListView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class AddressListActivity extends AbsActivity {

    /**
     * Action string that a broadcast must carry to make this screen reload its list.
     */
    public static final String TO_REFRESH_ADDRESS_LIST = "refreshAddressListAction";

    private BroadcastReceiver mReceiver;

    @Override
    protected AbsView getBaseView() {
        return new AddressListView(this,getIntent().getStringExtra(PubConfig.ADDRESS_ID));
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The null check on mBaseView means a broadcast that arrives before the view
                // exists is ignored rather than cast.
                if (mBaseView != null && intent.getAction().equals(TO_REFRESH_ADDRESS_LIST)){
                    ((AddressListView)mBaseView).getListAddress();
                }

            }
        };
        registerReceiver(mReceiver,new IntentFilter(TO_REFRESH_ADDRESS_LIST));

    }

    @Override
    protected void setUpViewAction() {
        register(new ActionAsync<ResponseBean<List<AddressBean>>>(ActionIdConfig.GET_LIST_ADDRESS, new TypeReference<ResponseBean<List<AddressBean>>>() { }));

    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onBaseCreate and runs before super.onDestroy, so the
        // receiver does not outlive the activity.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
