/*
 * Sends requests built from the app's own request classes through the framework to an in-process
 * HttpServer on a free local port. Each test sets mReply, then fires one action through
 * TestView.viewAction. send drives the main looper until response or responseErro records that
 * action id, while the handler stores the decoded query, the form body and a hit count for the
 * assertions. The framework finds the server through the app.server system property, and each test
 * begins logged out.
 */
package com.e3s3.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;
import com.e3s3.smarttourismjt.android.model.bean.response.AlbumsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.LoginInfoBean;
import com.e3s3.smarttourismjt.android.model.request.BaseSmartStoreRequest;
import com.e3s3.smarttourismjt.android.model.request.FindPassword;
import com.e3s3.smarttourismjt.android.model.request.GetListAddress;
import com.e3s3.smarttourismjt.android.model.request.GetNewsList;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The framework's request path, through the app's own request classes, against a local server
 * that records what it is sent and answers with a set body.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	private HttpServer mServer;
	/**
	 * These fields are volatile because the server's thread writes them and the test thread reads
	 * them.
	 */
	private volatile String mReply;
	private volatile Map<String, String> mQuery;
	private volatile Map<String, String> mForm;
	/**
	 * Counts the requests the server answered, which is how the cache test tells trips to the
	 * network from cache hits.
	 */
	private volatile int mHits;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back when app.server is built.
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) {
				try {
					mHits++;
					mQuery = parse(exchange.getRequestURI().getRawQuery());
					// Both the query and the body are parsed on every request. A GET's empty body
					// gives an empty mForm, and a POST's fields land in mForm.
					mForm = parse(read(exchange.getRequestBody()));
					byte[] body = mReply.getBytes("UTF-8");
					exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				} catch (Exception e) {
					// handle cannot throw checked exceptions, so they are wrapped.
					throw new RuntimeException(e);
				}
			}
		});
		mServer.start();
		System.setProperty("app.server", "http://127.0.0.1:" + mServer.getAddress().getPort());
		// This clears any user left over from an earlier test, so requests start without a
		// session.
		LoginInfoDP.setLoginInfoBean(null);
	}

	@After
	public void stopServer() {
		mServer.stop(0);
		System.clearProperty("app.server");
	}

	@Test
	public void pagingRequestSendsItsFieldsAndItsAnswerReachesResponse() {
		// totalNum and result are checked back on the view. The LITIMG value is expected to come
		// back through AlbumsListBean.getThumbUrl.
		mReply = "{\"code\":\"0000\",\"cause\":\"\",\"totalNum\":37,\"result\":[{\"LITIMG\":\"a.jpg\"}]}";
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		GetNewsList request = new GetNewsList();
		request.setNewsType(1);
		request.setPlatformType(2);
		request.setCityId(350100);
		request.setPageIndex(2);

		// TestActivity registers action 3 with a list of AlbumsListBean as its result type, which
		// shapes how this JSON is read.
		TestView view = send(activity, 3, request);

		assertEquals("getNewsList", mQuery.get("sn"));
		assertEquals("2", mQuery.get("pageIndex"));
		// pageSize is never set on the request, so 16 is the value the request class sends without
		// being told.
		assertEquals("16", mQuery.get("pageSize"));
		assertEquals("1", mQuery.get("newsType"));
		assertEquals("350100", mQuery.get("cityId"));
		assertEquals(37, view.mBean.getTotalNum());
		List<AlbumsListBean> list = (List<AlbumsListBean>) view.mBean.getResult();
		assertEquals("a.jpg", list.get(0).getThumbUrl());
	}

	@Test
	public void cachedRequestIsServedFromCacheUntilDeleted() {
		mReply = "{\"code\":\"0000\",\"totalNum\":1,\"result\":[]}";
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		GetNewsList request = new GetNewsList();
		request.setCityId(350999);
		// This drops any cached answer for this request, so the first send has to reach the
		// server.
		request.delCache();

		send(activity, 3, request);
		TestView view = send(activity, 3, request);
		// The second send is answered without a server trip: two responses, one hit.
		assertEquals(1, mHits);
		assertEquals(1, view.mBean.getTotalNum());

		request.delCache();
		send(activity, 3, request);
		// After delCache, the same request goes to the server again.
		assertEquals(2, mHits);
	}

	@Test
	public void loggedInGetSendsSessionIdAndPostSendsSign() {
		LoginInfoBean user = new LoginInfoBean();
		user.setSessionId("s-42");
		LoginInfoDP.setLoginInfoBean(user);
		mReply = "{\"code\":\"0000\",\"result\":\"ok\"}";
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

		GetListAddress get = new GetListAddress();
		get.setCreateBy("u1");
		send(activity, 56, get);
		assertEquals("getListAddress", mQuery.get("op"));
		// A logged-in GET carries the session id in its query as sessionID.
		assertEquals("s-42", mQuery.get("sessionID"));
		assertEquals("u1", mQuery.get("createBy"));

		// SignedPost is a POST that requires login. The session id goes into the query as sign,
		// while op and the fields go in the form body with no sessionID.
		send(activity, 7, new SignedPost());
		assertEquals("s-42", mQuery.get("sign"));
		assertEquals("signedPost", mForm.get("op"));
		assertNull(mForm.get("sessionID"));
	}

	@Test
	public void postWithoutLoginSendsFormAndNoSign() {
		mReply = "{\"code\":\"0000\",\"result\":\"sent\"}";
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		FindPassword request = new FindPassword();
		request.setEmail("a@b.cn");
		request.setUserAccount("tom");

		// Action 18 is registered with a String result, so the result arrives as "sent".
		TestView view = send(activity, 18, request);

		// With no user logged in, the POST's query gets no sign.
		assertNull(mQuery.get("sign"));
		assertEquals("findpassword", mForm.get("sn"));
		assertEquals("a@b.cn", mForm.get("email"));
		assertEquals("sent", view.mBean.getResult());
	}

	@Test
	public void serverCodeAndUnreachableServerReachResponseErro() {
		// A code other than 0000 reaches responseErro with the server's own code and cause.
		mReply = "{\"code\":\"0005\",\"cause\":\"无记录\"}";
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

		TestView view = send(activity, 3, new GetListAddress());
		assertEquals("0005", view.mError.getCode());
		assertEquals("无记录", view.mError.getCause());

		// A body that is not JSON, and below it a stopped server, both end in responseErro with
		// code 05.
		mReply = "not json";
		view = send(activity, 3, new GetListAddress());
		assertEquals("05", view.mError.getCode());

		mServer.stop(0);
		view = send(activity, 3, new GetListAddress());
		assertEquals("05", view.mError.getCode());
	}

	/**
	 * Sends the request, then alternately runs queued main-thread work and sleeps 10 ms until the
	 * view records this action id or 10 seconds pass. On a timeout, the final assert fails the
	 * test.
	 */
	private TestView send(TestActivity activity, int actionId, com.e3s3.framework.requrest.BaseRequest request) {
		TestView view = (TestView) activity.mBaseView;
		// Zeroing the id first stops an id left from an earlier send of the same action from
		// ending the wait early.
		view.mActionId = 0;
		view.viewAction(actionId, request);
		long end = System.currentTimeMillis() + 10000;
		while (view.mActionId != actionId && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// The sleep gives the request time to finish off the main thread, since idle only
				// runs work that is already posted.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		assertEquals(actionId, view.mActionId);
		return view;
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Splits "a=b&c=d" text into pairs, URL-decoding only the values. null gives an empty map, and
	 * a pair with no '=' or an empty name is dropped. For example, "sn=getNewsList&pageIndex=2"
	 * yields sn→getNewsList and pageIndex→2.
	 */
	private static Map<String, String> parse(String text) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		if (text != null) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	/**
	 * A request class made only for this test: a POST that requires login, with the method name
	 * signedPost.
	 */
	@ApiProvider(url = "http://store.example/handler/search.ashx")
	@InterfaceAttribute(RequestTypeEnum.POST)
	@Login(loginConfig = LoginConfigEnum.YES)
	public static class SignedPost extends BaseSmartStoreRequest {
		@Override
		public String getMethodName() {
			return "signedPost";
		}
	}

	public static class TestActivity extends AbsActivity {
		@Override
		protected AbsView getBaseView() {
			return new TestView(this);
		}

		@Override
		protected void onBaseCreate(Bundle savedInstanceState) {
			initView(-10000);
		}

		@Override
		protected void setUpViewAction() {
			// Registers the result types that the tests' actions 3 and 18 are parsed into.
			register(new ActionAsync<ResponseBean<List<AlbumsListBean>>>(3,
					new TypeReference<ResponseBean<List<AlbumsListBean>>>() {
					}));
			register(new ActionAsync<>(18, new TypeReference<ResponseBean<String>>() {
			}));
		}
	}

	public static class TestView extends AbsView {
		int mActionId;
		ResponseBean<?> mBean;
		ErrorBean mError;

		public TestView(AbsActivity activity) {
			super(activity);
		}

		@Override
		protected int getLayoutId() {
			// Any stock layout will do, because this view only records callbacks.
			return android.R.layout.simple_list_item_1;
		}

		@Override
		public void response(int actionId, ResponseBean bean) {
			// send compares this id with the one it is waiting for, and the test then reads mBean
			// or mError.
			mActionId = actionId;
			mBean = bean;
		}

		@Override
		public void responseErro(int actionId, ErrorBean error) {
			mActionId = actionId;
			mError = error;
		}
	}
}
