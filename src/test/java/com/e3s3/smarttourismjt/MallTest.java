/*
 * Drives the mall's WebView screens under Robolectric. Each test starts a screen and lets its
 * WebView finish loading, so that the Java side pushes the page's parameters in through a
 * javascript: call. It then feeds page-side bridge calls in by reflection and checks which
 * activity, toast or dial intent follows. finishPage and bridge act on the same WebView id.
 * finishPage must be called again after every reload, because it reads the last loaded URL twice:
 * once for the page, and once for the injected call.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.e3s3.smarttourismjt.android.controller.FeatureBlockActivity;
import com.e3s3.smarttourismjt.android.controller.JsChildActivity;
import com.e3s3.smarttourismjt.android.controller.JsItemOneActivity;
import com.e3s3.smarttourismjt.android.controller.JsMainActivity;
import com.e3s3.smarttourismjt.android.controller.JsPubActivity;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.android.controller.OldFirmActivity;
import com.e3s3.smarttourismjt.android.controller.PubJsActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.JsApi;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionalBean;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The mall screens' Java side: each page is loaded, gets its parameters, and each bridge call
 * leads where the view sends it. Robolectric runs no script, so the pages' own work is not run.
 */
public class MallTest extends AppTest {

	/** Lets the WebView finish the page, as Android would, and returns what the page was given. */
	private static String finishPage(Activity activity, int webViewId) throws Exception {
		WebView webView = (WebView) activity.findViewById(webViewId);
		// The URL is read before onPageFinished, because the client's reply replaces the last
		// loaded URL with the javascript: call.
		String page = shadowOf(webView).getLastLoadedUrl();
		shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
		String call = shadowOf(webView).getLastLoadedUrl();
		// The reply must be a javascript: URL calling IOSinteractionJS with one quoted argument;
		// anything else fails here with that URL as the message.
		assertTrue(call, call.startsWith("javascript:IOSinteractionJS('"));
		// Takes the text between the first and last single quote and URL-decodes it as UTF-8, so
		// IOSinteractionJS('%7B...%7D') yields the JSON. The page URL and the JSON are joined by a
		// space, so one contains() can check both.
		return page + " " + URLDecoder.decode(call.substring(call.indexOf('\'') + 1, call.lastIndexOf('\'')), "UTF-8");
	}

	/** The page calls window.android.onClickAndroid(json). */
	private static void bridge(Activity activity, int webViewId, String json) throws Exception {
		// The object registered under the name android is looked up, and its method is found on
		// its runtime class.
		Object android = shadowOf((WebView) activity.findViewById(webViewId)).getJavascriptInterface("android");
		Method onClickAndroid = android.getClass().getMethod("onClickAndroid", String.class);
		// setAccessible lets the invoke succeed even when the interface class is not public.
		onClickAndroid.setAccessible(true);
		onClickAndroid.invoke(android, json);
		settle();
	}

	/**
	 * Returns the next started activity's class name, the intent's action when it has no component
	 * (such as ACTION_DIAL), or null when nothing started. Each call takes one intent off the
	 * shadow's queue.
	 */
	private static String nextName(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
	}

	@Test
	public void aCategoryPageGetsItsSortAndPicksASubCategory() throws Exception {
		// JS id 179 picks the category page; the first finishPage sees mctype/index.html with
		// pageParam 179.
		Activity mall = start(PubJsActivity.class, new Intent().putExtra(PubConfig.JS_ID, "179").putExtra(PubConfig.TITLE, "时尚购物")
				.setClassName("com.e3s3.smarttourismjt", PubJsActivity.class.getName()));
		String page = finishPage(mall, R.id.wb_food);
		assertTrue(page, page.startsWith("file:///android_asset/mctype/index.html") && page.contains("\"pageParam\":\"179\""));

		// Tapping the type view opens a popup whose ListView holds the sort names, read back
		// through the adapter as RegionalBean items.
		mall.findViewById(R.id.activity_js_pub_tv_type).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView sorts = (ListView) pop.getContentView().findViewById(R.id.pop_block_listview);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < sorts.getAdapter().getCount(); i++) {
			names.append(((RegionalBean) sorts.getAdapter().getItem(i)).getName()).append(' ');
		}
		assertEquals("全部 服装 鞋包 ", names.toString());
		// Position 2 is the third name; picking it reloads the page, so finishPage runs again and
		// must now see pageParam 1792.
		sorts.performItemClick(null, 2, 2);
		assertTrue(finishPage(mall, R.id.wb_food).contains("\"pageParam\":\"1792\""));

