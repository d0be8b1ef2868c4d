/*
 * Loads a payment or recharge URL in a WebView with JavaScript on, and watches each finished page
 * for a result URL. When a page URL contains both the success marker and the code key, the text
 * after the code is compared with RESULT_SUCCESS. The outcome sets a toast, an activity result
 * and, for payments, two broadcasts, and then the activity closes. mType decides whether messages
 * and results are worded as payment or recharge.
 */
package com.e3s3.smarttourismjt.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.OrderInfoActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.common.config.ErrorConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.util.Tools;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 充值，支付链接
 */

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class PayUrlView extends BaseMainView {

    private boolean mIsShowTitle = false;
    @ViewInject(id = R.id.wb_food)
    public WebView mWbFood;

    private String mUrl;
    // The default is replaced by the constructor argument; only TYPE_PAY and TYPE_RECHARGE have
    // branches.
    private int mType = PubConfig.TYPE_RECHARGE;//1 充值; 2 支付

    public PayUrlView(AbsActivity activity, int type, boolean show, String url) {
        super(activity);
        this.mType = type;
        this.mIsShowTitle = show;
        this.mUrl = url;

        // Set before any page loads, so the caller gets RESULT_OK even if no result page is
        // reached or payment fails.
        mActivity.setResult(Activity.RESULT_OK);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_js_pub;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            // initView runs on action -10000 and starts the page load.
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

    @JavascriptInterface
    private void initView() {
        setTitleBarTitle("支付", true);

        // JavaScript is needed for the payment pages; UTF-8 is used when a page names no encoding.
        WebSettings webSettings = mWbFood.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        mWbFood.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {

                // Alerts get the default WebView handling.
                return super.onJsAlert(view, url, message, result);
            }

        });

        mWbFood.loadUrl(mUrl);
        mWbFood.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //支付结果页回调
                if (url.contains(PubConfig.RECHARGE_SUCCESS) && url.contains(PubConfig.CODE)) {
                    int index = Tools.getLenth(url, PubConfig.CODE);
                    // Requires characters after index, so an empty code is not treated as a
                    // result. The URL is read from index to its end and compared with
                    // RESULT_SUCCESS.
                    if (url.length() > index) {
                        if (ErrorConfig.RESULT_SUCCESS.equals(url.substring(index))) { //成功
                            if (mType == PubConfig.TYPE_PAY) {
                                // The two broadcasts let the order screen and the shopping cart
                                // refresh after a successful payment.
                                mActivity.sendBroadcast(new Intent().setAction(OrderInfoActivity.ZF_SUCCESS_ACTION));
                                mActivity.sendBroadcast(new Intent().setAction(ShoppingCartActivity.TO_REFRESH_CART));
                                ToastUtil.showToast(mActivity, "支付成功");

                                // For payments the result carries is_success true; a recharge only
                                // sets RESULT_OK with no extras.
                                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("is_success", true));
                            } else if (mType == PubConfig.TYPE_RECHARGE) {
                                ToastUtil.showToast(mActivity, "充值成功");
                                mActivity.setResult(Activity.RESULT_OK);
                            }
                        } else {
                            if (mType == PubConfig.TYPE_PAY) {
                                // On failure only a toast is shown, so the RESULT_OK set in the
                                // constructor stays.
                                ToastUtil.showToast(mActivity, "支付失败");
                            } else if (mType == PubConfig.TYPE_RECHARGE) {
                                ToastUtil.showToast(mActivity, "充值失败");
                            }
                        }

                        // The activity closes after any result page, success or not.
                        mActivity.finish();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView instead of being handed to another app.
                view.loadUrl(url);
                return true;
            }

            // Load errors show no message and do not close the screen.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

        });
    }
}
