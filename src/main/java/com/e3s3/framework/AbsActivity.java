package com.e3s3.framework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.e3s3.app.BaseApp;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.requrest.BaseRequest;

import org.codehaus.jackson.type.TypeReference;

/**
 * Controller base: builds the view from getBaseView(), registers the actions in setUpViewAction(),
 * then runs onBaseCreate. Results of the view's requests are handed back to the view.
 */
public abstract class AbsActivity extends FragmentActivity {

	protected AbsView mBaseView;

	private final ActionExecutor mExecutor = new ActionExecutor(new ActionExecutor.Receiver() {
		@Override
		public void onResponse(int actionId, ResponseBean<?> bean) {
			mBaseView.response(actionId, bean);
		}

		@Override
		public void onError(int actionId, ErrorBean error) {
			mBaseView.responseErro(actionId, error);
		}
	});

	/**
	 * The id and response type of one action; T is the ResponseBean the answer is read into.
	 */
	public static class ActionAsync<T> {
		final int mActionId;
		final TypeReference<T> mTypeReference;

		public ActionAsync(int actionId, TypeReference<T> typeReference) {
			mActionId = actionId;
			mTypeReference = typeReference;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApp.addActivity(this);
		mBaseView = getBaseView();
		setContentView(mBaseView.createView(getLayoutInflater()));
		setUpViewAction();
		onBaseCreate(savedInstanceState);
	}

	protected abstract AbsView getBaseView();

	protected abstract void onBaseCreate(Bundle savedInstanceState);

	protected abstract void setUpViewAction();

	/**
	 * Hands the view the pseudo action (-10000) that sets it up, at once.
	 */
	protected void initView(int actionId) {
		mBaseView.response(actionId, new ResponseBean<Object>());
	}

	protected void register(ActionAsync<?> action) {
		mExecutor.register(action.mActionId, action.mTypeReference);
	}

	void doAction(int actionId, BaseRequest request) {
		mExecutor.execute(actionId, request);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mBaseView.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mBaseView.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mBaseView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mBaseView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		mExecutor.destroy();
		BaseApp.removeActivity(this);
		super.onDestroy();
	}
}
