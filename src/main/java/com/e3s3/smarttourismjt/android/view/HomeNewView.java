/*
 * Drives the home screen on top of BaseMainView. When response receives the start action id, it
 * binds the widgets and then sends the banner, seller and visit requests; each reply comes back
 * through response or responseError, keyed by action id. Typing in the search box sends a goods
 * search and fills a suggestion list under it, and choosing a suggestion copies its name into the
 * box without searching again. A side menu, toggled by the left title button, and the entry tiles
 * start other screens. Screens that need a login are started through toActivity2Login with a
 * request code, and onActivityResult opens the same screen when that code returns RESULT_OK.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.AboutActivity;
import com.e3s3.smarttourismjt.android.controller.BankLogListActivity;
import com.e3s3.smarttourismjt.android.controller.BmServiceActivity;
import com.e3s3.smarttourismjt.android.controller.CouponListActivity;
import com.e3s3.smarttourismjt.android.controller.FeatureBlockActivity;
import com.e3s3.smarttourismjt.android.controller.HotelsListActivity;
import com.e3s3.smarttourismjt.android.controller.NewsListActivity;
import com.e3s3.smarttourismjt.android.controller.OldFirmActivity;
import com.e3s3.smarttourismjt.android.controller.OrderManagementActivity;
import com.e3s3.smarttourismjt.android.controller.PubJsActivity;
import com.e3s3.smarttourismjt.android.controller.ScenicAreasListActivity;
import com.e3s3.smarttourismjt.android.controller.SelfCenterActivity;
import com.e3s3.smarttourismjt.android.controller.SellerListActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.android.controller.TrafficActivity;
import com.e3s3.smarttourismjt.android.model.bean.Banner;
import com.e3s3.smarttourismjt.android.model.bean.HomeBannerBean;
import com.e3s3.smarttourismjt.android.model.bean.response.GoodsBean;
import com.e3s3.smarttourismjt.android.model.bean.response.SellerInfoBean;
import com.e3s3.smarttourismjt.android.model.request.AddVisit;
import com.e3s3.smarttourismjt.android.model.request.GetRotateImg;
import com.e3s3.smarttourismjt.android.model.request.GetSearchResult;
import com.e3s3.smarttourismjt.android.model.request.GetSellerInfoHome;
import com.e3s3.smarttourismjt.android.view.adapter.AutoSearchMsgNewAdapter;
import com.e3s3.smarttourismjt.android.view.adapter.HomeMenuLVAdapter;
import com.e3s3.smarttourismjt.android.view.adapter.StoreListAdapter;
import com.e3s3.smarttourismjt.app.AppConfig;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.config.JsConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RecommendConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.WifiTools;
import com.e3s3.smarttourismjt.common.widget.BannerWidget;
import com.e3s3.smarttourismjt.common.widget.CustomListview;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 首页: the banner, the goods search, the entries to the city's screens, the star sellers and a
 * side menu. The title bar's left button opens the menu, its right one the user.
 */
public class HomeNewView extends BaseMainView implements OnRetryListener {

	/** rotateType of the home banner */
	private static final int BANNER_TYPE = 1;
	/**
	 * Page size of the home seller request, so at most this many sellers are asked for.
	 */
	private static final int SELLER_COUNT = 4;
	/**
	 * Page size of each search request, the most suggestions one search asks for.
	 */
	private static final int SEARCH_COUNT = 10;