		// On this screen an openWin to templateby starts JsMainActivity.
		bridge(mall, R.id.wb_food, "{\"type\":\"openWin\",\"url\":\"mctype/templateby\",\"pageParam\":\"t5\"}");
		assertEquals(JsMainActivity.class.getName(), nextName(mall));

		// Even when logged in, the login call starts LoginActivity. A RESULT_OK for
		// REQUESTCODE_BUY then reloads the page, with userID u1 in its parameters.
		login();
		bridge(mall, R.id.wb_food, "{\"type\":\"login\"}");
		assertEquals(LoginActivity.class.getName(), nextName(mall));
		shadowOf(mall).callOnActivityResult(RequestcodeCofig.REQUESTCODE_BUY, Activity.RESULT_OK, null);
		page = finishPage(mall, R.id.wb_food);
		assertTrue(page, page.startsWith("file:///android_asset/mctype/index.html") && page.contains("\"userID\":\"u1\""));
	}

	@Test
	public void featureBlocksAndOldBrandsGetTheirSellers() throws Exception {
		// Both screens start without extras: the feature blocks page gets regional 201 and the
		// old-brand page gets sellerType OldName.
		Activity blocks = start(FeatureBlockActivity.class, null);
		assertTrue(finishPage(blocks, R.id.wb_feature_block).contains("\"regional\":\"201\""));

		Activity oldBrands = start(OldFirmActivity.class, null);
		assertTrue(finishPage(oldBrands, R.id.activity_old_firm_wb).contains("\"sellerType\":\"OldName\""));
	}

	@Test
	public void aSellersPageCallsOpenTheNextLevelAndTheAppsScreens() throws Exception {
		login();
		Activity from = start(ShoppingCartActivity.class, null);
		// The seller screen is built from the intent that IntentHelp.toJsMainActivity starts from
		// the cart screen. It gets sellerinfo.html, its seller id and the user id.
		IntentHelp.toJsMainActivity(from, "s2", "永和鱼丸");
		Activity seller = next(from);
		String page = finishPage(seller, R.id.wb_food);
		assertTrue(page, page.startsWith("file:///android_asset/mctype/sellerinfo.html") && page.contains("\"pageParam\":\"s2\"")
				&& page.contains("\"userID\":\"u1\""));

		// From the seller page an openWin starts JsItemOneActivity, not JsMainActivity. The page
		// param travels inside a serialized JsApi extra.
		bridge(seller, R.id.wb_food, "{\"type\":\"openWin\",\"url\":\"mctype/templateby\",\"pageParam\":\"t2\"}");
		Intent goods = shadowOf(seller).getNextStartedActivity();
		assertEquals(JsItemOneActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("t2", ((JsApi) goods.getSerializableExtra(PubConfig.JS_API)).getPageParam());

		// Each bridge type has its own target: purchase goes to the cart, login to LoginActivity,
		// alert to a toast with the content, and tel to a dial intent.
		bridge(seller, R.id.wb_food, "{\"type\":\"purchase\"}");
		assertEquals(ShoppingCartActivity.class.getName(), nextName(seller));
		bridge(seller, R.id.wb_food, "{\"type\":\"login\"}");
		assertEquals(LoginActivity.class.getName(), nextName(seller));
		bridge(seller, R.id.wb_food, "{\"type\":\"alert\",\"content\":\"已加入购物车\"}");
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		bridge(seller, R.id.wb_food, "{\"type\":\"tel\",\"tel\":\"0591-87551234\"}");
		assertEquals(Intent.ACTION_DIAL, nextName(seller));

		WebView webView = (WebView) seller.findViewById(R.id.wb_food);
		// A plain http link is not loaded in the WebView; the last loaded URL stays a javascript:
		// call and JsPubActivity is started instead.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.example.com/");
		assertEquals("a web page is not loaded beside the app's calls", "javascript", Uri.parse(shadowOf(webView).getLastLoadedUrl()).getScheme());
		assertEquals(JsPubActivity.class.getName(), nextName(seller));
	}

	@Test
	public void aGoodsPageOpenedFromTheCartOpensTheNextLevelToo() throws Exception {
		login();
		Activity from = start(ShoppingCartActivity.class, null);
		// toJsChild with t2 and false opens JsChildActivity. finishPage runs first so the page has
		// its parameters; its openWin to sellerinfo then starts JsItemOneActivity.
		IntentHelp.toJsChild(from, "t2", false);
		Activity goods = next(from);
		assertTrue(goods instanceof JsChildActivity);
		finishPage(goods, R.id.wb_food);
		bridge(goods, R.id.wb_food, "{\"type\":\"openWin\",\"url\":\"mctype/sellerinfo\",\"pageParam\":\"s2\"}");
		assertEquals(JsItemOneActivity.class.getName(), nextName(goods));
	}
}
