/*
 * Shows an information item by loading its URL, set through setInfoUrl and passed through
 * UrlUtil.toServer, into a WebView, and uses the failure view while the page loads or after it
 * fails. mIsError is shared by the WebViewClient callbacks and onRetry: a load error sets it so
 * that the finishing page does not hide the failure view, and a retry clears it and loads the page
 * again.
 */
package com.e3s3.smarttourismjt.android.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.UrlUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;

import net.tsz.afinal.annotation.view.ViewInject;

public class InfosDetailView extends BaseMainView implements OnRetryListener {
	private static final int GET_INFO_DETAIL = 101;

	private String mInfoUrl;

	@ViewInject(id = R.id.infos_detail_wb)
	private WebView mWb;

	private boolean mIsError = false;// 加载信息是否错误

	public InfosDetailView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_infos_detail;
	}

	@Override
	public void response(int actionId, ResponseBean response) {
		switch (actionId) {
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
		setTitleBarTitle("资讯详情", true);
		setOnRetryListener(this);
		callFailureAction(8888, "0000");

		// Call setInfoUrl before the -10000 response; an empty URL goes straight to the failure
		// view.
		if (StringUtil.isEmpty(mInfoUrl)) {
			callFailureAction(GET_INFO_DETAIL, "05");
		} else {
			mWb.loadUrl(UrlUtil.toServer(mInfoUrl));
		}

		mWb.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				if (!mIsError) {
					discallFailureAction();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Each link tapped inside the page is handed to AppUtils.browse, and returning
				// true keeps the WebView from navigating on its own.
				AppUtils.browse(mActivity, url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				mIsError = true;
				callFailureAction(GET_INFO_DETAIL, "05");
			}
		});
	}

	public void setInfoUrl(String url) {
		this.mInfoUrl = url;
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case GET_INFO_DETAIL:
			// The flag is cleared before reloading so that a successful retry's onPageFinished can
			// hide the failure view.
			mIsError = false;
			mWb.loadUrl(UrlUtil.toServer(mInfoUrl));
			break;

		default:
			break;
		}
	}

}
