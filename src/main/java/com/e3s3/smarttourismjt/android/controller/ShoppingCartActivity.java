/*
 * Shopping cart screen that registers three asynchronous cart actions (load, update, delete) and
 * forwards update and delete requests to its view. A broadcast receiver set up in onBaseCreate
 * reloads the cart whenever the TO_REFRESH_CART action is sent, and onDestroy unregisters it
 * before the base teardown.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.CartItemBean;
import com.e3s3.smarttourismjt.android.view.ShoppingCartView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 英文：ShoppingCartActivity
 * 中文：购物车界面activity
 *
 */
public class ShoppingCartActivity extends AbsActivity {
	/**
	 * Action string that other components broadcast to make an open cart reload; the sender and
	 * the filter registered below must use the same value.
	 */
	public static final String TO_REFRESH_CART = "refreshShoppingCartAction";

	@Override
	protected AbsView getBaseView() {
		return new ShoppingCartView(this);
	}

	private BroadcastReceiver mReceiver;

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
		// 注册接收刷新购物车的Receiver
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals(TO_REFRESH_CART)) {
					// 刷新购物车
					((ShoppingCartView) mBaseView).getCart();
				}
			}
		};
		registerReceiver(mReceiver, new IntentFilter(TO_REFRESH_CART));
	}

	@Override
	protected void setUpViewAction() {
		// Action GET_CART yields the list of cart items; actions UPDATE_CART and DELETE_CART yield
		// string results.
		register(new ActionAsync<ResponseBean<List<CartItemBean>>>(ActionIdConfig.GET_CART,
				new TypeReference<ResponseBean<List<CartItemBean>>>() {
				}));
		register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.UPDATE_CART,
				new TypeReference<ResponseBean<String>>() {
				}));
		register(new ActionAsync<ResponseBean<String>>(ActionIdConfig.DELETE_CART,
				new TypeReference<ResponseBean<String>>() {
				}));
	}

	/**
	 * Public entry point for code holding this activity; it only delegates to the view, passing
	 * the cart item and item positions unchanged.
	 */
	public void updateCart(int cartItemPosition, int position) {
		((ShoppingCartView) mBaseView).updateCart(cartItemPosition, position);
	}

	/**
	 * Delegates deletion of the entry at shop_position to the view.
	 */
	public void deleteCart(int shop_position) {
		((ShoppingCartView) mBaseView).deleteCart(shop_position);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
