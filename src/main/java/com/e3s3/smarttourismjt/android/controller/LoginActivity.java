/*
 * Hosts the login screen with LoginView and registers the login action, whose response is parsed
 * as a LoginInfoBean. A broadcast receiver created with the activity listens for S_REGISTACTION
 * and tells the view to return to its default content. The receiver is registered in
 * setUpViewAction and unregistered in onDestroy, before the superclass runs.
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
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.android.view.LoginView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import org.codehaus.jackson.type.TypeReference;

public class LoginActivity extends AbsActivity {
	/**
	 * Action string the receiver reacts to; other screens send it by broadcast.
	 */
	public static final String S_REGISTACTION 		= "com.intent.regist";
	/**
	 * This receiver is created with the activity instance, so it exists before the view and
	 * reaches the view through mBaseView only when a broadcast arrives.
	 */
	private BroadcastReceiver mReceiver	=	new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(S_REGISTACTION)) {
				((LoginView)mBaseView).setDefaultContent();
			}
		}
	};
	@Override
	protected void onBaseCreate(Bundle arg0) {
		initView(-10000);
	}

	@Override
	protected AbsView getBaseView() {
		return new LoginView(this);
	}

	@Override
	protected void setUpViewAction() {
		// The receiver is registered here, not in onBaseCreate. If this never ran, the
		// unregisterReceiver call in onDestroy throws IllegalArgumentException.
		registerReceiver(mReceiver, new IntentFilter(S_REGISTACTION));
		register(new ActionAsync<>(ActionIdConfig.LOGIN,
				new TypeReference<ResponseBean<LoginInfoBean>>() {
				}));
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
