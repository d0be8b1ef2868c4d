/*
 * Base for fragment views that place a subclass layout inside a LinearLayout content area, and can
 * swap that area for a TipView with a retry action. initViews finds both views and adds the layout
 * named by getRightLayoutId, so the other helpers here need initViews to have run first.
 * setOnRetryListener should be called before callFailureAction, because the listener is handed to
 * the TipView at the moment the tip is shown.
 */
package com.e3s3.smarttourismjt.android.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.e3s3.framework.AbsFragment;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.view.fragment.BaseJtAbsFragmentView;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.ProgressDialogHelp;
import com.e3s3.smarttourismjt.common.widget.TipView;

/**
 * fragment基类view 增加公共的公用方法
 * 
 */
public abstract class BaseFragmentView extends BaseJtAbsFragmentView {
	/** 中间层布局 */
	private LinearLayout mRlytRightContent;
	/**
	 * Shown in place of the content area by callFailureAction, and hidden again by
	 * discallFailureAction.
	 */
	private TipView mTipView;

	/**
	 * Passed to the TipView each time callFailureAction runs, so a change here takes effect at the
	 * next failure.
	 */
	private OnRetryListener mOnRetryListener;

	public BaseFragmentView(AbsFragment absFragementBase) {
		super(absFragementBase);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.abs_base_fragment_view;
	}

	@Override
	protected void initViews() {
		mRlytRightContent = (LinearLayout) findViewById(R.id.abs_base_fragment_view_rlyt_right_cotent);
		mTipView = (TipView) findViewById(R.id.abs_base_fragment_view_tip_view);
		setRightLayout(getRightLayoutId());
	}

	/**
	 * 获取中层layout ID
	 * 
	 * @return 子类覆盖
	 */
	protected abstract int getRightLayoutId();

	protected void setOnRetryListener(OnRetryListener l) {
		mOnRetryListener = l;
	}

	/**
	 * Hides the content area and shows the tip with the given code, handing the TipView the action
	 * id together with the current retry listener.
	 */
	protected void callFailureAction(int aciton, String code) {
		mRlytRightContent.setVisibility(View.GONE);
		mTipView.setVisibility(View.VISIBLE);
		mTipView.setOnRetryAction(aciton);
		mTipView.setOnRetryListener(mOnRetryListener);
		mTipView.setTip(code);
	}

	protected void discallFailureAction() {
		mRlytRightContent.setVisibility(View.VISIBLE);
		mTipView.setVisibility(View.GONE);
	}

	/**
	 * 显示加载动画
	 */
	protected void showLoadingDialog(String msg) {
		ProgressDialogHelp.showProgressDialog(mActivity, true, msg);
	}

	/**
	 * 关闭加载动画
	 */
	protected void closeLoadingDialog() {
		ProgressDialogHelp.dismissProgressDialog();
	}

	/**
	 * An id of 0 adds nothing. Any other layout is inflated into a new RelativeLayout wrapper and
	 * appended, so repeated calls stack layouts below one another.
	 */
	protected void setRightLayout(int id) {
		if (id != 0) {
			// 要显示，动态加载中间内容的布局
			RelativeLayout layout = new RelativeLayout(mActivity);

			LayoutInflater.from(mActivity).inflate(id, layout, true);
			mRlytRightContent.addView(layout);
		}
	}

	/**
	 * A null view is ignored. Any other view is added directly, with no wrapper.
	 */
	protected void setRightLayout(View view) {
		if (view != null) {
			// 要显示，动态加载中间内容的布局
			mRlytRightContent.addView(view);
		}
	}
}
