/*
 * Shows a street-block page from a bundled HTML asset in a WebView, with a drop-down label for
 * choosing the block and a shopping-cart button in the title. Action -10000 sets up the WebView,
 * then getRegional requests the block list; the first block sets the label and mRegional and
 * reloads the page. Each time a page finishes, mRegional is sent to the page's IOSinteractionJS
 * function as URL-encoded JSON. The page calls back through the object registered as "android",
 * whose onClickAndroid opens deeper pages, login, the cart, a toast or a phone call. Request
 * failures and page-load failures both go through callFailureAction under GET_REGIONAL, and
 * onRetry fetches the blocks again.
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
import android.widget.AdapterView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.JsonUtil;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.FeatureBlockActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemFiveActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemFourActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemOneActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemSixActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemThreeActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemTwoActivity;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.JsApi;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionalBean;
import com.e3s3.smarttourismjt.android.model.request.GetRegional;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.JsConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.BlockPop;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.codehaus.jackson.type.TypeReference;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class FeatureBlockView extends BaseMainView implements OnRetryListener,
		AdapterView.OnItemClickListener {
	@ViewInject(id = R.id.activity_feature_block_tv_type, click = "onClick")
	public TextView mTvType;
	@ViewInject(id = R.id.wb_feature_block)
	public WebView mWbFeatureBlock;
	// sortId of the chosen block, sent to the page. While it is empty or null, the page receives
	// an empty JSON map.
	private String mRegional;
	private BlockPop mBlockPop;
	// Set by onReceivedError. Nothing here sets it back to false, so after one failed load,
	// finished pages no longer clear the failure view.
	private boolean mIsError = false;
	// Asset page loaded at setup, on each block choice through upUrl, and after a successful login
	// from the page.
	private String mUrl = "file:///android_asset/mctype/blockList.html";

	/**
	 * 街区区域列表
	 */
	private List<RegionalBean> mRegionalBeanList;

	public FeatureBlockView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {

		return R.layout.activity_feature_block;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			getRegional();
			break;
		case ActionIdConfig.GET_REGIONAL:
			// The result replaces the list. A non-empty list selects its first block; an empty one
			// leaves the page as initView loaded it. The failure view is cleared in both cases.
			mRegionalBeanList = (List<RegionalBean>) responseBean
					.getResult();
			if (!mRegionalBeanList.isEmpty()) {
				upUrl(mRegionalBeanList.get(0));
			}
			discallFailureAction();
			break;
		default:
			break;
		}
	}

	/**
	 * 修改地址
	 * @param regionalBean
	 */
	private void upUrl(RegionalBean regionalBean) {
		mTvType.setText("街区：" + regionalBean.getName());
		// mRegional is set before loadUrl, so the onPageFinished for this load sends the new
		// sortId.
		mRegional = regionalBean.getSortId();
		mWbFeatureBlock.loadUrl(mUrl);
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_REGIONAL:
			callFailureAction(actionId, error.getCode());
			break;
		}
	}

	@JavascriptInterface
	private void initView() {
		setTitleBarTitle("特色街区", true);
		showTitleRightImg(R.drawable.selector_title_btn_right_shoppingcart, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If toLogin returns false the cart opens now. Otherwise it opens from
				// onActivityResult with REQUESTCODE_CART.
				if (!IntentHelp.toLogin(mActivity, RequestcodeCofig.REQUESTCODE_CART)) {
					toActivity(ShoppingCartActivity.class);
				}

			}
		});
		setOnRetryListener(this);
		// Raised with code "0000" before the request. It is cleared either by a GET_REGIONAL
		// success or by onPageFinished while no load error has occurred.
		callFailureAction(ActionIdConfig.GET_REGIONAL, "0000");
		WebSettings settings = mWbFeatureBlock.getSettings();
		// JavaScript is needed both for the "android" bridge and for the javascript: URL sent in
		// onPageFinished.
		settings.setJavaScriptEnabled(true); // 可用JS
		settings.setDefaultTextEncodingName("UTF-8");
		mWbFeatureBlock.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});
		mWbFeatureBlock.loadUrl(mUrl);
		// Exposes a toDetailJs instance to page script under the name "android".
		mWbFeatureBlock.addJavascriptInterface(new toDetailJs(),
				"android");
		mWbFeatureBlock.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The map holds at most the regional key. Its JSON is URL-encoded so that no quote
				// can break the single-quoted JS literal; for example, a sortId of 12 yields JSON
				// whose quotes and braces appear as %22, %7B and %7D.
				HashMap<String, String> map = new HashMap<String, String>();
				if (!StringUtil.isEmpty(mRegional)) {
					map.put(JsConfig.REGIONAL, mRegional);
				}
				String jsonString = "";
				try {
					// 将要传递的参数 字符集转换 防止乱码
					jsonString = (URLEncoder.encode(JsonUtil.toHashMapJson(map), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					// If encoding throws, jsonString stays "" and the page call still goes out,
					// with an empty argument.
					e.printStackTrace();
				}
				mWbFeatureBlock.loadUrl("javascript:IOSinteractionJS('"
						+ jsonString + "')");
				// 是否出错过
				if (!mIsError) {
					discallFailureAction();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true in every branch means the WebView never navigates by itself.
				// Asset URLs are loaded here, http and https URLs open in a separate page
				// activity, and empty URLs or other schemes are dropped.
				if (StringUtil.isEmpty(url)) {
					return true;
				}
				if (url.startsWith("file:///android_asset/")) {
					view.loadUrl(url);
				} else if (url.startsWith("http")) {
					IntentHelp.toJsPubActivity(mActivity, "网址", url);
				}
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				mIsError = true;
				// Reuses action GET_REGIONAL, so the retry fetches the regions again and reloads
				// the page.
				callFailureAction(ActionIdConfig.GET_REGIONAL, "05");
			}
		});

	}
	
	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_REGIONAL:
			// Refetches the blocks. The page reloads only if the new list is non-empty, through
			// upUrl.
			getRegional();
			break;
		default:
			break;
		}

	}

	/**
	 * 获取景区区域等信息
	 */
	private void getRegional() {
		GetRegional request = new GetRegional();
		viewAction(ActionIdConfig.GET_REGIONAL, request);

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case RequestcodeCofig.REQUESTCODE_CART:
				// The cart opens only if login now holds after the login screen returns OK.
				if (LoginInfoDP.isLogin()) {
					toActivity(ShoppingCartActivity.class);
				}
				break;
			// REQUESTCODE_BUY comes from the page's "login" call. The page is reloaded so it
			// reflects the logged-in state.
			case RequestcodeCofig.REQUESTCODE_BUY:
				if (LoginInfoDP.isLogin()) {
					mWbFeatureBlock.loadUrl(mUrl);
				}
			}
		}
	}

	// Bound to mTvType through the click attribute of its ViewInject annotation.
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_feature_block_tv_type:
			// 选择街区
			showChooseRouteTypePop();
			break;

		default:
			break;
		}

	}

	private void showChooseRouteTypePop() {
		// The popup is built on the first tap, with the list held at that moment and this view as
		// its item listener. Later taps reuse it and drop it 10 pixels below the label.
		if (mBlockPop == null) {
			mBlockPop = new BlockPop(mActivity, mRegionalBeanList, this);
		}
		mBlockPop.showAsDropDown(mTvType, 0, 10);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is used directly as the list index, with no header offset, so the popup
		// rows follow the list order.
		RegionalBean regionalBean = mRegionalBeanList.get(position);
		upUrl(regionalBean);
		
	}

	 // Bridge object for page script. The WebView calls its annotated methods on its own thread,
	 // not the UI thread.
	 class toDetailJs {
		@JavascriptInterface
		public void onClickAndroid(String jsonStr) {
			// The page sends JSON that is parsed into a JsApi. A null result skips everything, and
			// otherwise the type field picks a single action.
			JsApi jsApi = JsonUtil.toEntityType(
					jsonStr, new TypeReference<JsApi>() {
					});
			if (jsApi != null) {
				if (JsConfig.OPEN_WIN.equals(jsApi.getType())) {
					String url = jsApi.getUrl();
					if (!StringUtil.isEmpty(url)) {
						
						// A non-http URL opens the next activity in a fixed chain:
						// FeatureBlockActivity opens JsItemOneActivity, and so on up to
						// JsItemSixActivity, which shows a toast instead. This caps the depth at
						// six, and each level receives the JsApi as an extra.
						if (!url.startsWith("http")) {
							Class class1 = null;
							if (mActivity instanceof FeatureBlockActivity) {
								class1 = JsItemOneActivity.class;
							} else if (mActivity instanceof JsItemOneActivity) {
								class1 = JsItemTwoActivity.class;
							} else if (mActivity instanceof JsItemTwoActivity) {
								class1 = JsItemThreeActivity.class;
							} else if (mActivity instanceof JsItemThreeActivity) {
								class1 = JsItemFourActivity.class;
							} else if (mActivity instanceof JsItemFourActivity) {
								class1 = JsItemFiveActivity.class;
							} else if (mActivity instanceof JsItemFiveActivity) {
								class1 = JsItemSixActivity.class;
							} else if (mActivity instanceof JsItemSixActivity) {
								ToastUtil.showToast(mActivity, "您页面开太多啦");
								return;
							}
							mActivity.startActivity(new Intent(mActivity, class1)
									.putExtra(PubConfig.JS_API, jsApi));
						} else {
							IntentHelp.toJsPubActivity(mActivity,
									"网址", url);
						}
						
					}
				} else if (JsConfig.LOGIN.equals(jsApi.getType())) {
					// The result comes back as REQUESTCODE_BUY, and onActivityResult reloads the
					// page if the login holds.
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

}
