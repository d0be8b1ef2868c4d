/*
 * Covers the launch screen, the home screen and app-wide behaviour such as sync and exit. Timers
 * run only when a test idles the main looper's shadow for a given time, so delays are checked by
 * idling in steps. Some tests change shared state: they stop TestServer, set the app.server system
 * property, or read a private WebView out of WifiTools by reflection.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.controller.AppStartActivity;
import com.e3s3.smarttourismjt.android.controller.HomeActivity;
import com.e3s3.smarttourismjt.android.model.biz.ScenicAreaBiz;
import com.e3s3.smarttourismjt.android.service.SyncDataService;
import com.e3s3.smarttourismjt.app.ProjectApp;
import com.e3s3.smarttourismjt.common.sharedpreferences.SharedPreferencesHelp;
import com.e3s3.smarttourismjt.common.util.WifiTools;
import com.download.sdk.common.FileDownloadService;
import com.upload.sdk.UploadService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartAndHomeTest extends AppTest {

	@Test
	public void startScreenOpensHomeAfterItsDelayOrOnATap() {
		Activity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
		// Nothing has started after one second, and home has started after two, with the start
		// screen finishing; so the delay is over one second and at most two.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertNull(shadowOf(start).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());

		Activity tapped = Robolectric.buildActivity(AppStartActivity.class).setup().get();
		// A tap starts home at once; two more idle seconds then start nothing, so the timer does
		// not open home a second time.
		tapped.findViewById(R.id.ibtn_startPic).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertNull("the timer opens home only once", shadowOf(tapped).getNextStartedActivity());
	}

	@Test
	public void homeShowsTheServersBannersAndSellers() {
		HomeActivity home = start(HomeActivity.class, null);
		String screen = screen(home);

		assertTrue(screen, screen.contains("榕城欢迎您"));
		for (Map<String, Object> seller : TestServer.rows("sellers")) {
			// Each seller is on screen exactly when ISRECOMMEND is 2. It is compared as a string,
			// so a numeric 2 counts too.
			boolean starSeller = "2".equals(String.valueOf(seller.get("ISRECOMMEND")));
			assertEquals(screen, starSeller, screen.contains((String) seller.get("NAME")));
		}
	}

	@Test
	public void searchShowsTheMatchingGoods() {
		HomeActivity home = start(HomeActivity.class, null);
		((EditText) home.findViewById(R.id.home_edt_search)).setText("鱼丸");
		settle();

		ListView suggestions = (ListView) home.findViewById(R.id.home_lv_search);
		assertEquals(View.VISIBLE, suggestions.getVisibility());
		// Typing 鱼丸 shows the suggestion list with the two matching goods; clearing the text hides
		// it again at once.
		assertEquals("[鱼丸礼包, 手工鱼丸一公斤]", texts(suggestions).toString());

		((EditText) home.findViewById(R.id.home_edt_search)).setText("");
		assertEquals(View.GONE, suggestions.getVisibility());
	}

	@Test
	public void aVisitIsCountedAsFirstOnlyOnce() {
		start(HomeActivity.class, null);
		start(HomeActivity.class, null);

		List<Object> types = new ArrayList<Object>();
		for (Map<String, Object> visit : TestServer.rows("visits")) {
			types.add(visit.get("STATISTICALTYPE"));
		}
		// Two home starts make three visit rows: one of type 1 and two of type 2.
		assertEquals(1, countOf(types, "1"));
		assertEquals(2, countOf(types, "2"));
	}

	/**
	 * Counts the items equal to value using value.equals, so value must not be null and a number
	 * never equals the string "1".
	 */
	private static int countOf(List<Object> list, Object value) {
		int count = 0;
		for (Object item : list) {
			count += value.equals(item) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void aFailedHomeRequestShowsTheTipAndARetryLoadsAgain() {
		// The server is stopped and app.server points at port 1 on the loopback address, where
		// nothing listens, so home shows the failure tip.
		TestServer.stop();
		System.setProperty("app.server", "http://127.0.0.1:1");
		HomeActivity home = start(HomeActivity.class, null);
		View tip = home.findViewById(R.id.base_main_view_middle_tip_view);
		assertEquals(View.VISIBLE, tip.getVisibility());
		assertEquals("加载失败，点击重试", ((android.widget.TextView) tip).getText().toString());

		try {
			// TestServer.start throws a checked exception, so it is rewrapped unchecked; the test
			// method declares no throws.
			TestServer.start();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// Once the server is back, a tap on the tip reloads the page and hides the tip.
		tip.performClick();
		settle();
		assertEquals(View.GONE, tip.getVisibility());
		assertTrue(screen(home).contains("榕城欢迎您"));
	}

	@Test
	public void theWifiPortalsRedirectIsAnsweredWithItsLoginAddress() throws Exception {
		HomeActivity home = start(HomeActivity.class, null);
		// WifiTools keeps its WebView in the private field mWebView, which is read by reflection
		// from the object that initWifi returns.
		Field field = WifiTools.class.getDeclaredField("mWebView");
		field.setAccessible(true);
		WebView web = (WebView) field.get(WifiTools.initWifi(home));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"http://203.0.113.10:18000/welcome.jsp?sessionkey=s1&clientkey=c1&vlan=7&devid=d1");
		String login = shadowOf(web).getLastLoadedUrl();
		// The portal's welcome.jsp redirect is answered by loading app.jsp on the same host and
		// port. sessionkey and vlan are carried over, and clientid 2,0,0,0,0,0 is added.
		assertTrue(login, login.startsWith("http://203.0.113.10:18000/app.jsp?sessionkey=s1&"));
		assertTrue(login, login.contains("&clientid=2,0,0,0,0,0&vlan=7&"));
	}

	@Test
	public void backOnceWarnsBackTwiceExits() {
		HomeActivity home = start(HomeActivity.class, null);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// The first back shows the exit toast and keeps home open; the second, sent at once,
		// finishes it.
		home.dispatchKeyEvent(back);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());

		home.dispatchKeyEvent(back);
		assertTrue(home.isFinishing());
	}

	@Test
	public void backClosesTheOpenMenuFirst() {
		HomeActivity home = start(HomeActivity.class, null);
		View menu = home.findViewById(R.id.home_llyt_menu);
		// With the menu visible, back only hides it and shows no toast.
		menu.setVisibility(View.VISIBLE);

		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, menu.getVisibility());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void syncFillsTheDatabaseFromTheSeedThenTheServersChanges() throws Exception {
		ScenicAreaBiz biz = new ScenicAreaBiz();
		// startCommand runs the sync, and idling the main looper lets the asset seed land, so area
		// 1 exists at once.
		Robolectric.buildService(SyncDataService.class).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull("seeded from the assets", biz.getScenicById("1"));

		// The server's changes arrive later, so the test polls up to 100 times every 50 ms, five
		// seconds in all. Area 5 must appear, area 22 must be gone, and the stored modify time
		// must be the server's.
		for (int i = 0; i < 100 && biz.getScenicById("5") == null; i++) {
			Thread.sleep(50);
		}
		assertNotNull("added on the server since the seed", biz.getScenicById("5"));
		assertNull("deleted on the server since the seed", biz.getScenicById("22"));
		assertEquals("2025-03-02 09:00:00", SharedPreferencesHelp.getScenicModifyTime(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void exitClearsTemporaryPreferencesAndStopsTheServices() {
		ProjectApp app = ProjectApp.getProjectInstance();
		// A praise flag is set before exit so the test can check that exit clears it.
		SharedPreferencesHelp.setAddPraise(app, "1", true);
		HomeActivity home = start(HomeActivity.class, null);

		app.exit();

		assertTrue(home.isFinishing());
		assertFalse(SharedPreferencesHelp.isPraiseAdd(app, "1"));
		List<String> stopped = new ArrayList<String>();
		// Every stopped-service intent is drained from the shadow, so the order in which exit
		// stops the services does not matter.
		for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
			stopped.add(intent.getComponent().getClassName());
		}
		assertTrue(stopped.toString(), stopped.contains(SyncDataService.class.getName()));
		assertTrue(stopped.toString(), stopped.contains(UploadService.class.getName()));
		assertTrue(stopped.toString(), stopped.contains(FileDownloadService.class.getName()));
	}
}
