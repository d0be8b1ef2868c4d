package com.e3s3.smarttourismjt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.HttpUtil;
import com.e3s3.framework.util.JsonUtil;
import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the screens' tests: a fresh stand-in server for each test, nobody logged in, and ways
 * to wait for the app and to read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startServer() throws Exception {
		TestServer.start();
		LoginInfoDP.setLoginInfoBean(null);
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/** Runs the main thread until the requests in flight have come back. */
	protected static void settle() {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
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

	protected static TitleBar titleBar(Activity activity) {
		View bar = activity.findViewById(R.id.base_main_view_title_bar);
		return (TitleBar) (bar != null ? bar : activity.findViewById(R.id.base_main_top_suspend_view_title_bar));
	}

	protected static String screen(Activity activity) {
		return texts(activity.getWindow().getDecorView()).toString();
	}
}
