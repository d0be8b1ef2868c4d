/*
 * Hosts a local HTML page in a WebView for a shop section and bridges it to native screens. When
 * the framework delivers action -10000, initView sets the title and cart button, enables
 * JavaScript and loads the page. For the SSGW sort id it also fetches subcategories, and choosing
 * one rewrites mRegional and reloads the page. After each page load the WebViewClient passes a
 * URL-encoded JSON to the page's IOSinteractionJS function, holding the sort id and, when logged
 * in, the user id. The page calls back through toDetailJs, registered as "android", to open pages,
 * log in, open the cart, show a toast or dial. Load errors go through mIsError and retry id 111.
 */
package com.e3s3.smarttourismjt.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.e3s3.smarttourismjt.android.controller.JsMainActivity;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.JsApi;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionalBean;
import com.e3s3.smarttourismjt.android.model.request.GetTemplateSortBySupSortID;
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

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class PubJsView extends BaseMainView implements
		OnRetryListener, AdapterView.OnItemClickListener {

	// View
	@ViewInject(id = R.id.wb_food)
	public WebView mWbFood;
	@ViewInject(id = R.id.activity_js_pub_tv_type, click = "onClick")
	public TextView mTvType;

	// Sort id of the chosen subcategory. While it is empty, onPageFinished sends mJsId instead.
	private String mRegional;
	// Every load and reload in this class uses this one asset page. Only the injected parameters
	// change.
	private String mUrl = "file:///android_asset/mctype/index.html";
	// Set by onReceivedError so that onPageFinished, which still fires for a failed load, does not
	// clear the error state. It is cleared only on retry 111.
	private boolean mIsError = false;
	// Null until the subcategory request succeeds. Its indices are the popup positions.
	private List<RegionalBean> mRegionalBeanList;

	private String mTitle;
	private String mJsId;

	public PubJsView(AbsActivity activity, String jsId, String title) {
		super(activity);
		mJsId = jsId;
		mTitle = "商城";
		if (!StringUtil.isEmpty(title)) {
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
			// Only sort id "179" shows the category selector and fetches its subcategories (action
			// GET_TEMPLATE_SORT_BY_SUP_SORT_ID).
			if (JsConfig.SSGW.equals(mJsId)) {
				getTemplateSortBySupSortID();
			}
			break;
		case ActionIdConfig.GET_TEMPLATE_SORT_BY_SUP_SORT_ID:

			// The cast is unchecked, so the request for this action must deliver a List of
			// RegionalBean.
			mRegionalBeanList = (List<RegionalBean>) responseBean.getResult();
			RegionalBean regionalBean = new RegionalBean();
			regionalBean.setName("全部");
			regionalBean.setSortId(JsConfig.SSGW);
			// Inserts a synthetic "全部" entry with sort id JsConfig.SSGW at index 0. Popup positions
			// then match list indices, and the default load shows everything. The list from
			// getResult must accept add.
			mRegionalBeanList.add(0, regionalBean);
			// Index 0 is the synthetic entry, so the first load after the fetch sends
			// JsConfig.SSGW as the page parameter.
			upUrl(mRegionalBeanList.get(0));

			discallFailureAction();
			break;
		}
	}

	private void getTemplateSortBySupSortID() {
		GetTemplateSortBySupSortID request = new GetTemplateSortBySupSortID();
		request.setSupSortID(mJsId);
		viewAction(ActionIdConfig.GET_TEMPLATE_SORT_BY_SUP_SORT_ID, request);
	}

	// The sort id is stored before loading because onPageFinished reads mRegional when the load
	// completes.
	private void upUrl(RegionalBean regionalBean) {
		mTvType.setText("品类："+regionalBean.getName());
		mRegional = regionalBean.getSortId();

		mWbFood.loadUrl(mUrl);
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_TEMPLATE_SORT_BY_SUP_SORT_ID:
			// Raises the retry state under the same action id, which onRetry maps back to a new
			// fetch.
			callFailureAction(actionId, error.getCode());
			break;
		}
	}

	@JavascriptInterface
	private void initView() {
		setTitleBarTitle(mTitle, true);
		showTitleRightImg(R.drawable.selector_title_btn_right_shoppingcart,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// If IntentHelp.toLogin returns false, the cart opens directly. Otherwise
						// the login result arrives in onActivityResult under REQUESTCODE_CART.
						if (!IntentHelp.toLogin(mActivity, RequestcodeCofig.REQUESTCODE_CART)) {
							toActivity(ShoppingCartActivity.class);
						}
					}
				});

		mTvType.setVisibility(JsConfig.SSGW.equals(mJsId) ? View.VISIBLE : View.GONE);

		setOnRetryListener(this);
		// A retry state under id 8888 is shown until a page load finishes without error.
		callFailureAction(8888, "0000");

		WebSettings webSettings = mWbFood.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");

		mWbFood.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {

				return super.onJsAlert(view, url, message, result);
			}
		});

		// mUrl starts with a non-empty value, so the else branch loads the asset page unless the
		// field is changed.
		if (StringUtil.isEmpty(mUrl)) {
			callFailureAction(111, "05");
		} else {
			mWbFood.loadUrl(mUrl);
		}

		// The page reaches toDetailJs as window.android.
		mWbFood.addJavascriptInterface(new toDetailJs(), "android");
		mWbFood.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// 注入JS
				HashMap<String, String> params = new HashMap<String, String>();
				// Example: after choosing a subcategory with sort id X the page gets X. While
				// mRegional is still null, the page gets mJsId.
				if (!StringUtil.isEmpty(mRegional)) {
					params.put(JsConfig.PAGE_PARAM, mRegional);
				} else {
					params.put(JsConfig.PAGE_PARAM, mJsId);
				}
				if (LoginInfoDP.isLogin()) {
					params.put("userID",
							String.valueOf(LoginInfoDP.getLoginInfoBean()
									.getUserId()));
				}
				// If encoding fails, an empty string is passed to the page function.
				String encodeJson = "";
				try {
					encodeJson = URLEncoder.encode(
							JsonUtil.toHashMapJson(params), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The encoded JSON goes inside single quotes. URL encoding turns a quote into %27,
				// so the value cannot end the string literal.
				mWbFood.loadUrl("javascript:IOSinteractionJS('" + encodeJson
						+ "')");

				if (!mIsError) {
					discallFailureAction();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Asset URLs stay in this WebView. Everything else goes to an ACTION_VIEW intent,
				// and a missing handler is only logged.
				if (isAssetUrl(url)) {
					view.loadUrl(url);
				} else {
					try {
						mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				// Returning true means the WebView never navigates on its own, so every load goes
				// through the branch above.
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				mIsError = true;
				// Uses the same id 111 as an empty mUrl, so onRetry handles both cases by
				// reloading mUrl.
				callFailureAction(111, "05");
			}
		});
	}

	// Accepts only a file URL (scheme compared case-insensitively) whose path starts with
	// /android_asset/ and holds no "..". Example: mUrl itself passes, while a file URL with path
	// /android_asset/../x fails on the last check. Null and any non-file scheme return false.
	private static boolean isAssetUrl(String url) {
		if (url == null) {
			return false;
		}
		Uri uri = Uri.parse(url);
		String path = uri.getPath();
		return "file".equalsIgnoreCase(uri.getScheme()) && path != null
				&& path.startsWith("/android_asset/") && !path.contains("..");
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_TEMPLATE_SORT_BY_SUP_SORT_ID:
			getTemplateSortBySupSortID();
			break;
		case 111:
			// Cleared before reloading so the next onPageFinished can dismiss the retry state.
			mIsError = false;
			mWbFood.loadUrl(mUrl);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for both request codes.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// REQUESTCODE_CART comes from the cart button. The cart opens only if the login
			// actually succeeded.
			case RequestcodeCofig.REQUESTCODE_CART:
				if (LoginInfoDP.isLogin()) {
					toActivity(ShoppingCartActivity.class);
				}
				break;
			// REQUESTCODE_BUY comes from the page's "login" call: the page is reloaded to get the
			// user.
			case RequestcodeCofig.REQUESTCODE_BUY:
				if (LoginInfoDP.isLogin()) {
					mWbFood.loadUrl(mUrl);
				}
				break;
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_js_pub_tv_type:
			showChooseRouteTypePop();
			break;
		}
	}
	
	private BlockPop mBlockPop;
	// The popup is created on the first tap from the list held at that time and reused on later
	// taps.
	private void showChooseRouteTypePop() {
		if (mBlockPop == null) {
			mBlockPop = new BlockPop(mActivity, mRegionalBeanList, this);
		}
		mBlockPop.showAsDropDown(mTvType, 0, 10);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rewrites the label, stores the new sort id and reloads the page with it.
		upUrl(mRegionalBeanList.get(position));
	}

	/**
	 * web 交互类
	 */
	class toDetailJs {

		/**
		 * Android calls this on a WebView thread rather than the main thread, so any view work
		 * added here has to be posted to the UI thread.
		 */
		@JavascriptInterface
		public void onClickAndroid(String json) {
			JsApi api = JsonUtil.toEntityType(json,
					new TypeReference<JsApi>() {
					});
			// A null parse result does nothing, and a type that matches no branch is ignored.
			if (api != null) {
				if (JsConfig.OPEN_WIN.equals(api.getType())) {
					// 跳转到js
					if (!StringUtil.isEmpty(api.getUrl())
							&& !StringUtil.isEmpty(api.getPageParam())) {
						// Runs only when both url and pageParam are non-empty, otherwise the call
						// is dropped. The next screen gets the whole JsApi and this screen's
						// title.
						mActivity
								.startActivity(new Intent(mActivity,
										JsMainActivity.class)
										.putExtra(PubConfig.JS_API, api).putExtra(
												PubConfig.TITLE, mTitle));
					}
				} else if (JsConfig.LOGIN.equals(api.getType())) {
					// 登录
					toActivityForResult(LoginActivity.class, RequestcodeCofig.REQUESTCODE_BUY);
				} else if (JsConfig.PURCHASE.equals(api.getType())) {
					// 购物车
					toActivity(ShoppingCartActivity.class);
				} else if (JsConfig.ALERT.equals(api.getType())) {
					// 提示信息
					ToastUtil.showToast(mActivity, api.getContent());
				} else if (JsConfig.Tel.equals(api.getType())) {
					// 拨打电话
					Tools.callPhone(mActivity, Tools.getContent(api.getTel()));
				}
			}
		}
	}
}
