/*
 * Shows the result screen after payment: the order number, the seller's name and the seller's
 * contact name, phone and email. All values come from the constructor, and no request is made.
 * initView fills the views when action -10000 arrives, and the button closes the activity.
 */
package com.e3s3.smarttourismjt.android.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 支付结果
 */

public class PayFinishView extends BaseMainView {

    /**
     * Each field is bound by id through ViewInject; the click attributes route to the public
     * onClick method by that name.
     */
    @ViewInject(id = R.id.activity_pay_finish_tv_order_no)
    private TextView mTvOrderNo;

    @ViewInject(id = R.id.activity_pay_finish_tv_seller_name)
    private TextView mTvSellerName;

    @ViewInject(click = "onClick", id = R.id.activity_pay_finish_tv_to_seller_address)
    private TextView mTvToSellerAddress; //商家地址

    @ViewInject(id = R.id.activity_pay_finish_tv_name)
    private TextView mTvName;
    @ViewInject(id = R.id.activity_pay_finish_tv_phone)
    private TextView mTvPhone;
    @ViewInject(id = R.id.activity_pay_finish_tv_email)
    private TextView mTvEmail;

    @ViewInject(click = "onClick", id = R.id.activity_pay_finish_btn_know)
    private Button mBtnKnow; //知道了

    private String mOrderNo; //订单号
    private OrderSellerBean mOrderSellerBean; //商家信息

    /**
     * The seller bean and its address bean must be non-null, because initView reads them without
     * checks.
     */
    public PayFinishView(AbsActivity activity, String orderNo, OrderSellerBean orderSellerBean) {
        super(activity);
        mOrderNo = orderNo;
        mOrderSellerBean = orderSellerBean;
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_pay_finish;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            // Only action -10000 does anything; there are no other requests and errors are
            // ignored.
            case -10000:
                initView();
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
        mTvOrderNo.setText(mOrderNo);
        mTvSellerName.setText(mOrderSellerBean.getName());

        // The contact shown is the seller's address bean, not the buyer's.
        AddressBean addressBean = mOrderSellerBean.getAddressBean();
        mTvName.setText(addressBean.getName());
        mTvPhone.setText(addressBean.getPhone());
        mTvEmail.setText(addressBean.getEmail());
    }

    /**
     * Must stay public and named onClick to match the ViewInject click attributes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_pay_finish_tv_to_seller_address:
                // The seller-address link only shows a toast and does not navigate.
                ToastUtil.showToast(mActivity, "商家地址");
                break;
            case R.id.activity_pay_finish_btn_know:
                mActivity.finish();
                break;
        }
    }

}
