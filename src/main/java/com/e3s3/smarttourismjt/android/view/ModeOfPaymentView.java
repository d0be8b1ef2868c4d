/*
 * Offers payment choices for one order: tapping the alipay or yzfpay row sends an OrderPayWap
 * request with partner id 1 or 2, and the returned result string is handed to
 * IntentHelp.toPayUrlActivity to open a payment page for a result. When that page returns
 * RESULT_OK with is_success true, PayFinishActivity is started with the order number and seller
 * bean; in every RESULT_OK case this screen then finishes. confirmOrder is a separate public path
 * that sends a ConfirmOrder with the logged-in user id, payment 1 and a password, and finishes
 * with RESULT_OK on success. Both requests show a loading dialog that response or responseError
 * closes.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.PayFinishActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;
import com.e3s3.smarttourismjt.android.model.request.ConfirmOrder;
import com.e3s3.smarttourismjt.android.model.request.OrderPayWap;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 支付方式View
 * <p>
 * Project: SmartTourismJT
 */
public class ModeOfPaymentView extends BaseMainView {
    /**
     * Both values come from the constructor and are forwarded unchanged to the pay requests and to
     * PayFinishActivity.
     */
    private String mOrderNo;
    private OrderSellerBean mOrderSellerBean;
    @ViewInject(id = R.id.activity_mode_of_ll_alipay, click = "onClick")
    private LinearLayout mLlAlipay;
    @ViewInject(id = R.id.activity_mode_of_ll_yzfpay, click = "onClick")
    private LinearLayout mLlYzfpay;

    public ModeOfPaymentView(AbsActivity context, String orderNo, OrderSellerBean orderSellerBean) {
        super(context);
        mOrderNo = orderNo;
        mOrderSellerBean = orderSellerBean;
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_mode_of_payment;
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
            case ActionIdConfig.CONFIRM_ORDER:
                closeLoadingDialog();
                ToastUtil.showToast(mActivity, "确认付款失败：" + error.getCause());
                break;
            case ActionIdConfig.ORDER_PAY_WAP:
                closeLoadingDialog();
                ToastUtil.showToast(mActivity, "订单支付失败：" + error.getCause());
                break;
        }
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            // Action -10000 only sets the title.
            case -10000:
                initView();
                break;
            case ActionIdConfig.CONFIRM_ORDER:
                closeLoadingDialog();
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
                break;
            case ActionIdConfig.ORDER_PAY_WAP:
                closeLoadingDialog();
                // The result is cast to String, so the pay-wap response must carry the payment
                // page address as a string; the request code lets onActivityResult recognise the
                // page's return.
                IntentHelp.toPayUrlActivity(mActivity, false, PubConfig.TYPE_PAY, (String) responseBean.getResult(), RequestcodeCofig.REQUESTCODE_PAY_URL);
                break;
        }
    }

    private void initView() {
        setTitleBarTitle("支付方式", true);
    }

    /**
     * 确认付款
     *
     * @param pwd 密码
     */
    public void confirmOrder(String pwd) {
        // Requires a logged-in user, since the person id is read from the bean held by
        // LoginInfoDP.
        showLoadingDialog("正在付款...");
        ConfirmOrder request = new ConfirmOrder();
        request.setPersonID(LoginInfoDP.getLoginInfoBean().getUserId());
        request.setOrderNo(mOrderNo);
        // The payment type is fixed at 1 on this path.
        request.setPayment(1);
        request.setPassword(pwd);
        viewAction(ActionIdConfig.CONFIRM_ORDER, request);
    }

    /**
     * 订单支付
     *
     * @param type 1:支付宝 2:yzfpay
     */
    public void orderPayWap(int type) {
        showLoadingDialog("正在付款...");
        OrderPayWap request = new OrderPayWap();
        request.setOrderNo(mOrderNo);
        // The partner id is the type argument as passed: onClick sends 1 for the alipay row and 2
        // for the yzfpay row.
        request.setPartnersID(type);
        viewAction(ActionIdConfig.ORDER_PAY_WAP, request);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_mode_of_ll_yzfpay:
                orderPayWap(2);
                break;
            case R.id.activity_mode_of_ll_alipay:// 支付宝
                orderPayWap(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave this screen open so another method can be chosen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestcodeCofig.REQUESTCODE_PAY_URL:
                    // A null intent or is_success false skips the finish page, but the screen
                    // still finishes below.
                    if (data != null) {
                        if (data.getBooleanExtra("is_success", false)) {// 订单支付成功
                            mActivity.startActivity(new Intent(mActivity, PayFinishActivity.class).putExtra(PubConfig.ORDER_NO, mOrderNo).putExtra(PubConfig.ORDER_SELLER_BEAN, mOrderSellerBean));
                        }
                    }
                    mActivity.finish();
                    break;
            }
        }

    }
}
