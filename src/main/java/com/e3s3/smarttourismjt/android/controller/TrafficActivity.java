/*
 * Scenic-area bus screen that only creates and builds its view. setUpViewAction registers no
 * actions, so the view supplies all the behavior.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.TrafficView;

/**
 * 景区公交activity
 *
 */
public class TrafficActivity extends AbsActivity {

    @Override
    protected AbsView getBaseView() {
        return new TrafficView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected void setUpViewAction() {
    }
}
