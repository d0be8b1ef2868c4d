/*
 * Shows the order to pay: order number, amount and the user's current balance. The balance is
 * fetched in initView through GET_ACCOUNT_INFO and shown when the response arrives. The recharge
 * link opens a top-up screen only once the balance is known and is below the order amount. Submit
 * hands the order and seller to the payment-method screen and then closes this one.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.BalancePayActivity;
import com.e3s3.smarttourismjt.android.controller.ModeOfPaymentActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.AccountInfoBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;
import com.e3s3.smarttourismjt.android.model.request.GetAccountInfo;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.util.Tools;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 支付订单
 */

public class PayView extends BaseMainView {

    @ViewInject(id = R.id.activity_pay_tv_order_no)
    private TextView mTvOrderNo;

    @ViewInject(id = R.id.activity_pay_tv_pay_money)
    private TextView mTvPayMoney; //支付金额

    /**
     * Clicks from the recharge link and both buttons go through onClick, named in the ViewInject
     * click attributes.
     */
    @ViewInject(click = "onClick", id = R.id.activity_pay_tv_to_recharge)
    private TextView mTvToRecharge; //去充值

    @ViewInject(id = R.id.activity_pay_tv_current_money)
    private TextView mTvCurrentMoney; //当前余额

    @ViewInject(id = R.id.shopping_cart_title_right)
    private TextView mTvRight;

    @ViewInject(click = "onClick", id = R.id.activity_order_info_btn_cannel)
    private Button mBtnCannel;

    @ViewInject(click = "onClick", id = R.id.activity_order_info_btn_submit_order)
    private Button mBtnSubmitOrder; //提交

    private String mOrderNo; //订单号
    private double mMoney; //订单金额
    private OrderSellerBean mOrderSellerBean; //商家信息

    /**
     * Null until the account response arrives; the recharge branch checks for null.
     */
    private AccountInfoBean mAccountInfoBean; //账户余额

    public PayView(AbsActivity activity, String orderNo, double money, OrderSellerBean orderSellerBean) {
        super(activity);
        mOrderNo = orderNo;
        mMoney = money;
        mOrderSellerBean = orderSellerBean;
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            case -10000:
                initView();
                break;
            case ActionIdConfig.GET_ACCOUNT_INFO:
                // The balance is shown with two decimals through Tools.get2decimal, while the
                // order amount in initView uses String.valueOf.
                mAccountInfoBean = (AccountInfoBean) responseBean.getResult();
                mTvCurrentMoney.setText(Tools.get2decimal(mAccountInfoBean.getMoney()));
                break;
            default:
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {

    }

    private void initView() {
        setTitleBarTitle("支付", true);
        // Sets the title's right text to the color resource shopping_cart_title_check.
        mTvRight.setTextColor(getResources().getColor(R.color.shopping_cart_title_check));

        mTvOrderNo.setText(mOrderNo);
        // String.valueOf gives doubles as typed, e.g. 50.0, not a fixed two decimals.
        mTvPayMoney.setText(String.valueOf(mMoney));
        GetAccountInfo request = new GetAccountInfo();
        // Requires a logged-in user, because the user id is read from LoginInfoDP.
        request.setUserID(LoginInfoDP.getLoginInfoBean().getUserId());
        viewAction(ActionIdConfig.GET_ACCOUNT_INFO, request);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_order_info_btn_cannel:
                mActivity.finish();
                break;
            case R.id.activity_pay_tv_to_recharge:
                // 余额不足时充值差额
                if (mAccountInfoBean != null && mMoney > mAccountInfoBean.getMoney()) {
                    mActivity.startActivityForResult(new Intent(mActivity, BalancePayActivity.class)
                                    .putExtra(PubConfig.ORDER_NO, mOrderNo)
                                    .putExtra("AccountInfoBean", mAccountInfoBean)
                                    .putExtra(PubConfig.MONEY, mMoney),
                            RequestcodeCofig.REQUESTCODE_BALANCE_PAY);
                }
                break;
            case R.id.activity_order_info_btn_submit_order:
                //支付
                mActivity.startActivityForResult(new Intent(mActivity, ModeOfPaymentActivity.class)
                                .putExtra(PubConfig.ORDER_NO, mOrderNo)
                                .putExtra(PubConfig.ORDER_SELLER_BEAN, mOrderSellerBean),
                        RequestcodeCofig.REQUESTCODE_MODE_OF_PAYMENT);

                // This activity closes right after starting the payment-method screen.
                mActivity.finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            }
        }
    }
}
