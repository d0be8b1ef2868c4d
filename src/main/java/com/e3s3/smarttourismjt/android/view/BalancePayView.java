/*
 * Covers the part of an order that the account balance cannot pay. It shows the difference between
 * the amount due and the balance and, when the yzfpay row is tapped, sends a RECHARGE_PAY_WAP
 * request for that difference. The string that comes back is opened in the pay page for a result.
 * A RESULT_OK return from that page is passed on to this screen's caller, and the screen finishes.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.AccountInfoBean;
import com.e3s3.smarttourismjt.android.model.request.RechargePayWap;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.PayPop;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 余额支付
 */
public class BalancePayView extends BaseMainView {

    private String mOrderNo;
    private AccountInfoBean mAccountInfoBean;
    /**
     * The total amount due. The balance is subtracted from it for both the display and the
     * request; for example, 120 due with a balance of 20 leaves 100.
     */
    private double mMoney;

    @ViewInject(id = R.id.activity_balance_pay_tv_need_pay)
    private TextView mTvNeedPay;

    @ViewInject(click = "onClick",id = R.id.activity_balance_pay_ll_yzfpay)
    private LinearLayout mLlYzfpay;

    @ViewInject(click = "onClick",id = R.id.activity_balance_pay_ll_alipay)
    private LinearLayout mLlAlipay;

    private PayPop mPayPop;

    public BalancePayView(AbsActivity activity, String orderNo, AccountInfoBean accountInfoBean, double pay) {
        super(activity);
        mOrderNo = orderNo;
        mAccountInfoBean = accountInfoBean;
                mMoney = pay;
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_balance_pay;
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId){
            case ActionIdConfig.RECHARGE_PAY_WAP:
                // The same loading dialog is closed on success as well.
                closeLoadingDialog();
                // The error path closes the same loading dialog as the success path of action
                // RECHARGE_PAY_WAP.
                ToastUtil.showToast(mActivity,"充值失败："+error.getCause());
                break;
        }
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId){
            case -10000:
                initView();
                break;
            case ActionIdConfig.RECHARGE_PAY_WAP:
                closeLoadingDialog();
                // The result string is handed to the pay page under request code
                // REQUESTCODE_RECHARGE_URL.
                IntentHelp.toPayUrlActivity(mActivity, false,PubConfig.TYPE_RECHARGE,(String)responseBean.getResult(),RequestcodeCofig.REQUESTCODE_RECHARGE_URL);
                break;
        }
    }

    private void initView(){
        setTitleBarTitle("支付", true);

        // Shows the difference to two decimals, as it is sent, followed by 元, e.g. "69.50元".
        mTvNeedPay.setText(Tools.get2decimal(mMoney - mAccountInfoBean.getMoney())+"元");
    }
    /**
     * partnersID comes from the tapped payment row. The request carries that id, the shortfall and
     * the login user id.
     */
    public void rechargePayWap(int partnersID){
        // Closed again in both response and responseError for action RECHARGE_PAY_WAP.
        showLoadingDialog("正在充值...");
        RechargePayWap request = new RechargePayWap();
        request.setPartnersID(partnersID);
        // The same difference as shown above.
        request.setMoney(Tools.get2decimal(mMoney - mAccountInfoBean.getMoney()));
        request.setPersonID(LoginInfoDP.getLoginInfoBean().getUserId());
        viewAction(ActionIdConfig.RECHARGE_PAY_WAP, request);
    }
    public void onClick(View v){

        switch (v.getId()){
            case R.id.activity_balance_pay_ll_yzfpay:
                // The only row that sends a request, using partner id 2.
                rechargePayWap(2);
                break;
            case R.id.activity_balance_pay_ll_alipay:
                // This row only shows a toast and sends no request.
                ToastUtil.showToast(mActivity,"敬请期待");
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the base view see the result before this screen checks it.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return under REQUESTCODE_RECHARGE_URL passes success on to this screen's
        // caller. Other results keep the screen open.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case RequestcodeCofig.REQUESTCODE_RECHARGE_URL:
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                    break;
            }
        }
    }
}
