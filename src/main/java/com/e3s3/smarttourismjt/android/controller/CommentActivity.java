/*
 * Review entry screen: reads the target id, type and name from the intent, passes them to
 * CommentView, and registers ADD_REVIEW.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.Intent;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.view.CommentView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.codehaus.jackson.type.TypeReference;

public class CommentActivity extends AbsActivity {
    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected AbsView getBaseView() {
        Intent intent = getIntent();
        // The id and name extras are read under the literal keys "id" and "name", while the type
        // uses PubConfig.TYPE. A missing string extra gives null.
        String ID = intent.getStringExtra("id");
        // If there is no TYPE extra, the type defaults to 0.
        int TYPE = intent.getIntExtra(PubConfig.TYPE,0);
        String NAME = intent.getStringExtra("name");
        return new CommentView(this,ID,TYPE,NAME);
    }

    /**
     * Action ADD_REVIEW answers with a plain string payload.
     */
    @Override
    protected void setUpViewAction() {
        register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.ADD_REVIEW, new TypeReference<ResponseBean<String>>() { }));
    }

}
