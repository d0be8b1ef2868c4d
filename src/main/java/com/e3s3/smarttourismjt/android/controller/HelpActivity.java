/*
 * Help screen whose content comes from HelpView. onBaseCreate calls initView(-10000), and
 * setUpViewAction registers no actions for this activity.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.HelpView;

public class HelpActivity extends AbsActivity {

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected AbsView getBaseView() {
        return new HelpView(this);
    }

    @Override
    protected void setUpViewAction() {

    }
}
