/*
 * Hosts the telephone recharging screen. It creates the view and builds it on create, registering
 * no asynchronous actions, so all behavior comes from the view.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.TelephoneRechargingView;

public class TelephoneRechargingActivity extends AbsActivity {

    @Override
    protected AbsView getBaseView() {
        return new TelephoneRechargingView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected void setUpViewAction() {
    }
}
