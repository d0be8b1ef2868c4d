/*
 * Map screen whose view is chosen from the launching intent's traffic_type. The view is told to
 * clean up before the activity is destroyed.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.TrafficMapView;
import com.e3s3.smarttourismjt.common.config.PubConfig;

public class TrafficMapActivity extends AbsActivity {

    @Override
    protected AbsView getBaseView() {
        int trafficType = getIntent().getIntExtra("traffic_type", 1);
        // Types 5 and 6 also pass a target latitude, longitude and title, and missing coordinates
        // fall back to 0.0. Any other type, including the default 1, gets a view built from the
        // type alone.
        if (trafficType == 5 || trafficType == 6) {
            return new TrafficMapView(this, trafficType, getIntent().getDoubleExtra(PubConfig.LOCATION_lATITUDE, 0.0),
                    getIntent().getDoubleExtra(PubConfig.LOCATION_LONGITUDE, 0.0), getIntent().getStringExtra(PubConfig.TITLE));
        } else {
            return new TrafficMapView(this, trafficType);
        }
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected void setUpViewAction() {
    }

    @Override
    protected void onDestroy() {
        ((TrafficMapView) mBaseView).onDestroy();
        super.onDestroy();
    }
}
