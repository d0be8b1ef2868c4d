/*
 * Base for activity views with a TitleBar above a middle area that holds subclass content next to
 * a TipView for failure states. initViews caches the title bar's buttons and title, makes the left
 * image button finish the activity, and inflates the layout from getMiddleLayoutId. The other
 * helpers use those cached fields, so they need initViews first. callFailureAction and
 * discallFailureAction switch the middle area between content and tip, with the retry listener
 * handed to the TipView each time it is shown. replaceTitleBar can swap the whole title bar's
 * contents for a custom view.
 */
package com.e3s3.smarttourismjt.android.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.ProgressDialogHelp;
import com.e3s3.smarttourismjt.common.widget.TipView;
import com.e3s3.smarttourismjt.common.widget.TitleBar;

public abstract class BaseMainView extends BaseJtAbsView {

	/** 标题栏，如果不需要显示则隐藏 */
	private TitleBar mTitleBar;
	/** title左按钮 */
	private Button mBtnLeft;
	/** title左侧图片按钮 */
	private ImageButton mImgBtnLeft;
	/** title title文字 */
	private TextView mTvTitle;
	/** title右按钮 */
	private Button mBtnRight;
	/** title右侧图片按钮 */
	private ImageButton mImgBtnRight;
	/** 中间层布局 */
	private RelativeLayout mRlytMiddle;
	// 用于显示中间层右侧的布局
	private RelativeLayout mRlytMiddleRight;
	/**
	 * Found inside the middle layout, where it shares space with mRlytMiddleRight; the failure
	 * helpers keep exactly one of the two visible.
	 */
	private TipView mTipView;

	/**
	 * Passed to the TipView on each callFailureAction, so it should be set before the first
	 * failure is shown.
	 */
	private OnRetryListener mOnRetryListener;

	public BaseMainView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.abs_base_main_view;
	}

	@Override
	protected void initViews() {
		mTitleBar = (TitleBar) findViewById(R.id.base_main_view_title_bar);

		mBtnLeft = mTitleBar.getLeftButton();
		mImgBtnLeft = mTitleBar.getLeftImageButton();
		mTvTitle = mTitleBar.getTitle();
		mBtnRight = mTitleBar.getRightButton();
		mImgBtnRight = mTitleBar.getRightImageButton();

		// 设置标题栏左按钮默认行为：finish自己
		mImgBtnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});

		mRlytMiddle = (RelativeLayout) findViewById(R.id.base_main_view_middle_layout);
		// Both children are looked up inside the middle layout, not across the whole view.
		mRlytMiddleRight = (RelativeLayout) mRlytMiddle.findViewById(R.id.base_main_view_middle_layout_right);
		mTipView = (TipView) mRlytMiddle.findViewById(R.id.base_main_view_middle_tip_view);
		setMiddleLayout(getMiddleLayoutId());
	}

	/**
	 * 获取中层layout ID
	 * 
	 * @return 子类覆盖
	 */
	protected abstract int getMiddleLayoutId();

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

	protected Button getTtitleBarLeft() {
		return mBtnLeft;
	}

	protected ImageButton getTtitleBarLeftImagBtn() {
		return mImgBtnLeft;
	}

	protected Button getTitleBarRight() {
		return mBtnRight;
	}

	protected Button showTitleRightBtn(String content, View.OnClickListener listener) {
		mBtnRight.setText(content);
		mBtnRight.setVisibility(View.VISIBLE);
		mBtnRight.setOnClickListener(listener);
		return mBtnRight;
	}

	protected Button showTitleRightBtn(int id, View.OnClickListener listener) {
		// Clears the text so that only the background drawable with the given id shows on the
		// button.
		mBtnRight.setText("");
		mBtnRight.setVisibility(View.VISIBLE);
		mBtnRight.setBackgroundResource(id);
		mBtnRight.setOnClickListener(listener);
		return mBtnRight;
	}

	/**
	 * Shows the right image button with the given drawable and click listener, and returns that
	 * image button.
	 */
	protected ImageButton showTitleRightImg(int id, View.OnClickListener listener) {
		mImgBtnRight.setVisibility(View.VISIBLE);
		mImgBtnRight.setImageDrawable(getResources().getDrawable(id));
		mImgBtnRight.setOnClickListener(listener);
		return mImgBtnRight;
	}

	protected TextView getTitleBarTitle() {
		return mTvTitle;
	}

	protected TitleBar getTitleBar() {
		return mTitleBar;
	}

	protected void showTitleBar() {
		mTitleBar.setVisibility(View.VISIBLE);
	}

	protected void hideTitleBar() {
		mTitleBar.setVisibility(View.GONE);
	}

	protected void showTitleBarLeftBack() {
		mImgBtnLeft.setVisibility(View.VISIBLE);
	}

	protected void hideTitleBarLeftBack() {
		mImgBtnLeft.setVisibility(View.GONE);
	}

	/**
	 * Removes every child of the title bar and adds the given view at full width and wrapped
	 * height. The cached button and title fields still refer to the removed children.
	 */
	protected void replaceTitleBar(View view) {
		mTitleBar.removeAllViews();
		mTitleBar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	protected void setTitleBarTitle(String title) {
		mTvTitle.setText(title);
	}

	/**
	 * The flag sets whether the back image button is visible or gone; the title is set in either
	 * case.
	 */
	protected void setTitleBarTitle(String title, boolean isShowLeftBack) {
		mTvTitle.setText(title);
		if (isShowLeftBack) {
			showTitleBarLeftBack();
		} else {
			hideTitleBarLeftBack();
		}
	}

	protected void setOnRetryListener(OnRetryListener l) {
		mOnRetryListener = l;
	}

	/**
	 * Hides the content and shows the tip with the given code, handing the TipView the action id
	 * and the current retry listener.
	 */
	protected void callFailureAction(int action, String code) {
		mRlytMiddleRight.setVisibility(View.GONE);
		mTipView.setVisibility(View.VISIBLE);
		mTipView.setOnRetryAction(action);
		mTipView.setOnRetryListener(mOnRetryListener);
		mTipView.setTip(code);
	}

	protected void discallFailureAction() {
		mRlytMiddleRight.setVisibility(View.VISIBLE);
		mTipView.setVisibility(View.GONE);
	}

	/**
	 * An id of 0 adds nothing. Any other layout is inflated into a new RelativeLayout wrapper and
	 * appended, so repeated calls stack layouts.
	 */
	protected void setMiddleLayout(int id) {
		if (id != 0) {
			// 要显示，动态加载中间内容的布局
			RelativeLayout layout = new RelativeLayout(mActivity);

			LayoutInflater.from(mActivity).inflate(id, layout, true);
			mRlytMiddleRight.addView(layout);
		}
	}

	/**
	 * A null view is ignored. Any other view is appended directly, with no wrapper.
	 */
	protected void setMiddleLayout(View view) {
		if (view != null) {
			// 要显示，动态加载中间内容的布局
			mRlytMiddleRight.addView(view);
		}
	}
}
