package com.e3s3.framework;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.requrest.BaseRequest;

/**
 * The view layer of an AbsActivity: it inflates getLayoutId(), lets initViews() add to it, fills
 * the @ViewInject fields, then calls setListensers(). Requests go out through viewAction and come
 * back in response or responseErro.
 */
public abstract class AbsView {

	protected AbsActivity mActivity;

	private View mRootView;

	public AbsView(AbsActivity activity) {
		mActivity = activity;
	}

	View createView(LayoutInflater inflater) {
		mRootView = inflater.inflate(getLayoutId(), null);
		initViews();
		ViewInjector.inject(this, mRootView);
		setListensers();
		return mRootView;
	}

	protected abstract int getLayoutId();

	protected void initViews() {
	}

	protected void setListensers() {
	}

	protected View findViewById(int id) {
		return mRootView.findViewById(id);
	}

	protected Resources getResources() {
		return mActivity.getResources();
	}

	protected void viewAction(int actionId, BaseRequest request) {
		mActivity.doAction(actionId, request);
	}

	public abstract <T> void response(int actionId, ResponseBean<T> responseBean);

	public abstract void responseErro(int actionId, ErrorBean error);

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onResume() {
	}

	protected void onSaveInstanceState(Bundle outState) {
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	}
}
