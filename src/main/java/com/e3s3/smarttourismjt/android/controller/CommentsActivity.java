/*
 * Review list screen built from the same id, type and name extras as the review entry screen. It
 * registers GET_REVIEW_LIST_INFO and listens for S_COMMENTS_ACTION broadcasts, each of which calls
 * refresh on CommentsView.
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
import com.e3s3.smarttourismjt.android.model.bean.response.CommentInfoBean;
import com.e3s3.smarttourismjt.android.view.CommentsView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.codehaus.jackson.type.TypeReference;

public class CommentsActivity extends AbsActivity {

    /**
     * Action string that a broadcast must carry to trigger a refresh here.
     */
    public static final String S_COMMENTS_ACTION = "com.intent.comments";

    /**
     * Created in a field initializer, so the receiver exists before setUpViewAction registers it.
     */
    private  BroadcastReceiver mReceiver = new  BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            // The cast assumes mBaseView is a CommentsView and is already set when a broadcast
            // arrives.
            if (intent.getAction().equals(S_COMMENTS_ACTION)){
                ((CommentsView) mBaseView).refresh();
            }
        }

    };

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected AbsView getBaseView() {
        Intent intent = getIntent();
        String ID = intent.getStringExtra("id");
        // If there is no TYPE extra, the type defaults to 0.
        int TYPE = intent.getIntExtra(PubConfig.TYPE,0);
        String NAME = intent.getStringExtra("name");
        return new CommentsView(this,ID,TYPE,NAME);
    }

    /**
     * The receiver registered here is unregistered in onDestroy. Action GET_REVIEW_LIST_INFO
     * returns one CommentInfoBean.
     */
    @Override
    protected void setUpViewAction() {
        registerReceiver(mReceiver,new IntentFilter(S_COMMENTS_ACTION));
        register(new ActionAsync<ResponseBean<CommentInfoBean>>(ActionIdConfig.GET_REVIEW_LIST_INFO, new TypeReference<ResponseBean<CommentInfoBean>>() { }));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
