/*
 * Base for step fragments: initArguments copies getArguments() into data, while getData and
 * isToNext ask the BaseStepFragmentView for its Bundle and for whether to advance.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsFragment;
import com.e3s3.smarttourismjt.android.view.BaseStepFragmentView;

public abstract class BaseStepFragment extends AbsFragment {

    protected Bundle data;

    public void initArguments() {
        data = getArguments();
    }

    public Bundle getData() {
        return ((BaseStepFragmentView) mBaseView).getData();
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {

    }

    public boolean isToNext() {
       return ((BaseStepFragmentView)mBaseView).isToNext();
    }

}
