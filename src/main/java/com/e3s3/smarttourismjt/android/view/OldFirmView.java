/*
 * Shows a bundled HTML page in a WebView and links it to native screens. On the initial response
 * it sets the title, adds a cart button, raises a failure overlay, enables JavaScript, loads the
 * page, and registers toDetailJs for page scripts. After each finished page the client calls
 * IOSinteractionJS with a URL-encoded JSON seller type, then lifts the overlay unless a load error
 * was flagged. Page calls arrive in onClickAndroid as JSON and are dispatched on their type: open
 * a deeper page activity or a web page, log in, open the cart, show a toast, or dial a number.
 * mIsError links onReceivedError, onPageFinished and onRetry; the result of a login reloads the
 * page.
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
import com.e3s3.smarttourismjt.android.controller.JsItemFiveActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemFourActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemOneActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemSixActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemThreeActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemTwoActivity;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.android.controller.OldFirmActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.JsApi;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.JsConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import net.tsz.afinal.annotation.view.ViewInject;

import org.codehaus.jackson.type.TypeReference;

/**
 * 老字号
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class OldFirmView extends BaseMainView implements OnRetryListener {
    // Not a server request id: the code here only passes it to callFailureAction and matches it in
    // onRetry, to key the overlay and its retry.
    private final int GET_BLOCK_LIST = 0x79;
    @ViewInject(id = R.id.activity_old_firm_wb)
    public WebView mWbOldFirm;

    // Set by onReceivedError and cleared only by onRetry; while it is true, onPageFinished leaves
    // the overlay in place.
    private boolean mIsError = false;

    //加载的连接
    private String mUrl = "file:///android_asset/mctype/blockList.html";

    public OldFirmView(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_old_firm;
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
    public void responseError(int actionId, ErrorBean error) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUESTCODE_CART comes from the cart button and REQUESTCODE_BUY from the page's "login"
        // call. Once logged in, the first opens the cart and the second reloads the page.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestcodeCofig.REQUESTCODE_CART:
                    if (LoginInfoDP.isLogin()) {
                        toActivity(ShoppingCartActivity.class);
                    }
                    break;
                case RequestcodeCofig.REQUESTCODE_BUY:
                    if (LoginInfoDP.isLogin()) {
                        mWbOldFirm.loadUrl(mUrl);
                    }
                    break;
            }
        }
    }


    @JavascriptInterface
    private void initView() {
        setTitleBarTitle("老字号", true);

        showTitleRightImg(R.drawable.selector_title_btn_right_shoppingcart,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When toLogin returns false the cart opens at once. Otherwise the cart is
                        // opened on the REQUESTCODE_CART result.
                        if (!IntentHelp.toLogin(mActivity, RequestcodeCofig.REQUESTCODE_CART)) {
                            toActivity(ShoppingCartActivity.class);
                        }
                    }
                });

        setOnRetryListener(OldFirmView.this);
        // The overlay stays up until the first page finishes loading without an error.
        callFailureAction(GET_BLOCK_LIST, "0000");

        WebSettings wSet = mWbOldFirm.getSettings();
        // JavaScript is needed both for the injected javascript: call and for the page's calls
        // into the "android" interface.
        wSet.setJavaScriptEnabled(true);
        wSet.setDefaultTextEncodingName("UTF-8");//设置默认编码
        mWbOldFirm.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult
                    result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        mWbOldFirm.loadUrl(mUrl);
        // Page scripts reach toDetailJs through the global name "android".
        mWbOldFirm.addJavascriptInterface(new toDetailJs(), "android");//新建一个JS可调用的接口
        mWbOldFirm.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every finished page, including asset pages opened through
                // shouldOverrideUrlLoading, and passes the seller type "OldName" under
                // JsConfig.SELLER_TYPE.
                HashMap<String, String> userHash = new HashMap<>();
                userHash.put(JsConfig.SELLER_TYPE, "OldName");
                // If encoding throws, the empty string is passed to the page instead.
                String jsonParams="";
                try {
                    jsonParams = URLEncoder.encode(JsonUtil.toHashMapJson(userHash), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // URL encoding turns quotes into percent escapes, so the JSON cannot break out of
                // the single-quoted JavaScript literal.
                mWbOldFirm.loadUrl("javascript:IOSinteractionJS('" + jsonParams + "')");

                if (!mIsError) {
                    discallFailureAction();
                }
            }

            // Returning true means the WebView never loads the URL by itself. Asset pages are
            // reloaded in this WebView, http and https links open a separate page titled "网址", and
            // any other scheme is dropped.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//本地页面在该WebView内处理
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);
                } else if (url != null && url.startsWith("http")) {
                    IntentHelp.toJsPubActivity(mActivity, "网址", url);
                }
                return true;
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The flag keeps the later onPageFinished from lifting the overlay. Code "05"
                // under GET_BLOCK_LIST lets onRetry reload the page.
                mIsError = true;
                callFailureAction(GET_BLOCK_LIST, "05");

            }
        });
    }


    class toDetailJs {
        @android.webkit.JavascriptInterface
        public void onClickAndroid(String jsonStr) {
            // Unparseable or empty input gives a null result, which is ignored.
            JsApi jsApi = JsonUtil.toEntityType(jsonStr,
                    new TypeReference<JsApi>() {
                    });
            if (jsApi == null) {
                return;
            }
            if (JsConfig.OPEN_WIN.equals(jsApi.getType())) {
                String url = jsApi.getUrl();
                if (!StringUtil.isEmpty(url)) {
                    // A relative URL opens the next activity in a fixed chain, from
                    // OldFirmActivity through JsItemOneActivity to JsItemSixActivity, carrying the
                    // whole JsApi as PubConfig.JS_API. For example, when hosted in
                    // JsItemTwoActivity it opens JsItemThreeActivity. At JsItemSixActivity only a
                    // toast is shown.
                    if (!url.startsWith("http")) {
                        Class<?> cls = null;
                        if (mActivity instanceof OldFirmActivity) {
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
                        mActivity.startActivity(new Intent(mActivity, cls).putExtra
                                (PubConfig.JS_API, jsApi));
                    } else {
                        // Absolute http and https URLs open the same web page screen that
                        // shouldOverrideUrlLoading uses.
                        IntentHelp.toJsPubActivity(mActivity, "网址", url);
                    }
                }
            } else if (JsConfig.LOGIN.equals(jsApi.getType())) {
                // The result comes back as REQUESTCODE_BUY, which reloads the page.
                toActivityForResult(LoginActivity.class, RequestcodeCofig.REQUESTCODE_BUY);
            } else if (JsConfig.PURCHASE.equals(jsApi.getType())) {
                // Opens the cart directly.
                toActivity(ShoppingCartActivity.class);
            } else if (JsConfig.ALERT.equals(jsApi.getType())) {
                // An alert from the page is shown as a toast with its content.
                ToastUtil.showToast(mActivity, jsApi.getContent());
            } else if (JsConfig.Tel.equals(jsApi.getType())) {
                // The number goes through Tools.getContent before the call is placed.
                Tools.callPhone(mActivity, Tools.getContent(jsApi.getTel()));
            }
        }
    }


    @Override
    public void onRetry(int actionId) {
        switch (actionId) {
            case GET_BLOCK_LIST:
                // The flag is cleared before reloading, so the next onPageFinished can lift the
                // overlay unless another error arrives first.
                mIsError = false;
                mWbOldFirm.loadUrl(mUrl);
                break;
        }
    }
}
