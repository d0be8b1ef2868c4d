package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.cache.CacheHelp;
import com.e3s3.framework.util.HttpUtil;
import com.e3s3.framework.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.widget.TitleBar;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.type.TypeReference;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Base of the screens' tests: a fresh stand-in server for each test, nobody logged in, and ways
 * to wait for the app and to read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		// As on a phone, storage is mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		LoginInfoDP.setLoginInfoBean(null);
		// The app keeps cached answers for the life of the process; each test starts without.
		Field cache = CacheHelp.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/**
	 * Runs the main thread, its clock moving on, until the requests in flight (some of them sent
	 * after a delay) have come back.
	 */
	protected static void settle() {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** The activity the given one started last, started in turn. */
	protected static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Logs the demo user in on the server, as the login screen does. */
	protected static LoginInfoBean login() throws Exception {
		String url = System.getProperty("app.server") + "/handler/search.ashx?op=loginStore&loginName=tourist01&password=123456";
		ResponseBean<LoginInfoBean> answer = JsonUtil.toEntityType(HttpUtil.get(url),
				new TypeReference<ResponseBean<LoginInfoBean>>() {
				});
		LoginInfoDP.setLoginInfoBean(answer.getResult());
		return answer.getResult();
	}

	/** The texts of the visible TextViews under the view, in order. */
	protected static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/** A finger drags over the view from one height to another. */
	protected static void drag(View view, float fromY, float toY) {
		long now = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, toY, 0));
		settle();
	}

	/** Scrolls the list to its end and pulls it up, as for the next page. */
	protected static void pullUp(PullToRefreshBase<? extends AbsListView> list) {
		AbsListView inner = list.getRefreshableView();
		inner.setSelection(inner.getCount() - 1);
		settle();
		// A row taller than the list shows its bottom only when scrolled further.
		inner.scrollListBy(inner.getHeight());
		settle();
		drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
	}

	protected static void pullDown(PullToRefreshBase<? extends AbsListView> list) {
		list.getRefreshableView().setSelection(0);
		settle();
		drag(list, list.getHeight() * 0.2f, list.getHeight() * 0.8f);
	}

	/** The rows of a list's adapter, headers and footers left out. */
	protected static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/**
	 * Does what the browser would with the page the screen's WebView was given: fetches it,
	 * follows its redirect, and tells the screen the last page finished loading.
	 */
	protected static void browse(Activity activity, int webViewId) throws Exception {
		WebView webView = (WebView) activity.findViewById(webViewId);
		String url = shadowOf(webView).getLastLoadedUrl();
		Matcher redirect = Pattern.compile("url=([^\"]+)").matcher(HttpUtil.get(url));
		while (redirect.find()) {
			url = redirect.group(1);
			redirect = Pattern.compile("url=([^\"]+)").matcher(HttpUtil.get(url));
		}
		shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
		settle();
	}

	/**
	 * The next page fails to come, as with a lost connection; the tip's retry then asks again, and
	 * the list ends with the given number of rows.
	 */
	protected static void failedPageIsRetried(Activity activity, PullToRefreshListView list, int rows) throws Exception {
		TestServer.down();
		pullUp(list);
		TestServer.back();
		activity.findViewById(R.id.base_main_view_middle_tip_view).performClick();
		settle();
		assertEquals(rows, rows(list.getRefreshableView()));
	}

	protected static TitleBar titleBar(Activity activity) {
		View bar = activity.findViewById(R.id.base_main_view_title_bar);
		return (TitleBar) (bar != null ? bar : activity.findViewById(R.id.base_main_top_suspend_view_title_bar));
	}

	protected static String screen(Activity activity) {
		return texts(activity.getWindow().getDecorView()).toString();
	}
}
