/*
 * Shows a top-up page with a banner image sized to the screen and three provider rows. Each row
 * opens a titled web page through IntentHelp.toJsPubActivity. Action -10000 runs initView, and no
 * request is ever sent, so the error callback has nothing to handle. Clicks on the three rows
 * reach onClick through the click attribute of their ViewInject annotations.
 */
package com.e3s3.smarttourismjt.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;

import net.tsz.afinal.annotation.view.ViewInject;

public class TelephoneRechargingView extends BaseMainView {

	/** 图片 */
	@ViewInject(id = R.id.activity_telephone_recharging_img)
	private ImageView mImg;
	/** 电信部分 */
	@ViewInject(click = "onClick", id = R.id.activity_telephone_recharging_ll_dx)
	private LinearLayout mLlDx;
	/** 移动部分 */
	@ViewInject(click = "onClick", id = R.id.activity_telephone_recharging_ll_yd)
	private LinearLayout mLlYd;
	/** 联通部分 */
	@ViewInject(click = "onClick", id = R.id.activity_telephone_recharging_ll_lt)
	private LinearLayout mLlLt;

	/** 屏幕宽 */
	private int mWindowWidth;

	public TelephoneRechargingView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_telephone_recharging;
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		// 回调包装初始化
		case -10000:
			initView();
			break;

		default:
			break;
		}

	}

	private void initView() {
		setTitleBarTitle("话费充值", true);
		mWindowWidth = AppUtils.getScreenWidth(mActivity);
		// The banner fills the screen width at half that height: a screen 1080 pixels wide gives a
		// banner 540 pixels high.
		setLlParams(mImg, mWindowWidth * 1 / 2,mWindowWidth);
	}

	/**
	 * A height or width of 0 or less leaves that dimension as the layout set it. The cast requires
	 * the view's layout params to be LinearLayout ones.
	 */
	private void setLlParams(View view, int height, int width) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		if (height > 0) {
			layoutParams.height = height;
		}
		if (width > 0) {
			layoutParams.width = width;
		}
		view.setLayoutParams(layoutParams);
	}

	/**
	 * 点击跳转
	 * */
	public void onClick(View v) {
		// Each case passes a page title and an address to the shared in-app web page.
		switch (v.getId()) {
		// 点击电信
		case R.id.activity_telephone_recharging_ll_dx:
			IntentHelp.toJsPubActivity(mActivity, "中国电信",
					"http://wapfj.189.cn/service/searchforwho.shtml");
			break;
		// 点击移动
		case R.id.activity_telephone_recharging_ll_yd:
			IntentHelp.toJsPubActivity(mActivity, "中国移动",
					"http://wap.10086.cn/czjf/czjf.jsp");
			break;
		// 联通话费充值
		case R.id.activity_telephone_recharging_ll_lt:
			IntentHelp
					.toJsPubActivity(mActivity, "中国联通",
							"http://upay.10010.com/npfwap/npfMobWap/bankcharge/index.html?version=null&desmobile=8E2104B024B5116C9EA24F8EE55A29A8#/bankcharge");
			break;
		// Any other view id opens nothing.
		default:
			break;
		}
	}

}
