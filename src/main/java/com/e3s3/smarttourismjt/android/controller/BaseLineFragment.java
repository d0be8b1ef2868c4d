/*
 * Base for line fragments: creation does nothing and getBaseView returns null. Each subclass
 * implements dataComplete to receive a LineDetailInfoBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsFragment;
import com.e3s3.framework.AbsFragmentView;
import com.e3s3.smarttourismjt.android.model.bean.response.LineDetailInfoBean;

public abstract class BaseLineFragment extends AbsFragment {

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {

    }

    @Override
    protected AbsFragmentView getBaseView() {
        return null;
    }

    public abstract void dataComplete(LineDetailInfoBean bean);
}
