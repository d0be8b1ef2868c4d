/*
 * Shows a list of scenic spots handed in through the launching intent and connects its view to a
 * bound MediaService. onBaseCreate passes the parent id and spot list to the view, builds it, then
 * binds the service. The connection callback later gives the service to the view. onDestroy stops
 * the view's player and then unbinds, so the view and the service are released together.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.service.MediaService;
import com.e3s3.smarttourismjt.android.view.ScenicSpotsListView;

import java.util.ArrayList;

public class ScenicSpotsListActivity extends AbsActivity {
    private MediaService mediaService = null;
    /**
     * The cast in onServiceConnected works only while MediaService returns a
     * MediaService.MediaBinder when bound. The field is cleared when the service connection drops.
     */
    private ServiceConnection mediaServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mediaService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mediaService = ((MediaService.MediaBinder) service).getMediaService();
            ((ScenicSpotsListView) mBaseView).setMediaService(mediaService);
        }
    };

    @Override
    protected AbsView getBaseView() {
        return new ScenicSpotsListView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both extras come back null when the caller did not put them into the intent.
        String parentId = intent.getStringExtra("ParentId");
        @SuppressWarnings("unchecked")
        ArrayList<ScenicAreaBean> scenicSpots = (ArrayList<ScenicAreaBean>) intent.getSerializableExtra("ScenicSpots");
        ((ScenicSpotsListView) mBaseView).setParentId(parentId);
        ((ScenicSpotsListView) mBaseView).setScenicSpots(scenicSpots);
        initView(-10000);
        Intent mediaServiceIntent = new Intent(this, MediaService.class);
        bindService(mediaServiceIntent, mediaServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void setUpViewAction() {
    }

    @Override
    protected void onDestroy() {
        ((ScenicSpotsListView) mBaseView).stopMediaPlayer();
        unbindService(mediaServiceConnection);
        super.onDestroy();
    }
}
