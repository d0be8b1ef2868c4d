/*
 * Shows one hotel's detail screen: a header with picture, rating, likes, album and tags, plus rows
 * for facilities, policy, address, phone, hint and overview. Callers give either a HotelsListBean
 * through setHotel or an id and name through setInfo before the framework answers action -10000.
 * initView then draws what it already has, and response asks for albums and the rooms list. The
 * rooms answer replaces mHotel, fills the rows and rebuilds the tags, whose room tag opens the
 * room list. An empty or failed answer shows TipView, whose retry calls onRetry.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.download.sdk.upgrade.AppUpgradeManager;
import com.download.sdk.upgrade.event.ICheckUpgradeListener;
import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.Log;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.AlbumsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelRoomsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.RoomBean;
import com.e3s3.smarttourismjt.android.model.request.AddPraise;
import com.e3s3.smarttourismjt.android.model.request.GetAlbumsList;
import com.e3s3.smarttourismjt.android.model.request.GetHotelRoomsList;
import com.e3s3.smarttourismjt.common.business.help.ConvertHelp;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.dataprovider.ScenicInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnPraiseAddListener;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.upgrade.DownloadDialog;
import com.e3s3.smarttourismjt.common.util.DataChangeUtil;
import com.e3s3.smarttourismjt.common.util.MyLocationManager;
import com.e3s3.smarttourismjt.common.widget.DetailHeaderView;
import com.e3s3.smarttourismjt.common.widget.TipView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class HotelDetailView extends BaseMainTopSuspendView implements
		View.OnClickListener, DetailHeaderView.OnHeaderTagSelectedListener,
		OnPraiseAddListener, OnRetryListener {

	@ViewInject(id = R.id.hotel_detail_header)
	private DetailHeaderView mHeaderDetailView;
	@ViewInject(id = R.id.hotel_detail_llyt_content)
	private LinearLayout mLlytContent;
	/** 设施 */
	@ViewInject(id = R.id.hotel_detail_content_llyt_facility)
	private LinearLayout mLlytFacility;
	@ViewInject(id = R.id.hotel_detail_content_tv_facility)
	private TextView mTvFacility;
	/** 政策 */
	@ViewInject(id = R.id.hotel_detail_content_llyt_policy)
	private LinearLayout mLlytPolicy;
	@ViewInject(id = R.id.hotel_detail_content_tv_policy)
	private TextView mTvPolicy;
	/** 地址 */
	@ViewInject(id = R.id.hotel_detail_content_llyt_address, click = "onClick")
	private LinearLayout mLlytAddress;
	@ViewInject(id = R.id.hotel_detail_content_tv_address)
	private TextView mTvAddress;
	/** 等级 */
	@ViewInject(id = R.id.hotel_detail_content_llyt_star)
	private LinearLayout mLlytStar;
	@ViewInject(id = R.id.hotel_detail_content_tv_star)
	private TextView mTvStar;
	/** 电话 */
	@ViewInject(id = R.id.hotel_detail_content_llyt_tel, click = "onClick")
	private LinearLayout mLlytTel;
	@ViewInject(id = R.id.hotel_detail_content_tv_tel)
	private TextView mTvTel;
	/** 提示 */
	@ViewInject(id = R.id.hotel_detail_content_llyt_tip)
	private LinearLayout mLlytTip;
	@ViewInject(id = R.id.hotel_detail_content_tv_tip)
	private TextView mTvTip;
	/** 概述 */
	@ViewInject(id = R.id.hotel_detail_content_llyt_overview)
	private LinearLayout mLlytOverView;
	@ViewInject(id = R.id.hotel_detail_content_tv_overview)
	private TextView mTvOverView;
	/** 天地导航按钮 */
	@ViewInject(id = R.id.hotel_detail_content_btn_guide_road, click = "onClick")
	private Button mBtnGuideRoad;

	@ViewInject(id = R.id.hotel_detail_tip_view)
	private TipView mTipView;

	/**
	 * Created in initView; getHotelRoomsList posts through it, so no rooms request can be made
	 * before initView has run.
	 */
	private Handler mHandler;
	/** 酒店相册列表 */
	private ArrayList<AlbumsListBean> mAlbums = new ArrayList<AlbumsListBean>();
	/** 房间列表 */
	private ArrayList<RoomBean> mRooms = new ArrayList<RoomBean>();
	private HotelsListBean mHotel;
	private HotelRoomsListBean mHotelRoom;
	/** Tag的标题 */
	private String[] mTagTitles = { "房型" };
	private int[] mTagResIds = { R.drawable.icon_room, R.drawable.icon_comment,
			R.drawable.icon_location_blue };

	/**
	 * Route points start at the ScenicInfoDP defaults; refresh overwrites the end from the hotel's
	 * coordinates, and clickTianditu overwrites the start from the current location, each only
	 * when the values are available.
	 */
	private double mStartLongitude = ScenicInfoDP.SDefaultStartLongitude;
	private double mStartLatitude = ScenicInfoDP.SDefaultStartLatitude;
	private double mEndLongitude = ScenicInfoDP.SDefaultEndLongitude;
	private double mEndLatitude = ScenicInfoDP.SDefaultEndLatitude;

	private String mHotelId = "";
	private String mHotelName = "";
	/** 是否是从附近来的 */
	private boolean mIsFromMyNear = false;

	public HotelDetailView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_hotel_detail;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			// initView runs first so that mHandler exists and mHotelId is taken from mHotel when
			// one was given, before the two requests below read it.
			initView();
			//获取相册
			getAlbums();
			//获取酒店详情
			getHotelRoomsList();
			break;
		case ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO:
			mHotelRoom = (HotelRoomsListBean) responseBean.getResult();
			if (mHotelRoom != null) {
				// HotelRoomsListBean is a HotelsListBean, so the fuller answer replaces the hotel
				// that refresh, praise and the phone row read from.
				mHotel = mHotelRoom;
				refreshHotel();
			}
			else {
				// With no result the tags are emptied, and TipView shows a retry keyed to this
				// action so that onRetry can request the list again.
				mTagTitles = new String[] {};
				mTagResIds = new int[] {};
				
				mTipView.setOnRetryAction(actionId);
				mTipView.setTip("07");
			}
			// Runs after both branches, so the header shows whichever tag arrays refreshHotel or
			// the empty case just chose.
			refreshTags();
			break;
		case ActionIdConfig.GET_ALBUMS_LIST_INFO:
			List<AlbumsListBean> albums = (List<AlbumsListBean>) responseBean
					.getResult();
			if (albums != null && albums.size() > 0) {
				// Albums are appended, not replaced, and the album click listener is set only once
				// a non-empty list arrives.
				mAlbums.addAll(albums);
				refreshAlbum();
			}
			break;
		case ActionIdConfig.ADD_PRAISE:
			// The count is raised locally instead of being reloaded: a hotel with 4 likes shows 5.
			// mHotel is non-null here because the praise listener is registered only in refresh,
			// which reads mHotel.
			int likes = mHotel.getLikes();
			likes++;
			mHotel.setLikes(likes);
			mHeaderDetailView.addPraise();
			mHeaderDetailView.setLikes(mHotelId,
					String.valueOf(mHotel.getLikes()));
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO:
			// The error code is passed to TipView as the tip to show, and the retry action lets
			// onRetry send the rooms request again.
			mTipView.setOnRetryAction(actionId);
			mTipView.setTip(error.getCode());
			break;
		case ActionIdConfig.ADD_PRAISE:
			ToastUtil.showToast(mActivity, "添加点赞失败");
			break;
		}
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO:
			getHotelRoomsList();
			break;
		default:
			break;
		}
	}

	/**
	 * Must be called before the -10000 response; if mHotel stays null, initView uses the id and
	 * name from setInfo instead.
	 */
	public void setHotel(HotelsListBean hotel) {
		this.mHotel = hotel;
	}

	public void setInfo(boolean isFromMyNear, String id, String name) {
		this.mIsFromMyNear = isFromMyNear;
		this.mHotelId = id;
		this.mHotelName = name;
	}
	/**
	 * Needs mHotel to be set, or the first line throws a NullPointerException.
	 */
	public void setRating(float star) {
		mHotel.setStar(star);
		mHeaderDetailView.setRating(star);
	}

	private void initView() {
		mHandler = new Handler();
		// When the screen is opened from the nearby list, only the room tag is offered until the
		// rooms answer arrives.
		if (mIsFromMyNear) {
			mTagTitles = new String[] { "房型" };
			mTagResIds = new int[] { R.drawable.icon_room };
			refreshTags();
		}

		// Without a hotel only the rooms request can fill the screen; with one, the header is
		// drawn at once and the request then brings the full detail.
		if (mHotel == null) {
			getHotelRoomsList();
		}
		else {
			mHotelId = mHotel.getId();
			mHotelName = mHotel.getName();
			refresh();
			getHotelRoomsList();
		}
		// The title uses mHotelName, so with no hotel given the name passed to setInfo is what
		// appears.
		setTitleBarTitle(mHotelName, true);

		mTipView.setOnRetryListener(this);
		mTipView.setTip("0000");

		// checkTianditu hides the navigation button, so the address row is left as the way into
		// clickTianditu.
		checkTianditu();
	}

	private void refresh() {
		mHeaderDetailView.setPic(R.drawable.bg_hotel, mHotel.getThumbUrl());
		mHeaderDetailView.setRating(mHotel.getStar());
		mHeaderDetailView.setLikes(mHotelId, String.valueOf(mHotel.getLikes()));
		mHeaderDetailView.setOnPraiseAddListener(this);
		mHeaderDetailView.setRatingOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentHelp.toComments(mActivity, mHotelId, 2, mHotel.getName());
			}
		});

		mTvStar.setText(DataChangeUtil.toHotelStar(mHotel.getHotelStar()));

		String longtitude = mHotel.getLongtitude();
		String latitude = mHotel.getLatitude();

		// Coordinates arrive as strings and are parsed one after the other, so if only the
		// latitude is malformed the longitude is already stored and the latitude keeps its
		// previous value.
		if (!TextUtils.isEmpty(longtitude) && !TextUtils.isEmpty(latitude)) {
			try {
				mEndLongitude = Double.parseDouble(longtitude);
				mEndLatitude = Double.parseDouble(latitude);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	private void refreshAlbum() {
		mHeaderDetailView.showAlbum();
		mHeaderDetailView.setAlbumOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The album viewer opens at index 0 and gets mAlbums converted to image beans at
				// tap time, so albums added later are included.
				IntentHelp.toAlbums(mActivity, mHotelName,
						ConvertHelp.toAlbumImgBean(mAlbums), 0);
			}
		});
	}

	private void refreshTags() {
		mHeaderDetailView.setTags(mTagTitles, mTagResIds);
		mHeaderDetailView.setOnHeaderTagSelectedListener(this);
	}

	private void refreshHotel() {
		// The content is made visible and TipView is hidden because a usable answer has arrived.
		mLlytContent.setVisibility(View.VISIBLE);
		mTipView.setVisibility(View.GONE);

		refresh();

		String facility = mHotelRoom.getFacility();
		String policy = mHotelRoom.getPolicy();
		String address = mHotelRoom.getAddress();
		String tel = mHotelRoom.getTel();
		String tip = mHotelRoom.getHint();
		String overView = mHotelRoom.getFilterOverView();
		// Each row is hidden when its text is null or empty; no line here makes a row visible
		// again.
		if (TextUtils.isEmpty(facility)) {
			mLlytFacility.setVisibility(View.GONE);
		}
		else {
			mTvFacility.setText(facility);
		}
		if (TextUtils.isEmpty(policy)) {
			mLlytPolicy.setVisibility(View.GONE);
		}
		else {
			mTvPolicy.setText(policy);
		}
		if (TextUtils.isEmpty(address)) {
			mLlytAddress.setVisibility(View.GONE);
		}
		else {
			mTvAddress.setText(address);
		}
		if (TextUtils.isEmpty(tel)) {
			mLlytTel.setVisibility(View.GONE);
		}
		else {
			mTvTel.setText(tel);
		}
		if (TextUtils.isEmpty(tip)) {
			mLlytTip.setVisibility(View.GONE);
		}
		else {
			mTvTip.setText(tip);
		}
		if (TextUtils.isEmpty(overView)) {
			mLlytOverView.setVisibility(View.GONE);
		}
		else {
			mTvOverView.setText(overView);
		}

		ArrayList<RoomBean> roomList = mHotelRoom.getRooms();
		if (roomList != null && roomList.size() > 0) {
			// The detail is asked for twice on start; each answer replaces the rooms.
			mRooms.clear();
			mRooms.addAll(roomList);
			if (mIsFromMyNear) {
				mTagTitles = new String[] { "房型" };
				mTagResIds = new int[] { R.drawable.icon_room };
			}
			else {
				mTagTitles = new String[] { "房型" };
				mTagResIds = new int[] { R.drawable.icon_room };
			}
		}
		else {
			// With no rooms the tag arrays are emptied; response then passes them to refreshTags.
			mTagTitles = new String[] {};
			mTagResIds = new int[] {};
		}
	}

	private void getAlbums() {
		GetAlbumsList request = new GetAlbumsList();
		request.setID(mHotelId);
		viewAction(ActionIdConfig.GET_ALBUMS_LIST_INFO, request);
	}

	private void getHotelRoomsList() {
		// The request is built only when DataConfig.POST_DELAY has passed, so it reads mHotelId as
		// it is then, not as it was when posted.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				GetHotelRoomsList request = new GetHotelRoomsList();
				request.setPageIndex(DataConfig.PAGE_INDEX);
				request.setPageSize(DataConfig.PAGE_SIZE);
				request.setHotelId(mHotelId);
				viewAction(ActionIdConfig.GET_HOTEL_ROOMS_LIST_INFO, request);
			}
		}, DataConfig.POST_DELAY);
	}

	private void addPraise() {
		AddPraise request = new AddPraise();
		request.setId(mHotelId);
		// Sends the hotel id with type 2, the same number toComments gets for this hotel; success
		// is handled in response.
		request.setType(2);
		viewAction(ActionIdConfig.ADD_PRAISE, request);
	}

	/**
	 * 检测天地导航
	 */
	private void checkTianditu() {
		mBtnGuideRoad.setVisibility(View.GONE);
	}

	/**
	 * 天地导航
	 */
	private void clickTianditu() {
		// The button text chooses the path: "指路" starts navigation, and any other text runs the
		// app upgrade check with a download dialog.
		if (mBtnGuideRoad.getText().toString().equals("指路")) {

			// When no location is available the start keeps its previous value, at first the
			// default from ScenicInfoDP.
			BDLocation location = MyLocationManager.getMyBDLocation(-1);
			if (location != null) {
				mStartLongitude = location.getLongitude();
				mStartLatitude = location.getLatitude();
			}

			IntentHelp.startTiandituNavigation(mActivity, mStartLongitude,
					mStartLatitude, mEndLongitude, mEndLatitude);
		}
		else {
			DownloadDialog dialog = new DownloadDialog(mActivity,
					"天地导航下载");
			// The check result is only logged; the DownloadDialog is handed to the manager as its
			// upgrade prompt.
			new AppUpgradeManager(mActivity)
					.setAppId("YOUR_APP_ID")// 应用编号
					.setAppVersion("")// 本地应用版本
					.setUpgradeApiURL(
							"https://203.0.113.10:8091/ajax/appCheck.ashx?act=checkversion")// 获取最新的apk地址
					.setUpgradeDialog(dialog)// 升级提示框
					.setCheckUgradeListener(new ICheckUpgradeListener() {

						@Override
						public void onSuccess() {
							Log.i("onSuccess");
						}

						@Override
						public void onNoNewVerstion() {
							Log.i("onNoNewVerstion");
						}

						@Override
						public void onFail() {
							Log.i("onFail");
						}
					}).check();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The address row and the navigation button share one handler; both, like the phone row,
		// are wired through the click attribute of ViewInject.
		case R.id.hotel_detail_content_llyt_address:
			clickTianditu();
			break;
		case R.id.hotel_detail_content_btn_guide_road:
			clickTianditu();
			break;
		case R.id.hotel_detail_content_llyt_tel:
			if (mHotel != null) {
				// After a rooms answer mHotel is the same object as mHotelRoom, so this is the
				// number shown in the phone row.
				AppUtils.turn2Call(mActivity, mHotel.getTel());
			}
			break;
		}
	}

	@Override
	public void onPraiseAdd(String id, boolean isPraiseAdd) {
		// isPraiseAdd reports a praise already made for this id, so a request is sent only in the
		// false case.
		if (isPraiseAdd) {
			ToastUtil.showToast(mActivity, "已添加过点赞");
		}
		else {
			addPraise();
		}
	}

	@Override
	public void onHeaderTagSelected(int position, String text) {
		// Tags are matched by text, not position; mRooms may still be empty if the rooms answer
		// has not arrived.
		if ("房型".equals(text)) {
			IntentHelp.toHotelRoomsList(mActivity, mHotelId, mRooms);
		}
	}

}
