/*
 * Shows a web page under a title in a WebView with JavaScript turned on. Setup waits for the
 * -10000 response. initView then sets the title, registers this view for retries, installs a
 * WebViewClient and loads the page through onRetry. The mIsError flag links the client callbacks
 * to retries: onRetry clears it before each load, onReceivedError sets it, and onPageFinished
 * hides the failure tip only when no error was seen.
 */
package com.e3s3.smarttourismjt.android.view;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.UrlUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * A web page under a title: bills, top-ups and the links of the mall pages. Links open in the same
 * page; a page that fails to load shows the tip, and a tap on it loads it again.
 */
public class JsPubView extends BaseMainView implements OnRetryListener {

	/**
	 * Action id passed with every failure call this view makes.
	 */
	private static final int LOAD_PAGE = 101;

	@ViewInject(id = R.id.wb_food)
	private WebView mWebView;

	private final String mTitle;
	private final String mUrl;
	/**
	 * Set by a load error and cleared at the start of each load; it is needed because
	 * onPageFinished still runs after a failed load.
	 */
	private boolean mIsError;

	public JsPubView(AbsActivity activity, String title, String url) {
		super(activity);
		mTitle = title;
		mUrl = url;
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
	public void responseError(int actionId, ErrorBean error) {
	}

	private void initView() {
		setTitleBarTitle(mTitle, true);
		setOnRetryListener(this);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (!mIsError) {
					discallFailureAction();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				mIsError = true;
				callFailureAction(LOAD_PAGE, "05");
			}
		});
		// With no address there is nothing to load, so the failure tip shows right away instead.
		if (StringUtil.isEmpty(mUrl)) {
			callFailureAction(LOAD_PAGE, "05");
		} else {
			onRetry(LOAD_PAGE);
		}
	}

	@Override
	public void onRetry(int actionId) {
		mIsError = false;
		callFailureAction(LOAD_PAGE, "0000");
		mWebView.loadUrl(UrlUtil.toServer(mUrl));
	}
}