	/**
	 * Widgets are bound from the middle layout by the ViewInject annotations; those that name
	 * onClick in the annotation send their taps to the public onClick method below.
	 */
	@ViewInject(id = R.id.home_banner)
	private BannerWidget mBanner;
	@ViewInject(id = R.id.home_edt_search)
	private EditText mEdtSearch;
	@ViewInject(id = R.id.home_lv_search)
	private ListView mLvSearch;
	@ViewInject(id = R.id.home_lv_sellers)
	private CustomListview mLvSellers;
	@ViewInject(id = R.id.home_llyt_menu)
	private LinearLayout mLlytMenu;
	@ViewInject(id = R.id.home_tv_user, click = "onClick")
	private TextView mTvUser;
	@ViewInject(id = R.id.home_lv_menu)
	private ListView mLvMenu;
	@ViewInject(id = R.id.home_tv_scenic, click = "onClick")
	private TextView mTvScenic;
	@ViewInject(id = R.id.home_tv_hotel, click = "onClick")
	private TextView mTvHotel;
	@ViewInject(id = R.id.home_tv_seller, click = "onClick")
	private TextView mTvSeller;
	@ViewInject(id = R.id.home_tv_ssgw, click = "onClick")
	private TextView mTvSsgw;
	@ViewInject(id = R.id.home_tv_pwms, click = "onClick")
	private TextView mTvPwms;
	@ViewInject(id = R.id.home_tv_xxyl, click = "onClick")
	private TextView mTvXxyl;
	@ViewInject(id = R.id.home_tv_block, click = "onClick")
	private TextView mTvBlock;
	@ViewInject(id = R.id.home_tv_old_firm, click = "onClick")
	private TextView mTvOldFirm;
	@ViewInject(id = R.id.home_tv_traffic, click = "onClick")
	private TextView mTvTraffic;
	@ViewInject(id = R.id.home_tv_bm, click = "onClick")
	private TextView mTvBm;
	@ViewInject(id = R.id.home_tv_more_sellers, click = "onClick")
	private TextView mTvMoreSellers;

	/**
	 * Both adapters are created in initView, so they stay null until the start action has run;
	 * seller or search replies are handled only after that.
	 */
	private StoreListAdapter mSellerAdapter;
	private AutoSearchMsgNewAdapter mSearchAdapter;
	/** Set while the box shows a chosen suggestion, so that it starts no search. */
	private boolean mIsChoosing;

