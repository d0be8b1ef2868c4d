/*
 * Balance payment screen. It passes the order number, an AccountInfoBean and the amount from the
 * intent to BalancePayView, and it registers RECHARGE_PAY_WAP with a String response type.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.AccountInfoBean;
import com.e3s3.smarttourismjt.android.view.BalancePayView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.codehaus.jackson.type.TypeReference;

/**
 * @func 余额支付.
 */
public class BalancePayActivity extends AbsActivity {
    @Override
    protected AbsView getBaseView() {
        // If the MONEY extra is missing, the amount is 0.00; if the AccountInfoBean extra is
        // missing, the view receives null. Both extras are read from the same launching intent.
        return new BalancePayView(this,getIntent().getStringExtra(PubConfig.ORDER_NO), (AccountInfoBean) getIntent().getSerializableExtra("AccountInfoBean"), getIntent().getDoubleExtra(PubConfig.MONEY,0.00));
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    /**
     * Action RECHARGE_PAY_WAP (the top-up) answers with the pay page address.
     */
    @Override
    protected void setUpViewAction() {
        register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.RECHARGE_PAY_WAP, new TypeReference<ResponseBean<String>>() {
        }));
    }
}
