/*
 * Shows one user coupon's details and lets the user give it up. On the initial response the view
 * sets the title, sizes the image, raises a failure overlay and a hidden delete button in the
 * title bar, then requests the coupon by its user coupon id. The GET_USER_COUPON_BY_ID reply is
 * stored in mMyCouponBean, fills the text views and image, reveals the button and lifts the
 * overlay. Pressing the button sends GIVE_UP_USER_COUPON. Success broadcasts with the caller's
 * state and finishes the activity, while failure shows a toast. mMyCouponBean is shared by setData
 * and the seller click handler.
 */
package com.e3s3.smarttourismjt.android.view;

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
import com.e3s3.smarttourismjt.android.model.bean.response.MyCouponBean;
import com.e3s3.smarttourismjt.android.model.request.GetUserCouponByID;
import com.e3s3.smarttourismjt.android.model.request.GiveUpUserCoupon;
import com.e3s3.smarttourismjt.android.view.fragment.MyCouponListFragment;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class MyCouponDetailView extends
        BaseMainView implements OnRetryListener ,View.OnClickListener{
    @ViewInject(id = R.id.activity_my_coupon_detail_img)
    private ImageView mImg;
    @ViewInject(id = R.id.activity_my_coupon_detail_tv_state)
    private TextView mTvState;
    @ViewInject(id = R.id.activity_my_coupon_detail_tv_code)
    private TextView mTvCode;
    @ViewInject(id = R.id.activity_my_coupon_detail_tv_store_name)
    private TextView mTvName;
    @ViewInject(id = R.id.activity_my_coupon_detail_tv_effectiveTo)
    private TextView mTvEffectiveTo;
    @ViewInject(id = R.id.activity_my_coupon_detail_tv_description)
    private TextView mTvDescription;
    @ViewInject(click="onClick",id = R.id.activity_my_coupon_detail_ll_seller)
    private LinearLayout mLlSeller;
    @ViewInject(id = R.id.activity_my_coupon_detail_tv_beoverdue)
    private TextView mTvBeoverdue;

    //优惠券详情
    private MyCouponBean mMyCouponBean;
    //优惠券图片的url
    private String mUrl;

    /**
     * State handed in by the caller; it is not shown on screen and is only sent as the
     * PubConfig.State extra of the broadcast after a successful give-up.
     */
    private int mState;
    //用户优惠券Id
    private String mUserCouponId;
    /**
     * Title-bar button built in initView. It is hidden until the detail loads, and hidden again
     * after a successful give-up or after one of three error codes.
     */
    private Button mBtnBotRight;

    /**
     * Stores only the state and the user coupon id; all view setup waits for the initial response.
     */
    public MyCouponDetailView(AbsActivity activity, int state,String couponId,String userCouponId) {
        super(activity);
        mState = state;
        mUserCouponId = userCouponId;
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_my_coupon_detail;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            // Runs before any GET_USER_COUPON_BY_ID or GIVE_UP_USER_COUPON response, so initView
            // must create mBtnBotRight before those cases use it.
            case -10000:
                initView();
                getUserCouponByID();
                break;
            case ActionIdConfig.GET_USER_COUPON_BY_ID:
                // setData runs before discallFailureAction, so the overlay lifts only after every
                // field has been filled.
                mMyCouponBean=(MyCouponBean) responseBean.getResult();
                setData();
                discallFailureAction();
                break;
            case ActionIdConfig.GIVE_UP_USER_COUPON:
                closeLoadingDialog();
                ToastUtil.showToast(mActivity,"删除优惠券成功");
                // Hiding the button before finish keeps it from being pressed again while the
                // activity closes.
                mBtnBotRight.setVisibility(View.GONE);
                // Sent before finish(); the extra is mState, the value given to the constructor.
                mActivity.sendBroadcast(new Intent(MyCouponListFragment.S_REFERE).putExtra(PubConfig.State,mState));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
            case ActionIdConfig.GET_USER_COUPON_BY_ID:
                callFailureAction(actionId,error.getCode());
                break;
            case ActionIdConfig.GIVE_UP_USER_COUPON:
                closeLoadingDialog();
                // The toast appends the server's cause. The button is hidden only for codes
                // "0014", "0015" and "0016"; any other code leaves it visible so the delete can be
                // sent again.
                ToastUtil.showToast(mActivity,"删除优惠券失败"+error.getCause());
                if("0014".equals(error.getCode())) {
                    mBtnBotRight.setVisibility(View.GONE);
                }else if("0015".equals(error.getCode())){
                    mBtnBotRight.setVisibility(View.GONE);
                }else if("0016".equals(error.getCode())){
                    mBtnBotRight.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 获取优惠券详情
     */
    protected void getUserCouponByID() {
        // A new request is built on each call from mUserCouponId, so a retry repeats exactly the
        // first fetch.
        GetUserCouponByID request= new GetUserCouponByID();
        request.setUserCouponID(mUserCouponId);
        viewAction(ActionIdConfig.GET_USER_COUPON_BY_ID, request);
    }

    /**
     * 设置数据
     */
    private void setData() {
        mTvName.setText(mMyCouponBean.getName());
        // Status 1 shows "已使用" (used) and hides the expiry tag; any other value shows "未使用"
        // (unused) plus the tag, where beoverdue 1 means expired and anything else means not
        // expired.
        int status=mMyCouponBean.getStatus();
        mTvState.setText(status==1? "已使用":"未使用");
        if(status==1) {
            mTvBeoverdue.setVisibility(View.GONE);
        }else {
            mTvBeoverdue.setVisibility(View.VISIBLE);
            mTvBeoverdue.setText(mMyCouponBean.getBeoverdue() == 1 ? "(已过期)" : "(未过期)");
        }
        mTvEffectiveTo.setText(DateUtil.getYyyyMmDd_Cn(mMyCouponBean.getEffectiveTo()));
        mTvCode.setText(mMyCouponBean.getCode());
        mTvDescription.setText(mMyCouponBean.getDescription());
        mUrl=mMyCouponBean.getImg();
        // An empty image URL skips loading, and mImg keeps whatever it showed before.
        if(!StringUtil.isEmpty(mUrl)) {
            ImageLoaderHelper.displayImage(mImg, mUrl);
        }
        // The delete button appears only here, so it can be pressed only once a detail reply has
        // been applied.
        mBtnBotRight.setVisibility(View.VISIBLE);
    }

    private void initView() {
        setTitleBarTitle(getResources().getString(R.string.title_coupon),true);
        int screenWidth=AppUtils.getScreenWidth(mActivity);
        // The image fills the screen width at half that height; for example, a 1080-pixel-wide
        // screen gives a 1080×540 image.
        int height=screenWidth/2;
        mImg.setLayoutParams(
                new LinearLayout.LayoutParams(screenWidth, height));

        setOnRetryListener(MyCouponDetailView.this);
        // Shows the failure overlay under action GET_COUPON_BY_ID until the detail arrives. Case
        // GET_USER_COUPON_BY_ID clears it, and onRetry refetches for GET_COUPON_BY_ID and for a
        // failed GET_USER_COUPON_BY_ID.
        callFailureAction(ActionIdConfig.GET_COUPON_BY_ID, "0000");
        mBtnBotRight= showTitleRightBtn("删除优惠券",
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveUpUserCoupon();
            }
        });
        // It stays hidden until setData shows it.
        mBtnBotRight.setVisibility(View.GONE);
    }

    /**
     * 删除优惠券
     */
    protected void giveUpUserCoupon() {
        // The dialog is closed by either response or responseError for GIVE_UP_USER_COUPON.
        showLoadingDialog("正在删除...");
        GiveUpUserCoupon request= new GiveUpUserCoupon();
        request.setUserCouponID(mUserCouponId);
        viewAction(ActionIdConfig.GIVE_UP_USER_COUPON, request);
    }

    @Override
    public void onRetry(int type) {
        switch (type) {
            case ActionIdConfig.GET_COUPON_BY_ID:
            case ActionIdConfig.GET_USER_COUPON_BY_ID:
                getUserCouponByID();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads mMyCouponBean, which only response GET_USER_COUPON_BY_ID sets.
            case R.id.activity_my_coupon_detail_ll_seller:
                IntentHelp.toJsMainActivity(mActivity,
                        mMyCouponBean.getSellerId(),
                        mMyCouponBean.getName());
                break;
        }
    }
}
