/*
 * When action -10000 arrives, it sizes the banner image, registers retry, creates the title-bar
 * claim button and then requests the coupon with the user's ID. The reply fills in the name, end
 * date, description and image, and sets the button from isHave. Tapping the button sends a
 * logged-out user to login with REQUESTCODE_HAVE_COUPON, and onActivityResult then claims the
 * coupon if the login succeeded. Claim errors either hide the button or mark the coupon as
 * claimed, depending on the code. The seller row opens the seller screen for the loaded coupon.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.DateUtil;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.CouponBean;
import com.e3s3.smarttourismjt.android.model.request.GetCouponByID;
import com.e3s3.smarttourismjt.android.model.request.HaveCoupon;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Coupon detail screen. Action GET_COUPON_BY_ID loads the coupon, and action HAVE_COUPON claims it
 * for the logged-in user.
 */
public class CouponDetailView extends BaseMainView implements OnRetryListener {

	@ViewInject(id = R.id.activity_coupon_detail_img)
	private ImageView mImg;
	@ViewInject(id = R.id.activity_coupon_detail_tv_store_name)
	private TextView mTvName;
	@ViewInject(id = R.id.activity_coupon_detail_effectiveTo)
	private TextView mTvEffectiveTo;
	@ViewInject(id = R.id.activity_coupon_detail_tv_description)
	private TextView mTvDescription;
	@ViewInject(click = "onClick", id = R.id.activity_coupon_detail_ll_seller)
	private LinearLayout mLlSeller;

	/**
	 * mCouponBean stays null until GET_COUPON_BY_ID succeeds; mUrl keeps its image address.
	 */
	private String mUrl;
	private String mCouponId;
	private CouponBean mCouponBean;

	/**
	 * The claim button is created in initView; its label also serves as the claimed state that the
	 * click handler checks.
	 */
	private Button mBtnNext;

	public CouponDetailView(AbsActivity activity, String couponId) {
		super(activity);
		mCouponId = couponId;
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_coupon_detail;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			getCouponByID();
			break;
		case ActionIdConfig.GET_COUPON_BY_ID:
			// setData fills the screen before discallFailureAction clears the failure state.
			mCouponBean = (CouponBean) responseBean.getResult();
			setData();
			discallFailureAction();
			break;
		case ActionIdConfig.HAVE_COUPON:
			ToastUtil.showToast(mActivity, "领取优惠券成功");
			// A successful claim switches the button to its disabled, claimed state.
			setBomBtn(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean errorBean) {
		switch (actionId) {
		case ActionIdConfig.GET_COUPON_BY_ID:
			callFailureAction(actionId, errorBean.getCode());
			break;
		case ActionIdConfig.HAVE_COUPON:
			ToastUtil.showToast(mActivity, "领取优惠券失败:" + errorBean.getCause());
			// The six codes listed here hide the button. Code 0015 shows the claimed state
			// instead. Any other code leaves the button as it is, so the user can tap again.
			if ("0011".equals(errorBean.getCode())
					|| "0012".equals(errorBean.getCode())
					|| "0013".equals(errorBean.getCode())
					|| "0014".equals(errorBean.getCode())
					|| "0016".equals(errorBean.getCode())
					|| "0019".equals(errorBean.getCode())) {
				mBtnNext.setVisibility(View.GONE);
			} else if ("0015".equals(errorBean.getCode())) {// 0015 客户已领取过该券
				setBomBtn(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取优惠券详情
	 */
	protected void getCouponByID() {
		GetCouponByID request = new GetCouponByID();
		request.setCouponID(mCouponId);
		// A logged-out user sends an empty user ID, so the detail still loads without a login.
		request.setUserID(LoginInfoDP.isLogin() ? LoginInfoDP.getLoginInfoBean()
				.getUserId() : "");
		viewAction(ActionIdConfig.GET_COUPON_BY_ID, request);
	}

	private void setData() {
		mTvName.setText(mCouponBean.getName());
		mTvEffectiveTo
				.setText(DateUtil.getYyyyMmDd_Cn(mCouponBean.getEffectiveTo()));
		mTvDescription.setText(mCouponBean.getDescription());
		mUrl = mCouponBean.getImg();
		if (!StringUtil.isEmpty(mUrl)) {
			ImageLoaderHelper.displayImage(mImg, mUrl);
		}
		// An isHave of 1 shows the claimed state; any other value shows the claim label.
		setBomBtn(mCouponBean.getIsHave() == 1);
	}

	private void setBomBtn(boolean isHave) {
		// Neither branch turns the button back on; the else branch only sets the label.
		if (isHave) {
			mBtnNext.setText("已领取券");
			mBtnNext.setEnabled(false);
		} else {
			mBtnNext.setText("领取优惠券");
		}
	}

	private void initView() {
		setTitleBarTitle(getResources().getString(R.string.title_coupon), true);
		// The banner is as wide as the screen and half as tall: a 1080-pixel-wide screen gives
		// 1080 by 540.
		int width = AppUtils.getScreenWidth(mActivity);
		int height = width / 2;
		mImg.setLayoutParams(new LinearLayout.LayoutParams(width,
				height));

		setOnRetryListener(this);
		// This is passed GET_COUPON_BY_ID, so a retry from this state reaches onRetry and calls
		// getCouponByID.
		callFailureAction(ActionIdConfig.GET_COUPON_BY_ID, "0000");

		mBtnNext = showTitleRightBtn("领取优惠券", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = mBtnNext.getText().toString().trim();
				// When this sends the user to login, request code REQUESTCODE_HAVE_COUPON resumes
				// the claim in onActivityResult.
				if (IntentHelp.toLogin(mActivity, RequestcodeCofig.REQUESTCODE_HAVE_COUPON)) {// 判断是否已经登陆，未登陆则跳到登陆界面
					return;
				}
				// Only the unclaimed label starts a claim, so taps after a claim do nothing.
				if (content.equals("领取优惠券")) {
					haveCoupon();
				}
			}
		});
	}

	/**
	 * 客户领取优惠券
	 */
	protected void haveCoupon() {
		HaveCoupon request = new HaveCoupon();
		request.setCouponID(mCouponId);
		// This reads the login bean without checking. Both callers reach it only after a login
		// check: the tap handler when toLogin returns false, and onActivityResult after isLogin.
		request.setUserID(LoginInfoDP.getLoginInfoBean().getUserId());
		viewAction(ActionIdConfig.HAVE_COUPON, request);
	}

	@Override
	public void onRetry(int actionId) {
		// Only the detail load is retried; claim failures are reported by toast alone.
		switch (actionId) {
		case ActionIdConfig.GET_COUPON_BY_ID:
			getCouponByID();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored. A successful login result claims the coupon without a
		// second tap, and isLogin guards against a result that left the user logged out.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case RequestcodeCofig.REQUESTCODE_HAVE_COUPON:// 领取优惠券
				if (LoginInfoDP.isLogin()) {
					haveCoupon();
				}
				break;
			default:
				break;
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_coupon_detail_ll_seller:// 跳到商家
			// Uses mCouponBean, which is set only after action GET_COUPON_BY_ID succeeds.
			IntentHelp.toJsMainActivity(mActivity, mCouponBean.getSellerId(),
					mCouponBean.getName());
			break;
		default:
			break;
		}
	}
}
