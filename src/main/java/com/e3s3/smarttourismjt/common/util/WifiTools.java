/*
 * Performs a captive-portal login through a hidden WebView: loading a probe page lets the portal
 * redirect, and each redirect is intercepted. A redirect to the portal welcome page, given either
 * directly or inside an HTML script snippet, is rewritten into a signed login URL and loaded. That
 * URL carries the device ID, the user, the MAC address and the portal's own parameters. One
 * instance is shared, created by the first initWifi call with that call's Context.
 */
package com.e3s3.smarttourismjt.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;

import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class WifiTools {
	private static Context mContext;
	private static WifiTools mWifiManager;
	private WebView mWebView;
	private String urlTop1 = "http://203.0.113.10:18000/welcome.jsp?";
	private String urlTop2 = "<html>";
	private String urlType2Start = "window.location.href";
	private String urlType2End = "</script></html>";
	private String mUrl = "http://www.baidu.com";

	private WifiTools(Context context) {
		initWebView(context);
	}

	/**
	 * Later calls return the existing instance and ignore their Context.
	 */
	public static WifiTools initWifi(Context context) {
		if (mWifiManager == null) {
			mWifiManager = new WifiTools(context);
		}
		return mWifiManager;
	}

	private void initWebView(Context context) {
		mContext = context;
		mWebView = new WebView(mContext);
	}

	/**
	 * 验证wifi链接，并且快速链接wifi
	 */
	public void verifyWifi() {
		mWebView.loadUrl(mUrl);
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return recombinationUrl(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {

			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

			}

		});
	}

	/**
	 * Returning true stops the WebView from loading the URL itself, because this method loads
	 * either the rewritten or the original URL.
	 */
	private boolean recombinationUrl(WebView view, String url) {
		boolean isAuthentication = false;
		if (url.startsWith(urlTop1)) {
			isAuthentication = true;
		} else if (url.startsWith(urlTop2) && url.contains(urlTop1)) {
			// Extracts the JavaScript redirect target. For
			// <html><script>window.location.href="X";</script></html>, the +2 skips =" and the -2
			// drops "; so X remains.
			url = url.substring(url.indexOf(urlType2Start) + urlType2Start.length() + 2, url.lastIndexOf(urlType2End) - 2);

			isAuthentication = true;
		}
		view.loadUrl(isAuthentication ? getNewUrl(url) : url);
		return true;
	}

	private String getNewUrl(String url) {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

		String meid = tm.getDeviceId();// 获取手机识别码
		// When not logged in, both username and usertype are sent as 0.
		String username = LoginInfoDP.isLogin() ? LoginInfoDP.getLoginInfoBean().getUserName() : "0";
		String usertype = LoginInfoDP.isLogin() ? "1" : "0";
		String secretKey = "YOUR_SECRET_KEY";

		String clientid = Tools.getLocalMacAddress();
		// Each hex octet of the MAC is converted to decimal, so 0a:1b becomes 10,27, and the
		// trailing comma is then cut off.
		String[] clientids = clientid.split(":");
		StringBuilder clientid10Sb = new StringBuilder();
		for (String id : clientids) {
			clientid10Sb.append(Integer.parseInt(id, 16)).append(",");
		}
		String clientid10 = clientid10Sb.substring(0, clientid10Sb.length() - 1);
		Map<String, String> mapRequest = CRequest.URLRequest(url);
		String sessionkey = mapRequest.get("sessionkey");
		String clientkey = mapRequest.get("clientkey");

		// The check value is an MD5 over the fields joined by dashes, using the colon-separated
		// MAC rather than the decimal form.
		String verifycode = Tools.md5(sessionkey + "-" + meid + "-" + username + "-" + usertype + "-" + clientkey + "-" + secretKey + "-" + clientid);

		StringBuilder sb = new StringBuilder(CRequest.UrlPage(url));
		sb.append("?").append("sessionkey").append("=").append(sessionkey).append("&").append("meid").append("=").append(meid).append("&").append("username").append("=").append(Uri.encode(username)).append("&").append("usertype").append("=").append(usertype).append("&").append("clientkey").append("=").append(clientkey).append("&").append("clientid").append("=").append(clientid10).append("&").append("vlan").append("=").append(mapRequest.get("vlan")).append("&").append("vtype").append("=").append("1").append("&").append("clienttype").append("=")
				.append(Uri.encode(Build.MODEL)).append("&").append("verifycode").append("=").append(verifycode).append("&").append("devid").append("=").append(mapRequest.get("devid"));

		// After welcome.jsp is switched to app.jsp, the whole URL is lower-cased, query values
		// included.
		return sb.toString().replace("welcome.jsp", "app.jsp").toLowerCase();
	}

}
