/*
 * Checks the city information screens under Robolectric against TestServer: paged news, the city
 * tabs, feedback sending, the about screen's version check and help page, and the weather screen.
 * The tests seed or change the server's tables ("news", "feedback", "apps") first, then start the
 * screen and read its views back. Screens that load data asynchronously are polled with settle
 * until their text appears. The weather test fixes the system clock so that the lunar date it
 * expects is the one shown.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.controller.AboutActivity;
import com.e3s3.smarttourismjt.android.controller.FeedBackActivity;
import com.e3s3.smarttourismjt.android.controller.InfosDetailActivity;
import com.e3s3.smarttourismjt.android.controller.KnownCityActivity;
import com.e3s3.smarttourismjt.android.controller.NewsListActivity;
import com.e3s3.smarttourismjt.android.controller.WeatherActivity;
import com.e3s3.smarttourismjt.common.widget.ChangedInputBox;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CityInfoTest extends AppTest {

	@Test
	public void newsArePagedAndOpened() {
		// Adds 16 copies of the fifth news row, each with its own id, title and an older post
		// time. With the 5 seeded rows that makes 21: the first page shows 16 rows and pulling up
		// loads the other 5.
		for (int i = 0; i < 16; i++) {
			Map<String, Object> news = new HashMap<String, Object>(TestServer.rows("news").get(4));
			news.put("ID", "old" + i);
			news.put("TITLE", "旧闻" + i);
			news.put("POST_TIME", "2023-01-" + (10 + i) + " 08:00:00");
			TestServer.rows("news").add(news);
		}
		Activity list = start(NewsListActivity.class, null);
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.infos_list_pull_list_view);
		ListView rows = pull.getRefreshableView();
		assertEquals(16, rows(rows));

		pullUp(pull);
		assertEquals(21, rows(rows));

		// Position 1 is the first row after the header; it must open the newest item, n1, as a
		// WapNews page under app.server.
		rows.performItemClick(null, 1, 0);
		Activity detail = next(list);
		assertTrue(detail instanceof InfosDetailActivity);
		String loaded = shadowOf((WebView) detail.findViewById(R.id.infos_detail_wb)).getLastLoadedUrl();
		assertEquals(System.getProperty("app.server") + "/WapNews.aspx?id=n1", loaded);
	}

	@Test
	public void theCityHasATabPerSection() {
		Activity city = start(KnownCityActivity.class, null);
		assertEquals("[城市概况, 历史文化, 特色美食]", texts(city.findViewById(R.id.indicator_title)).toString());
	}

	@Test
	public void feedbackNeedsContentAndIsStoredOnTheServer() {
		Activity feedback = start(FeedBackActivity.class, null);
		((ChangedInputBox) feedback.findViewById(R.id.inputBox_userName)).setInputText("游客");
		((ChangedInputBox) feedback.findViewById(R.id.inputBox_mob)).setInputText("13800000001");
		// The first submit has a name and mobile number but no content, so it must stop with a
		// toast.
		titleBar(feedback).getRightButton().performClick();
		settle();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

		((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加停车场指引");
		titleBar(feedback).getRightButton().performClick();
		settle();
		// The stored feedback is the last row of the table, with the mobile number saved as
		// CONTACT.
		Map<String, Object> stored = TestServer.rows("feedback").get(TestServer.rows("feedback").size() - 1);
		assertEquals("希望增加停车场指引", stored.get("CONTENT"));
		assertEquals("13800000001", stored.get("CONTACT"));
	}

	@Test
	public void aboutSaysWhetherANewerVersionIsThere() throws Exception {
		Activity about = start(AboutActivity.class, null);
		// The version check answers asynchronously, so this settles up to 20 times until the info
		// text is no longer empty.
		for (int i = 0; i < 20 && ((TextView) about.findViewById(R.id.tv_appInfo)).length() == 0; i++) {
			settle();
		}
		assertEquals("1.1", ((TextView) about.findViewById(R.id.tv_appInfo)).getText().toString());
		assertEquals(View.VISIBLE, about.findViewById(R.id.iv_newVersion).getVisibility());
		about.findViewById(R.id.rlyt_appUpdate).performClick();
		settle();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("http://update.example/download/android/smarttourismjt-1.1.apk",
				shadowOf(about).getNextStartedActivity().getDataString());
		about.findViewById(R.id.rlyt_help).performClick();
		String help = shadowOf((WebView) next(about).findViewById(R.id.wb_help)).getLastLoadedUrl();
		// The help page's file name, taken after the last slash, must be a non-empty asset.
		assertTrue(help, RuntimeEnvironment.getApplication().getAssets().open(help.substring(help.lastIndexOf('/') + 1)).available() > 0);

		// With every app row at version 1 the server offers nothing newer, so the info text says
		// the app is up to date.
		for (Map<String, Object> app : TestServer.rows("apps")) {
			app.put("VERSIONNUM", 1);
		}
		about = start(AboutActivity.class, null);
		for (int i = 0; i < 20 && ((TextView) about.findViewById(R.id.tv_appInfo)).length() == 0; i++) {
			settle();
		}
		assertEquals("已是最新版本", ((TextView) about.findViewById(R.id.tv_appInfo)).getText().toString());
	}

	@Test
	public void weatherShowsTheServersValuesAndTheLunarDate() {
		Calendar day = Calendar.getInstance();
		// The clock is fixed to a day that must show as the first day of the lunar year, and the
		// weather values come from the server's data.
		day.set(2025, Calendar.JANUARY, 29, 10, 0, 0);
		SystemClock.setCurrentTimeMillis(day.getTimeInMillis());
		Activity weather = start(WeatherActivity.class, null);
		String screen = screen(weather);
		assertTrue(screen, screen.contains("农历正月初一"));
		assertTrue(screen, screen.contains("天气：多云") && screen.contains("空气质量：良") && screen.contains("PM2.5：45"));
	}
}
