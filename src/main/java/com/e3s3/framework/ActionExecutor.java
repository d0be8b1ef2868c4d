/*
 * Each execute call reads the type registered for the action id. It then either answers from
 * CacheHelp or sends the request on the shared client. The HTTP callback parses the body and hands
 * the outcome to deliver. deliver posts it to the main looper, where the destroyed flag is checked
 * before the Receiver is called. register must run before execute for an action to get its own
 * type.
 */
package com.e3s3.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.cache.CacheHelp;
import com.e3s3.framework.requrest.BaseRequest;
import com.e3s3.framework.util.JsonUtil;
import com.e3s3.framework.util.Log;
import com.e3s3.framework.util.UrlUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.codehaus.jackson.type.TypeReference;

/**
 * Runs the requests of one activity or fragment: each action id is parsed into the type registered
 * for it, and the answer comes back on the main thread, "0000" as a response and any other code as
 * an error. Nothing comes back once the owner is destroyed.
 */
class ActionExecutor {

	/** Code of a request that got no readable answer. */
	static final String NET_ERROR = "05";

	interface Receiver {
		void onResponse(int actionId, ResponseBean<?> bean);

		void onError(int actionId, ErrorBean error);
	}

	/**
	 * One static client serves every executor, so all activities and fragments share it.
	 */
	private static final AsyncHttpClient sClient = new AsyncHttpClient();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final SparseArray<TypeReference<?>> mTypes = new SparseArray<TypeReference<?>>();
	private final Receiver mReceiver;
	/**
	 * Each posted delivery checks this flag when it runs, so a request still in flight when
	 * destroy() is called delivers nothing.
	 */
	private volatile boolean mDestroyed;

	ActionExecutor(Receiver receiver) {
		mReceiver = receiver;
	}

	/**
	 * A second registration with the same id replaces the first type.
	 */
	void register(int actionId, TypeReference<?> typeReference) {
		mTypes.put(actionId, typeReference);
	}

	void destroy() {
		mDestroyed = true;
	}

	void execute(final int actionId, BaseRequest request) {
		TypeReference<?> type = mTypes.get(actionId);
		if (type == null) {
			Log.e("action " + actionId + " is not registered");
			// An unregistered id still runs, but its result is parsed into a plain
			// ResponseBean<Object>.
			type = new TypeReference<ResponseBean<Object>>() {
			};
		}
		final String key = request.getCacheKey();
		final boolean cache = request.isCache();
		// A cache hit never touches the network, yet it still goes through deliver, so the answer
		// arrives asynchronously on the main thread. The key is the URL plus query string, so the
		// same URL with the same params hits.
		if (cache && CacheHelp.hasCache(key)) {
			deliver(actionId, (ResponseBean<?>) CacheHelp.getCache(key), null);
			return;
		}
		final TypeReference<?> typeReference = type;
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				ResponseBean<?> bean;
				try {
					bean = JsonUtil.getMapper().readValue(content, typeReference);
				} catch (Exception e) {
					// Unreadable JSON is reported exactly like a network failure, with code "05".
					onFailure(e, content);
					return;
				}
				// A missing code fails this test and becomes an error. Only "0000" answers are
				// cached, so errors are fetched again next time.
				if ("0000".equals(bean.getCode())) {
					if (cache) {
						CacheHelp.setCache(key, bean);
					}
					deliver(actionId, bean, null);
				} else {
					deliver(actionId, null, new ErrorBean(bean.getCode(), bean.getCause()));
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				Log.e("action " + actionId + ": " + error);
				deliver(actionId, null, new ErrorBean(NET_ERROR, "网络连接失败，请稍后重试"));
			}
		};
		String url = UrlUtil.toServer(request.getUrl());
		if (request.isPost()) {
			sClient.post(url, request.getRequestParams(), handler);
		} else {
			sClient.get(url, request.getRequestParams(), handler);
		}
	}

	/**
	 * A null error selects onResponse, so a success and a failure are never both passed.
	 */
	private void deliver(final int actionId, final ResponseBean<?> bean, final ErrorBean error) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mDestroyed) {
					return;
				}
				if (error == null) {
					mReceiver.onResponse(actionId, bean);
				} else {
					mReceiver.onError(actionId, error);
				}
			}
		});
	}
}
