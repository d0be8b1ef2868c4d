/*
 * The view layer that AbsFragment.onCreateView builds: the layout is inflated against the
 * fragment's container, initViews() runs, and then ViewInjector fills the annotated fields and
 * click handlers. Unlike AbsView, it has no setListensers step and no lifecycle callbacks.
 * viewAction sends a request through the fragment's own executor, and the result comes back into
 * response or responseErro.
 */
package com.e3s3.framework;

import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.requrest.BaseRequest;

/**
 * The view layer of an AbsFragment, built as AbsView is; its requests go to the fragment's own
 * actions.
 */
public abstract class AbsFragmentView {

	protected FragmentActivity mActivity;

	private final AbsFragment mFragment;
	private View mRootView;

	public AbsFragmentView(AbsFragment fragment) {
		mFragment = fragment;
		// The activity is read once, when the view is constructed, and getResources goes through
		// it.
		mActivity = fragment.getActivity();
	}

	View createView(LayoutInflater inflater, ViewGroup container) {
		// Passing false takes layout params from the container without attaching the view, because
		// the fragment returns the view and the fragment manager attaches it.
		mRootView = inflater.inflate(getLayoutId(), container, false);
		initViews();
		ViewInjector.inject(this, mRootView);
		return mRootView;
	}

	protected abstract int getLayoutId();

	protected void initViews() {
	}

	protected View findViewById(int id) {
		// This works only after createView has set mRootView.
		return mRootView.findViewById(id);
	}

	protected Resources getResources() {
		return mActivity.getResources();
	}

	protected void viewAction(int actionId, BaseRequest request) {
		mFragment.doAction(actionId, request);
	}

	public abstract <T> void response(int actionId, ResponseBean<T> responseBean);

	public abstract void responseErro(int actionId, ErrorBean error);
}
