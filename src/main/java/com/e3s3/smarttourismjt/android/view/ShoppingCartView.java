/*
 * Shows the logged-in user's cart in a pull-down list with a footer holding the total, and lets
 * rows change quantity or be deleted. Action -10000 builds the view and requests the cart. Replies
 * for GET_CART, UPDATE_CART and DELETE_CART arrive in response or responseError. updateCart and
 * deleteCart save the row index, and for updates the count, in mItemTag and mItemCount. Only the
 * success reply applies them to mCartItemList, after which the adapter is notified and setBomSum
 * recomputes the total; every reply then resets both fields.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.CartItemBean;
import com.e3s3.smarttourismjt.android.model.request.DeleteCart;
import com.e3s3.smarttourismjt.android.model.request.GetCart;
import com.e3s3.smarttourismjt.android.model.request.UpdateCart;
import com.e3s3.smarttourismjt.android.view.adapter.ShoppingCartListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ShoppingCartView extends BaseMainView implements OnRetryListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	/** 标题 */
	@ViewInject(id = R.id.shopping_cart_title_left)
	private TextView mTvLeft;

	/** 刷新控件 */
	@ViewInject(id = R.id.prlv_cart_list)
	private PullToRefreshListView mPrlvCart;

	/** listview控件 */
	private ListView mListView;

	/** item 底部总数控件 */
	private TextView mTvCartSum;

	/** 适配器 */
	private ShoppingCartListAdapter mAdapter;

	/** 当前页 */
	private int mCurPage = 1;

	/** item被编辑的位置 */
	private int mItemTag = -1;

	/** 数量变更后的值 (请求成功后，对数据体数量进行变更) */
	private int mItemCount = 1;

	/**
	 * The adapter built in initView shares this list, so any change here shows after
	 * notifyDataSetChanged.
	 */
	private List<CartItemBean> mCartItemList = new ArrayList<CartItemBean>();

	public ShoppingCartView(AbsActivity activity) {
		super(activity);
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		// 获取购物车
		case ActionIdConfig.GET_CART:
			getCart();
			break;

		default:
			break;
		}
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_shopping_cart_list;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			// initView must run first because it creates mAdapter, which the action GET_CART
			// response uses.
			initView();
			getCart();
			break;
		// 获取购物车
		case ActionIdConfig.GET_CART:
			mPrlvCart.setmTotalNum(responseBean.getTotalNum());
			List<CartItemBean> cartItemList = ((List<CartItemBean>) responseBean
					.getResult());
			if (cartItemList != null && !cartItemList.isEmpty()) {
				// The whole cart arrives in one reply, so the list is replaced rather than
				// appended to.
				mCartItemList.clear();
				mCartItemList.addAll(cartItemList);
				mAdapter.notifyDataSetChanged();
				discallFailureAction();
			} else {
				// An empty or null cart shows failure code "07" and leaves the list as it was. The
				// pull still completes, and setBomSum runs over the kept rows.
				callFailureAction(actionId, "07");
			}
			onRefreshComplete();
			setBomSum();
			break;
		// 修改购物车
		case ActionIdConfig.UPDATE_CART:
			closeLoadingDialog();
			ToastUtil.showToast(mActivity, "修改成功");
			// 将变更反应指界面
			if (mItemTag != -1) {
				// mItemTag is the row saved by updateCart; -1 means no pending edit, so nothing is
				// changed.
				mCartItemList.get(mItemTag).setNum(mItemCount);
				mAdapter.notifyDataSetChanged();
				setBomSum();
			}
			mItemTag = -1;
			mItemCount = 1;
			break;
		// 删除购物项
		case ActionIdConfig.DELETE_CART:
			closeLoadingDialog();
			ToastUtil.showToast(mActivity, "删除成功");
			if (mItemTag != -1) {
				// Removes by index, so the rows after it shift up by one.
				mCartItemList.remove(mItemTag);
				mAdapter.notifyDataSetChanged();
				setBomSum();
			}
			mItemTag = -1;
			break;

		default:
			break;
		}

	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		// 获取购物车
		case ActionIdConfig.GET_CART:
			onRefreshComplete();
			callFailureAction(actionId, error.getCode());
			break;
		// 修改购物车
		case ActionIdConfig.UPDATE_CART:
			closeLoadingDialog();
			mItemTag = -1;
			mItemCount = 1;
			ToastUtil.showToast(mActivity, "修改失败" + error.getCause());
			break;
		// 删除购物项
		case ActionIdConfig.DELETE_CART:
			closeLoadingDialog();
			mItemTag = -1;
			ToastUtil.showToast(mActivity, "删除失败" + error.getCause());
			break;

		default:
			break;
		}

	}

	public void getCart() {
		GetCart getCart = new GetCart();
		getCart.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
		viewAction(ActionIdConfig.GET_CART, getCart);
	}

	/** 商品总额 */
	private void setBomSum() {
		// Sums price times count over every row, then formats the result with Tools.get2decimal.
		// For example, 12.5 x 2 plus 3 x 1 gives 28, and an empty cart gives 0.
		double cartSum = 0;
		for (CartItemBean cartItemBean : mCartItemList) {
			cartSum += cartItemBean.getPrice() * cartItemBean.getNum();
		}
		mTvCartSum.setText((Tools.get2decimal(cartSum)));
	}

	private void onRefreshComplete() {
		// Ends the pull animation after DataConfig.POST_DELAY, using a Handler made on the calling
		// thread.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mPrlvCart.onRefreshComplete();

			}
		}, DataConfig.POST_DELAY);

	}

	/** 数量更新 */
	public void updateCart(int tag, int count) {
		showLoadingDialog("正在修改...");
		// mItemTag and mItemCount hold this pending edit until the reply, and a second call before
		// then overwrites them. The row itself changes only when UPDATE_CART succeeds.
		mItemTag = tag;
		mItemCount = count;
		UpdateCart updateCart = new UpdateCart();
		updateCart.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
		updateCart.setCartID(mCartItemList.get(tag).getCartId());
		updateCart.setNum(count);
		viewAction(ActionIdConfig.UPDATE_CART, updateCart);
	}

	/** 删除购物项 */
	public void deleteCart(int tag) {
		showLoadingDialog("正在删除...");
		// The row at tag is removed only when DELETE_CART succeeds; a failure leaves the list
		// unchanged.
		mItemTag = tag;
		DeleteCart deleteCart = new DeleteCart();
		deleteCart.setCartID(mCartItemList.get(tag).getCartId());
		viewAction(ActionIdConfig.DELETE_CART, deleteCart);
	}

	private void initView() {
		setTitleBarTitle("购物车", true);
		mTvLeft.setTextColor(getResources().getColor(
				R.color.shopping_cart_title_check));
		setOnRetryListener(this);
		// The page starts in the failure state with code "0000" until a cart with rows clears it.
		callFailureAction(ActionIdConfig.GET_CART, "0000");
		// Only pull-down is wired, and it reloads the whole cart; pull-up does nothing.
		mPrlvCart.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPrlvCart.setmCurPage(mCurPage);
		// The widget is given a page size of 1000, while the cart itself is fetched in a single
		// request.
		mPrlvCart.setmPageSize(1000);
		mPrlvCart.setOnRefreshListener(this);
		mListView = mPrlvCart.getRefreshableView();
		mAdapter = new ShoppingCartListAdapter(mCartItemList, mActivity);
		mPrlvCart.setAdapter(mAdapter);
		mPrlvCart.setOnItemClickListener(this);
		// Needs mListView from above. It also creates mTvCartSum, which setBomSum writes to.
		initDayFooterView();
	}

	/** 底部为总金额 */
	private void initDayFooterView() {
		View viewCartSum = (LayoutInflater.from(mActivity).inflate(
				R.layout.layout_footer_cart_sum, null));
		mTvCartSum = (TextView) viewCartSum.findViewById(R.id.tv_cart_sum);
		mListView.addFooterView(viewCartSum);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position p opens adapter item p - 1, so position 1 opens the first row. Positions past
		// the row count, such as the footer, open nothing.
		if (position <= mCartItemList.size()) {
			CartItemBean cartItemBean = mAdapter.getItem(position - 1);
			IntentHelp.toJsChild(mActivity, cartItemBean.getTemplateId(), false);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		getCart();
	}

	/**
	 * There is nothing to load here, since the mode set in initView allows only pull-down.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView,
			boolean isHaved) {

	}

}
