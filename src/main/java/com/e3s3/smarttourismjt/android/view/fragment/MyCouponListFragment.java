/*
 * Hosts the user's coupon list for one status and wires it to its view. getBaseView hands the
 * constructor's status to MyCouponListFragmentView, and GET_USER_COUPON is registered for it. A
 * receiver for S_REFERE forwards the broadcast's state extra to the view's refere method. The
 * receiver is registered in setUpViewAction and unregistered in onDestroy, so the two must stay
 * paired on the same activity.
 */
package com.e3s3.smarttourismjt.android.view.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.e3s3.framework.AbsFragment;
import com.e3s3.framework.AbsFragmentView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.MyCouponListBean;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 我的优惠券列表
 */
@SuppressLint("ValidFragment")
public class MyCouponListFragment extends AbsFragment {

	private int mStatus = 0;

	public static final String S_REFERE = "s_refere";

	public MyCouponListFragment(int status) {
		mStatus = status;
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		// Passes -10002, the same id the view's response handles by setting up the list and
		// requesting the first page.
		initView(-10002);
	}

	@Override
	protected AbsFragmentView getBaseView() {
		return new MyCouponListFragmentView(this, mStatus);
	}

	@Override
	protected void setUpViewAction() {
		getActivity().registerReceiver(mReceiver, new IntentFilter(S_REFERE));
		// Action GET_USER_COUPON decodes to a list of MyCouponListBean; the view uses the same id
		// when it requests and handles pages.
		register(new ActionAsync<List<MyCouponListBean>>(ActionIdConfig.GET_USER_COUPON,
				new TypeReference<ResponseBean<List<MyCouponListBean>>>() {
				}));
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing PubConfig.State extra arrives as -1, and the null check on mBaseView drops
			// broadcasts that come before the view is built.
			if (intent.getAction().equals(S_REFERE)) {
				if (mBaseView != null) {
					((MyCouponListFragmentView) mBaseView).refere(intent.getIntExtra(PubConfig.State, -1));
				}
			}
		}
	};
}
