package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;

/**
 * Stands in for a screen's content while it loads ("0000"), when its page failed ("05"), when
 * there is nothing to show ("07"), or with a server's error code. A tap retries the action, except
 * while loading.
 */
public class TipView extends TextView implements View.OnClickListener {

	private int mAction;
	private OnRetryListener mListener;
	private boolean mLoading;

	public TipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setTextColor(getResources().getColor(R.color.text_gray));
		setOnClickListener(this);
	}

	public void setOnRetryAction(int action) {
		mAction = action;
	}

	public void setOnRetryListener(OnRetryListener listener) {
		mListener = listener;
	}

	public void setTip(String code) {
		mLoading = "0000".equals(code);
		if (mLoading) {
			setText("正在加载…");
		} else if ("05".equals(code)) {
			setText("加载失败，点击重试");
		} else if ("07".equals(code)) {
			setText("暂无数据，点击刷新");
		} else {
			setText("出错了（" + code + "），点击重试");
		}
	}

	@Override
	public void onClick(View v) {
		if (!mLoading && mListener != null) {
			mListener.onRetry(mAction);
		}
	}
}