	public HomeNewView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_home_new;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		// Builds the widgets and listeners first and only then sends the requests, because the
		// replies fill the adapters that initView creates.
		case -10000:
			initView();
			requestData();
			break;
		case ActionIdConfig.GET_ROTATE_IMG:
			// The result is cast to the list type without a check, so a reply of any other shape
			// fails here.
			setBanners((List<HomeBannerBean>) responseBean.getResult());
			break;
		case ActionIdConfig.GET_SELLER_INFO:
			mSellerAdapter.initData((List<SellerInfoBean>) responseBean.getResult());
			mSellerAdapter.notifyDataSetChanged();
			break;
		case ActionIdConfig.GET_SEARCH_RESULT:
			mSearchAdapter.clearDatas();
			mSearchAdapter.addDatas((List<GoodsBean>) responseBean.getResult());
			// The list shows only when there are results and the box still has text, so a reply
			// that arrives after the box was cleared keeps the list hidden.
			mLvSearch.setVisibility(mSearchAdapter.getCount() > 0 && mEdtSearch.length() > 0 ? View.VISIBLE : View.GONE);
			break;
		case ActionIdConfig.ADD_VISIT_FIRST:
			// Stores "false" only once the first-visit count has been answered, so requestData
			// keeps sending that count until one reply succeeds.
			AppConfig.commitString(PubConfig.IS_FIRST_VISIT, "false");
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_ROTATE_IMG:
		case ActionIdConfig.GET_SELLER_INFO:
			// A banner or seller failure shows the base view's failure state, whose retry calls
			// onRetry; a failed search only shows a toast, and failed visit counts are ignored.
			callFailureAction(actionId, error.getCode());
			break;
		case ActionIdConfig.GET_SEARCH_RESULT:
			ToastUtil.showQuickToast(mActivity, error.getCause());
			break;
		}
	}

	@Override
	public void onRetry(int actionId) {
		// Hides the failure state and sends every home request again, visit counts included, no
		// matter which request failed.
		discallFailureAction();
		requestData();
	}

	private void initView() {
		setTitleBarTitle(getResources().getString(R.string.app_name));
		setOnRetryListener(this);
		ImageButton menuButton = getTtitleBarLeftImagBtn();
		menuButton.setImageResource(R.drawable.icon_menu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same button both opens and closes the menu by flipping its visibility.
				mLlytMenu.setVisibility(mLlytMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		showTitleRightImg(R.drawable.icon_selfavatar, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toUser();
			}
		});
		// Fills in the user name and avatar for the current login state before the first draw.
		setLoginStatus();

		mLvMenu.setAdapter(new HomeMenuLVAdapter(mActivity));
		mLvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Closes the menu before starting the chosen screen, so the menu is shut on
				// return.
				mLlytMenu.setVisibility(View.GONE);
				toMenu(position);
			}
		});

		mSellerAdapter = new StoreListAdapter(mActivity, new ArrayList<SellerInfoBean>());
		mLvSellers.setAdapter(mSellerAdapter);
		mLvSellers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SellerInfoBean seller = mSellerAdapter.getItem(position);
				// Opens the seller's page by its id and name from the tapped row.
				IntentHelp.toJsMainActivity(mActivity, seller.getSellerId(), seller.getName());
			}
		});

		mSearchAdapter = new AutoSearchMsgNewAdapter(mActivity, new ArrayList<GoodsBean>());
		mLvSearch.setAdapter(mSearchAdapter);
		mLvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// setText runs afterTextChanged at once, on the same thread. The flag is set
				// around that call so that choosing a suggestion does not search for its name and
				// reopen the list.
				mIsChoosing = true;
				mEdtSearch.setText(mSearchAdapter.getItem(position).getName());
				mIsChoosing = false;
				mLvSearch.setVisibility(View.GONE);
			}
		});
		mEdtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (mIsChoosing) {
					return;
				}
				// An emptied box hides the list and sends nothing; any other change sends a new
				// search, one for each edit.
				if (s.length() == 0) {
					mLvSearch.setVisibility(View.GONE);
				} else {
					search(s.toString());
				}
			}
		});
	}

	/** Banners, sellers and the visit count. */
	private void requestData() {
		GetRotateImg banners = new GetRotateImg();
		banners.setRotateType(BANNER_TYPE);
		viewAction(ActionIdConfig.GET_ROTATE_IMG, banners);

		GetSellerInfoHome sellers = new GetSellerInfoHome();
		sellers.setIsRecommend(RecommendConfig.NOT);
		sellers.setPageIndex(DataConfig.PAGE_INDEX);
		sellers.setPageSize(SELLER_COUNT);
		viewAction(ActionIdConfig.GET_SELLER_INFO, sellers);

		// Any stored value other than "false", including a missing one read as "true", counts as a
		// first visit. The first-visit count is therefore sent on every start until a reply stores
		// "false".
		if (!"false".equals(AppConfig.getString(PubConfig.IS_FIRST_VISIT, "true"))) {
			viewAction(ActionIdConfig.ADD_VISIT_FIRST, visit(1));
		}
		// The plain visit count is sent on every call, each retry included.
		viewAction(ActionIdConfig.ADD_VISIT_ONE, visit(2));
	}

	/**
	 * Builder shared by both visit counts: requestData passes 1 for the first visit and 2 for
	 * every visit.
	 */
	private AddVisit visit(int statisticalType) {
		AddVisit request = new AddVisit();
		request.setClientType("android");
		request.setStatisticalType(statisticalType);
		return request;
	}

	private void search(String keyWord) {
		// The adapter gets the keyword when the request is sent; replies come later, so a slow
		// reply is shown together with the newest keyword.
		mSearchAdapter.setKeyWord(keyWord);
		GetSearchResult request = new GetSearchResult();
		request.setKEY(keyWord);
		request.setPageSize(SEARCH_COUNT);
		viewAction(ActionIdConfig.GET_SEARCH_RESULT, request);
	}

	private void setBanners(List<HomeBannerBean> beans) {
		List<Banner> banners = new ArrayList<Banner>();
		// Each banner gets its own ImageView, cropped to fill, with its image loaded from the
		// bean's URL and paired with its title.
		for (HomeBannerBean bean : beans) {
			ImageView image = new ImageView(mActivity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoaderHelper.displayImage(image, bean.getImgUrl());
			banners.add(new Banner(image, bean.getTitle()));
		}
		mBanner.addBanners(banners);
		// Only a non-empty list selects the first circle; an empty reply adds nothing and selects
		// nothing.
		if (!banners.isEmpty()) {
			mBanner.onCircleSelected(0);
		}
	}

	/** The screens of the side menu, by row; the user's own ones after a login. */
	private void toMenu(int position) {
		// Maps a row index to a screen. Rows 1, 2 and 4 need a login and use the request codes
		// that onActivityResult handles; rows 0, 3 and 5 open directly, and any other index does
		// nothing.
		switch (position) {
		case 0:
			toActivity(NewsListActivity.class);
			break;
		case 1:
			toActivity2Login(ShoppingCartActivity.class, RequestcodeCofig.REQUESTCODE_CART);
			break;
		case 2:
			toActivity2Login(OrderManagementActivity.class, RequestcodeCofig.REQUESTCODE_ORDER_MANAGEMENT);
			break;
		case 3:
			toActivity(CouponListActivity.class);
			break;
		case 4:
			toActivity2Login(BankLogListActivity.class, RequestcodeCofig.REQUESTCODE_BANK_LOG_LIST);
			break;
		case 5:
			toActivity(AboutActivity.class);
			break;
		}
	}

	private void toUser() {
		// Closes the side menu first, then opens the user screen through the login check.
		mLlytMenu.setVisibility(View.GONE);
		toActivity2Login(SelfCenterActivity.class, RequestcodeCofig.REQUESTCODE_LOGIN);
	}

	/** Opens the screen the user logged in for. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed login opens nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case RequestcodeCofig.REQUESTCODE_CART:
			toActivity(ShoppingCartActivity.class);
			break;
		case RequestcodeCofig.REQUESTCODE_ORDER_MANAGEMENT:
			toActivity(OrderManagementActivity.class);
			break;
		case RequestcodeCofig.REQUESTCODE_BANK_LOG_LIST:
			toActivity(BankLogListActivity.class);
			break;
		case RequestcodeCofig.REQUESTCODE_LOGIN:
			toActivity(SelfCenterActivity.class);
			break;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_tv_user:
			toUser();
			break;
		case R.id.home_tv_scenic:
			toActivity(ScenicAreasListActivity.class);
			break;
		case R.id.home_tv_hotel:
			toActivity(HotelsListActivity.class);
			break;
		case R.id.home_tv_seller:
		// The seller tile and the more-sellers link open the same list.
		case R.id.home_tv_more_sellers:
			toActivity(SellerListActivity.class);
			break;
		case R.id.home_tv_ssgw:
			// The three mall tiles differ only in the category id and title they pass to toMall.
			toMall(JsConfig.SSGW, JsConfig.SSGW_STR);
			break;
		case R.id.home_tv_pwms:
			toMall(JsConfig.PWMS, JsConfig.PWMS_STR);
			break;
		case R.id.home_tv_xxyl:
			toMall(JsConfig.XXYL, JsConfig.XXYL_STR);
			break;
		case R.id.home_tv_block:
			toActivity(FeatureBlockActivity.class);
			break;
		case R.id.home_tv_old_firm:
			toActivity(OldFirmActivity.class);
			break;
		case R.id.home_tv_traffic:
			toActivity(TrafficActivity.class);
			break;
		case R.id.home_tv_bm:
			toActivity(BmServiceActivity.class);
			break;
		}
	}

	/** A category of the mall. */
	private void toMall(String jsId, String title) {
		// Starts the shared JS screen with the category id and title as extras.
		mActivity.startActivity(new Intent(mActivity, PubJsActivity.class).putExtra(PubConfig.JS_ID, jsId).putExtra(PubConfig.TITLE, title));
	}

	/** Shows the user's name and avatar, or the way to log in. */
	public void setLoginStatus() {
		// Reads the login state on each call, so calling it again after a login or logout
		// refreshes both the name and the avatar.
		mTvUser.setText(LoginInfoDP.isLogin() ? LoginInfoDP.getLoginInfoBean().getUserName() : "登录 / 注册");
		setUserImg();
	}

	public void setUserImg() {
		// When logged out, a null URL is passed together with the default avatar as the failure
		// image.
		ImageLoaderHelper.displayImageAndSetFail(getTitleBar().getRightImageButton(),
				LoginInfoDP.isLogin() ? LoginInfoDP.getLoginInfoBean().getImg() : null, R.drawable.icon_selfavatar);
	}

	/** Closes the side menu; false when it was not open. */
	public boolean closeSlidingMenu() {
		// The result tells the caller whether this call had a menu to close.
		if (mLlytMenu.getVisibility() == View.VISIBLE) {
			mLlytMenu.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	public void onStart() {
		// Starts the banner's rotation; onStop stops it again, and the two are called as a pair.
		mBanner.start();
	}

	public void onStop() {
		mBanner.stop();
	}

	/** Logs in to the Wi-Fi portal where there is one. */
	public void openWifi() {
		// Builds the Wi-Fi helper for this activity and runs its check each time it is called.
		WifiTools.initWifi(mActivity).verifyWifi();
	}
}
