/*
 * Shows one scenic spot. onBaseCreate copies the spot id and name from the intent into
 * ScenicSpotsDetailView before initView, and setUpViewAction registers the scenic-areas list
 * action with a list of ScenicAreaBean as its reply type.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.Intent;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.view.ScenicSpotsDetailView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 景点详情页
 */
public class ScenicSpotsDetailActivity extends AbsActivity {

    @Override
    protected AbsView getBaseView() {
        return new ScenicSpotsDetailView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The keys are literal strings, not PubConfig constants, so callers must use
        // "ScenicSpotId" and "ScenicSpotName" exactly; missing extras give null.
        String id = intent.getStringExtra("ScenicSpotId");
        String name = intent.getStringExtra("ScenicSpotName");
        ((ScenicSpotsDetailView) mBaseView).setScenicSpotId(id);
        ((ScenicSpotsDetailView) mBaseView).setScenicSpotName(name);
        initView(-10000);
    }

    @Override
    protected void setUpViewAction() {
        // Reuses action GET_SCENIC_AREAS_LIST_INFO and its ScenicAreaBean list type, as
        // ScenicAreasListActivity does.
        register(new ActionAsync<ResponseBean<List<ScenicAreaBean>>>(ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO, new TypeReference<ResponseBean<List<ScenicAreaBean>>>() {
        }));
    }
}
