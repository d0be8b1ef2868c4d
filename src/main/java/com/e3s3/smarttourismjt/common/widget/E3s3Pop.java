/*
 * A full-screen confirmation popup inflated from pop_e3s3, with a message and a cancel/confirm
 * pair of buttons. An empty message or label falls back to a built-in Chinese default. Every
 * constructor sets its fields before calling init, because init reads mMsg and the button labels
 * only once. A tap on the backdrop only dismisses. The two buttons first notify PubItemClick, if
 * one is set, and then dismiss.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.e3s3.framework.util.StringUtil;
import com.e3s3.smarttourismjt.R;

/**
 * @说明 确认操作弹窗
 */
public class E3s3Pop extends PopupWindow implements View.OnClickListener{

	private Context mContext;
	private PubItemClick mPubItemClick;

	private String mMsg;
	private String mBtnString1;
	private String mBtnString2;

	public E3s3Pop(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		init();
	}

	public E3s3Pop(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public E3s3Pop(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public E3s3Pop(View contentView, int width, int height) {
		super(contentView, width, height);
		this.mContext = contentView.getContext();
		init();
	}

	/**
	 * No labels are passed here, so init uses the default cancel and confirm texts.
	 */
	public E3s3Pop(Context context, PubItemClick pubItemClick,String msg) {
		super(context);
		this.mContext = context;
		this.mPubItemClick = pubItemClick;
		this.mMsg = msg;
		init();
	}

	public E3s3Pop(Context context, PubItemClick pubItemClick,String msg,String btnString1,String btnString2) {
		super(context);
		this.mContext = context;
		this.mPubItemClick = pubItemClick;
		this.mMsg = msg;
		this.mBtnString1 = btnString1;
		this.mBtnString2 = btnString2;
		init();
	}

	/**
	 * @说明 初始化
	 */
	private void init() {
		// Inflated without a parent. The popup's size comes from setWidth and setHeight below.
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_e3s3, null);
		contentView.findViewById(R.id.v_bg).setOnClickListener(this);
		TextView textView = (TextView) contentView.findViewById(R.id.message);
		textView.setText(StringUtil.isEmpty(mMsg) ? "您是否确认执行此操作？" : mMsg);
		Button btn_no = (Button) contentView.findViewById(R.id.btn_no);
		Button btn_yes = (Button) contentView.findViewById(R.id.btn_yes);
		btn_no.setOnClickListener(this);
		btn_yes.setOnClickListener(this);
		btn_no.setText(StringUtil.isEmpty(mBtnString1) ? "取消" : mBtnString1);
		btn_yes.setText(StringUtil.isEmpty(mBtnString2) ? "确定" : mBtnString2);

		// Both sizes are MATCH_PARENT so that the v_bg backdrop covers the screen and a tap
		// anywhere outside the dialog reaches onClick.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置布局
		this.setContentView(contentView);
		// 设置动画
		this.setAnimationStyle(R.style.PopupAnimation_up);
		this.setFocusable(true); //能获得焦点
		this.setOutsideTouchable(true); //触摸就消失
		// 设置透明背景
		this.setBackgroundDrawable(new ColorDrawable(0));
	}	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_bg:
			// A backdrop tap dismisses without calling either callback, so the caller hears
			// neither yes nor no.
			dismiss();
			break;
		case R.id.btn_no:
			// The callback runs before dismiss, while the popup is still showing.
			if (null != mPubItemClick)
				mPubItemClick.onNoClick();
			dismiss();
			break;
		case R.id.btn_yes:
			if (null != mPubItemClick)
				mPubItemClick.onYesClick();
			dismiss();
			break;
		default:
			break;
		}
	}

	public interface PubItemClick{
		void onYesClick();
		void onNoClick();
	}
}
