/*
 * Shows the user's own center screen and keeps its user image current. A receiver registered in
 * onBaseCreate reloads the image on each matching broadcast, and onDestroy unregisters it before
 * the base teardown.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.view.SelfCenterView;

public class SelfCenterActivity extends AbsActivity {
    private BroadcastReceiver mUpdateImgReceiver;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
        // Reloads the user image whenever a HomeActivity.UPDATE_IMG_ACTION broadcast arrives while
        // this screen exists.
        mUpdateImgReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter already limits deliveries to this action; the check keeps onReceive
                // tied to it if the filter ever grows.
                if (action.equals(HomeActivity.UPDATE_IMG_ACTION)) {
                    ((SelfCenterView) mBaseView).setUserImg();
                }
            }
        };
        registerReceiver(mUpdateImgReceiver, new IntentFilter(HomeActivity.UPDATE_IMG_ACTION));
    }

    @Override
    protected AbsView getBaseView() {
        return new SelfCenterView(this);
    }

    @Override
    protected void setUpViewAction() {
    }

    @Override
    protected void onDestroy() {
        // Must pair with the registration in onBaseCreate; a receiver left registered after the
        // activity is gone leaks it.
        unregisterReceiver(mUpdateImgReceiver);
        super.onDestroy();
    }
}
