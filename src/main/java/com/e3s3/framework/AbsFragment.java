package com.e3s3.framework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.requrest.BaseRequest;

import org.codehaus.jackson.type.TypeReference;

/**
 * Fragment base: actions are registered once in onCreate; the view from getBaseView() (none when
 * it returns null) is built in onCreateView before onBaseCreate runs.
 */
public abstract class AbsFragment extends Fragment {

	protected AbsFragmentView mBaseView;

	private final ActionExecutor mExecutor = new ActionExecutor(new ActionExecutor.Receiver() {
		@Override
		public void onResponse(int actionId, ResponseBean<?> bean) {
			if (mBaseView != null) {
				mBaseView.response(actionId, bean);
			}
		}

		@Override
		public void onError(int actionId, ErrorBean error) {
			if (mBaseView != null) {
				mBaseView.responseErro(actionId, error);
			}
		}
	});

	/**
	 * The id and response type of one action; the answer is read into ResponseBean&lt;T&gt;.
	 */
	public static class ActionAsync<T> {
		final int mActionId;
		final TypeReference<ResponseBean<T>> mTypeReference;

		public ActionAsync(int actionId, TypeReference<ResponseBean<T>> typeReference) {
			mActionId = actionId;
			mTypeReference = typeReference;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpViewAction();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBaseView = getBaseView();
		View root = mBaseView == null ? null : mBaseView.createView(inflater, container);
		onBaseCreate(savedInstanceState);
		return root;
	}

	protected abstract AbsFragmentView getBaseView();

	protected abstract void onBaseCreate(Bundle savedInstanceState);

	protected void setUpViewAction() {
	}

	/**
	 * Hands the view the pseudo action (-10002) that sets it up, at once.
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
	public void onDestroy() {
		mExecutor.destroy();
		super.onDestroy();
	}
}
