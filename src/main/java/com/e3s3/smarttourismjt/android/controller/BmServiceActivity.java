/*
 * Service screen whose content comes from BmServiceView. onBaseCreate calls initView(-10000), and
 * setUpViewAction registers no actions for this activity.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.BmServiceView;

public class BmServiceActivity extends AbsActivity {

    @Override
    protected AbsView getBaseView() {
        return new BmServiceView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected void setUpViewAction() {

    }
}
