/*
 * Hosts a WebView that loads a local asset HTML page chosen by a JsApi and connects that page to
 * native screens. The constructor builds the page path and the title. The -10000 response runs
 * initView, which sets up the title bar, enables JavaScript, loads the page, and registers the
 * "android" bridge object and a WebViewClient. When a page finishes loading, the client passes a
 * URL-encoded JSON map to the page's IOSinteractionJS function. The page calls back through
 * toDetailJs.onClickAndroid to open deeper pages, log in, open the cart, show a toast or dial.
 * isError is shared by onReceivedError, onPageFinished and onRetry, and keeps the failure state
 * shown after a load error until a retry.
 */
package com.e3s3.smarttourismjt.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.JsonUtil;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.JsChildActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemFiveActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemFourActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemOneActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemSixActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemThreeActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemTwoActivity;
import com.e3s3.smarttourismjt.android.controller.JsMainActivity;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.JsApi;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.JsConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.sharedpreferences.SharedPreferencesHelp;
import com.e3s3.smarttourismjt.common.util.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import net.tsz.afinal.annotation.view.ViewInject;

import org.codehaus.jackson.type.TypeReference;

/**
 * 1级 JS网页
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class JsMainView extends BaseMainView implements OnRetryListener {


    // mUrl starts as ASSET_BASE, so the page path is ASSET_BASE, then the JsApi url, then ".html".
    // The title is the seller name when present, else a non-empty title argument, else the default
    // mTitle.
    public JsMainView(AbsActivity activity, JsApi jsApi, String title) {
        super(activity);
        this.mJsApi = jsApi;
        mUrl = mUrl + mJsApi.getUrl() + ".html";
        if (!StringUtil.isEmpty(jsApi.getSellerName())) {
            mTitle = jsApi.getSellerName();
        } else if (!StringUtil.isEmpty(title)) {
            mTitle = title;
        }
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_js_pub;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            case -10000:
                initView();
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean errorBean) {

    }


    // Set by onReceivedError and cleared only in onRetry; while it is set, onPageFinished leaves
    // the failure state showing.
    private boolean isError = false;

    // Action id used only locally, with callFailureAction and onRetry; it is never sent through
    // viewAction.
    private final int GET_FOOD_Detail = 111;


    @ViewInject(id = R.id.wb_food)
    public WebView mWbFood; //网页

    private static final String ASSET_BASE = "file:///android_asset/";

    private String mTitle = "商城";
    private String mUrl = ASSET_BASE;
    private JsApi mJsApi;

    // Returns true only for URLs under ASSET_BASE that contain no ".." anywhere, and false for
    // null. It decides which links load inside this WebView and which pages receive the user and
    // session ids.
    private static boolean isAssetPage(String url) {
        return url != null && url.startsWith(ASSET_BASE) && !url.contains("..");
    }

    // Called from the -10000 response. The title becomes "老字号" whenever the JsApi carries a
    // recommend flag, otherwise mTitle.
    @JavascriptInterface
    private void initView() {
        showTitleBarLeftBack();
        setTitleBarTitle(StringUtil.isEmpty(mJsApi.getIsRecommend()) ? mTitle : "老字号");
        showTitleRightImg(R.drawable.selector_title_btn_right_shoppingcart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When toLogin returns true the cart is not opened here. Instead, the
                // REQUESTCODE_CART branch of onActivityResult opens it after a RESULT_OK return,
                // provided the user is then logged in.
                if (!IntentHelp.toLogin(mActivity, RequestcodeCofig.REQUESTCODE_CART)) {
                    toActivity(ShoppingCartActivity.class);
                }
            }
        });
        setOnRetryListener(this);
        // The failure state with code "0000" stays until onPageFinished calls discallFailureAction
        // on a load without error.
        callFailureAction(GET_FOOD_Detail, "0000");

        WebSettings settings = mWbFood.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        mWbFood.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        }); //支持弹出框

        if (StringUtil.isEmpty(mUrl)) {
            callFailureAction(GET_FOOD_Detail, "05");
        } else {
            mWbFood.loadUrl(mUrl);
        }
        mWbFood.addJavascriptInterface(new toDetailJs(), "android");
        mWbFood.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only non-empty values are put in the map, so the page receives only the keys
                // that apply. LIKES is added when a praise has been stored for this page param.
                HashMap<String, String> stringHashMap = new HashMap<>();
                if (!StringUtil.isEmpty(mJsApi.getPageParam())) {
                    stringHashMap.put(JsConfig.PAGE_PARAM, mJsApi.getPageParam());
                }
                if (!StringUtil.isEmpty(mJsApi.getIsRecommend())) {
                    stringHashMap.put(JsConfig.IS_RECOMMEND, mJsApi.getIsRecommend());
                }
                if (SharedPreferencesHelp.isPraiseAdd(mActivity, mJsApi.getPageParam())) {
                    stringHashMap.put(JsConfig.LIKES, "true");
                }

                // User and session ids go only to pages that pass isAssetPage, never to pages
                // loaded from anywhere else.
                if (LoginInfoDP.isLogin() && isAssetPage(url)) {
                    stringHashMap.put("userID", String.valueOf(LoginInfoDP.getLoginInfoBean().getUserId()));
                    stringHashMap.put("sessionID", String.valueOf(LoginInfoDP.getSessionId()));
                }
                // If encoding throws, js stays empty and IOSinteractionJS is still called with an
                // empty string; UTF-8 is always supported in Java.
                String js = "";
                try {
                    js = URLEncoder.encode(JsonUtil.toHashMapJson(stringHashMap), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // URLEncoder turns quote characters into percent escapes, so the value cannot end
                // the single-quoted JavaScript string early; the page has to URL-decode it.
                mWbFood.loadUrl("javascript:IOSinteractionJS('" + js + "')");
                if (!isError) {
                    discallFailureAction();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAssetPage(url)) {
                    view.loadUrl(url);
                } else if (url != null && url.startsWith("http")) {
                    IntentHelp.toJsPubActivity(mActivity, "网址", url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // isError is set before the failure call, so the onPageFinished that follows does
                // not clear the failure state.
                isError = true;
                callFailureAction(GET_FOOD_Detail, "05");
            }
        });
    }

    @Override
    public void onRetry(int actionId) {
        switch (actionId) {
            case GET_FOOD_Detail:
                // Reloads the original mUrl rather than whatever page the view had navigated to.
                isError = false;
                mWbFood.loadUrl(mUrl);
                break;
        }
    }

    class toDetailJs {
        @JavascriptInterface
        public void onClickAndroid(String json) {
            // Only a non-null parse result is acted on. Its type picks one action, and an
            // unmatched type does nothing.
            JsApi jsApi = JsonUtil.toEntityType(json, new TypeReference<JsApi>() {
            });
            if (jsApi != null) {
                if (JsConfig.LIKES.equals(jsApi.getType())) {
                    // The like is stored under the host page's page param, not the incoming
                    // JsApi's, so later loads of this page send LIKES as "true".
                    SharedPreferencesHelp.setAddPraise(mActivity, mJsApi.getPageParam(), true);
                } else if (JsConfig.OPEN_WIN.equals(jsApi.getType())) {
                    String url = jsApi.getUrl();
                    if (!StringUtil.isEmpty(url)) {
                        // Non-http urls open the next level of the activity chain, chosen by the
                        // current activity's class. For example, a JsItemTwoActivity opens
                        // JsItemThreeActivity with the new JsApi as the JS_API extra; from
                        // JsItemSixActivity a toast is shown and nothing opens.
                        if (!url.startsWith("http")) {
                            Class<?> cls = null;
                            if (mActivity instanceof JsMainActivity || mActivity instanceof JsChildActivity) {
                                cls = JsItemOneActivity.class;
                            } else if (mActivity instanceof JsItemOneActivity) {
                                cls = JsItemTwoActivity.class;
                            } else if (mActivity instanceof JsItemTwoActivity) {
                                cls = JsItemThreeActivity.class;
                            } else if (mActivity instanceof JsItemThreeActivity) {
                                cls = JsItemFourActivity.class;
                            } else if (mActivity instanceof JsItemFourActivity) {
                                cls = JsItemFiveActivity.class;
                            } else if (mActivity instanceof JsItemFiveActivity) {
                                cls = JsItemSixActivity.class;
                            } else if (mActivity instanceof JsItemSixActivity) {
                                ToastUtil.showToast(mActivity, "您页面开太多啦");
                                return;
                            }
                            mActivity.startActivity(new Intent(mActivity, cls).putExtra(PubConfig.JS_API, jsApi));
                        } else {
                            IntentHelp.toJsPubActivity(mActivity, "网址", url);
                        }
                    }
                } else if (JsConfig.LOGIN.equals(jsApi.getType())) {
                    // The REQUESTCODE_BUY result reloads mUrl, so onPageFinished sends the newly
                    // logged-in user and session ids.
                    toActivityForResult(LoginActivity.class, RequestcodeCofig.REQUESTCODE_BUY);
                } else if (JsConfig.PURCHASE.equals(jsApi.getType())) {
                    toActivity(ShoppingCartActivity.class);
                } else if (JsConfig.ALERT.equals(jsApi.getType())) {
                    ToastUtil.showToast(mActivity, jsApi.getContent());
                } else if (JsConfig.Tel.equals(jsApi.getType())) {
                    Tools.callPhone(mActivity, Tools.getContent(jsApi.getTel()));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are acted on only for RESULT_OK, and each branch checks again that a login
        // actually exists.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestcodeCofig.REQUESTCODE_BUY:
                    if (LoginInfoDP.isLogin()) {
                        mWbFood.loadUrl(mUrl);
                    }
                    break;
                case RequestcodeCofig.REQUESTCODE_CART:
                    if (LoginInfoDP.isLogin()) {
                        toActivity(ShoppingCartActivity.class);
                    }
                    break;
            }
        }
    }
}
