/*
 * Shows one scenic area's details: a header with picture, rating, likes, albums and tags, plus
 * rows for guide, ticket, opening time, address, phone and overview. The area id must be set
 * through setInfo before action -10000 arrives, because that action does the setup and then
 * requests the detail by that id. The detail response caches the bean in the local database and
 * fills the views. It then requests albums, loads child spots from the database, and posts a
 * message so the Handler refreshes the tags. Rating and like counts are also kept in app-wide maps
 * in ProjectApp keyed by area id, so other screens see the same values.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.download.sdk.upgrade.AppUpgradeManager;
import com.download.sdk.upgrade.bean.AppUpgradeBean;
import com.download.sdk.upgrade.event.ICheckUpgradeListener;
import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.Log;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.AlbumsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.ScenicDynamicsDetailBean;
import com.e3s3.smarttourismjt.android.model.biz.ScenicAreaBiz;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.model.request.AddPraise;
import com.e3s3.smarttourismjt.android.model.request.GetAlbumsList;
import com.e3s3.smarttourismjt.android.model.request.GetscenicSpotDetail;
import com.e3s3.smarttourismjt.app.ProjectApp;
import com.e3s3.smarttourismjt.common.business.help.ConvertHelp;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.ApkInfoConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.dataprovider.ScenicInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnPraiseAddListener;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.upgrade.DownloadDialog;
import com.e3s3.smarttourismjt.common.util.MyLocationManager;
import com.e3s3.smarttourismjt.common.widget.DetailHeaderView;
import com.e3s3.smarttourismjt.common.widget.ExtendedTextWidget;
import com.e3s3.smarttourismjt.common.widget.TipView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 景区详情
 */
public class ScenicAreaDetailView extends BaseMainTopSuspendView implements View.OnClickListener, DetailHeaderView.OnHeaderTagSelectedListener,
		OnPraiseAddListener, OnRetryListener {

	@ViewInject(id = R.id.scenic_area_detail_header)
	private DetailHeaderView mHeaderDetailView;

	/**
	 * Views whose annotation names onClick send taps to onClick below, which dispatches on the
	 * view id.
	 */
	@ViewInject(click = "onClick", id = R.id.scenic_area_detail_content_llyt_tour)
	private LinearLayout mLlytTour;

	@ViewInject(id = R.id.scenic_area_detail_content_llyt_ticket)
	private LinearLayout mLlytTicket;

	@ViewInject(id = R.id.scenic_area_detail_content_llyt_open_time)
	private LinearLayout mLlytOpenTime;

	@ViewInject(click = "onClick", id = R.id.scenic_area_detail_content_llyt_address)
	private LinearLayout mLlytAddress;

	@ViewInject(click = "onClick", id = R.id.scenic_area_detail_content_llyt_tel)
	private LinearLayout mLlytTel;

	@ViewInject(id = R.id.scenic_area_detail_content_llyt_overview)
	private LinearLayout mLlytOverView;

	@ViewInject(id = R.id.scenic_area_detail_content_tv_tour)
	private TextView mTvTour;

	@ViewInject(click = "onClick", id = R.id.btn_insOrView3D)
	private Button mBtnInsOrView3D;

	@ViewInject(click = "onClick", id = R.id.scenic_area_detail_content_btn_guide_road)
	private Button mBtnGuideRoad;

	@ViewInject(id = R.id.scenic_area_detail_content_tv_open_time)
	private TextView mTvOpenTime;

	@ViewInject(id = R.id.scenic_area_detail_content_tv_address)
	private TextView mTvAddress;

	@ViewInject(id = R.id.scenic_area_detail_content_tv_tel)
	private TextView mTvTel;

	@ViewInject(id = R.id.scenic_area_detail_content_extended_text_widget_ticket)
	private ExtendedTextWidget mTvTicket;

	@ViewInject(id = R.id.scenic_area_detail_content_extended_text_widget_overview)
	private ExtendedTextWidget mTvOverView;

	@ViewInject(id = R.id.scenic_area_detail_tip_view)
	private TipView mTipView;

	@ViewInject(id = R.id.scenic_area_detail_llyt_detail)
	private LinearLayout mLlytDetail;

	// 景点
	private ArrayList<ScenicAreaBean> mScenicSpots = new ArrayList<ScenicAreaBean>();

	// 形象相册
	private ArrayList<AlbumsListBean> mAlbums = new ArrayList<AlbumsListBean>();

	/**
	 * Parallel arrays passed together to setTags; the title at index i goes with the icon at index
	 * i.
	 */
	private String[] mTagTitles;
	private int[] mTagResIds;

	/**
	 * These defaults stay in use for navigation when no location fix exists or the area's
	 * coordinates are missing or cannot be parsed.
	 */
	private double mStartLongitude = ScenicInfoDP.SDefaultStartLongitude; // 默认起点经度
	private double mStartLatitude = ScenicInfoDP.SDefaultStartLatitude; // 默认起点纬度
	private double mEndLongitude = ScenicInfoDP.SDefaultEndLongitude; // 默认终点经度
	private double mEndLatitude = ScenicInfoDP.SDefaultEndLatitude; // 默认终点纬度
	private final static int REFRESH_TAGS = 1;

	private Resources mResources;
	private ScenicAreaBiz mScenicAreaBiz;

	private ScenicAreaBean mScenicArea;

	private ScenicDynamicsDetailBean mDynamic;

	private AppUpgradeBean m3DUpgradeBean;
	private AppUpgradeBean mTianDiTuUpgradeBean;

	/**
	 * Empty until setInfo is called; requests sent before then carry an empty id.
	 */
	private String mScenicAreaId = "";
	private String mScenicAreaName = "";

	private boolean mIsFromMyNear = false;// 是否从我的附近进来的

	private boolean mIs3DAppInstalled = false;
	private boolean mIsTiandituAppInstalled = false;

	private boolean mIsGetSpots;

	public ScenicAreaDetailView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_scenic_area_detail;
	}

	/**
	 * Tag refreshes go through this Handler, which is bound to the looper of the thread that
	 * created the view. When no spots were loaded, both arrays are emptied first, so an area with
	 * no child spots shows no "景点" tag.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case REFRESH_TAGS:
					if (mScenicSpots.size() == 0) {
						mTagTitles = new String[] {};
						mTagResIds = new int[] {};
					}
					refreshTags();
					break;
				default:
					break;
			}
		};
	};

	/**
	 * Re-checks install state on every resume, so the 3D button label reflects an app installed
	 * while the user was away.
	 */
	@Override
	public void onResume() {
		check3dInstalled();
		checkTiandituInstalled();
		super.onResume();
	}

	@Override
	public void response(final int actionId, final ResponseBean responseBean) {
		switch (actionId) {
			// Sets up the views first, because the request and its callbacks use mScenicAreaBiz
			// and mTipView, which initView prepares.
			case -10000:
				initView();
				getscenicSpotDetail();
				break;
			case ActionIdConfig.GET_SCENIC_SPOT_DETAIL:
				// mScenicArea must be assigned before refresh, which reads every field from it.
				mScenicArea = (ScenicAreaBean) responseBean.getResult();
				mScenicAreaBiz.insertOrUpdate(mScenicArea);
				mScenicAreaName = mScenicArea.getName();
				setTitleBarTitle(mScenicAreaName, true);
				refresh();
				// The spots come from the local database that the sync fills.
				mScenicSpots.clear();
				// Loads only the first page (offset 0, DataConfig.PAGE_SIZE items) of spots whose
				// parent is this area.
				mScenicSpots.addAll(mScenicAreaBiz.getScenicsByParentId(mScenicAreaId, 0, DataConfig.PAGE_SIZE));
				mTagTitles = new String[] { "景点" };
				mTagResIds = new int[] { R.drawable.icon_location_blue };
				// Sets a single "景点" tag here; the Handler clears it again if the spot list came
				// back empty.
				mHandler.sendEmptyMessage(REFRESH_TAGS);
				break;
			case ActionIdConfig.GET_ALBUMS_LIST_INFO:
				List<AlbumsListBean> list = (List<AlbumsListBean>) responseBean.getResult();
				if (list != null && list.size() > 0) {
					mAlbums.addAll(list);
					refreshAlbums();
					
				}
				break;
			// Needs mScenicArea from the detail response. Example: likes 12 becomes 13 and is
			// saved to the database and to the likes map as "13".
			case ActionIdConfig.ADD_PRAISE:
				// 更新点赞次数
				int likes = mScenicArea.getLikes();
				mScenicArea.setLikes(++likes);
				mScenicAreaBiz.updateDataDao(mScenicArea);

				// 更新集合
				ProjectApp.getProjectInstance().getLikesMap().put(mScenicAreaId, String.valueOf(likes));
				mHeaderDetailView.addPraise();
				mHeaderDetailView.setLikes(mScenicAreaId, String.valueOf(mScenicArea.getLikes()));
				break;
		}
	}

	@Override
	public void responseError(final int actionId, final ErrorBean error) {
		switch (actionId) {
			case ActionIdConfig.GET_SCENIC_SPOT_DETAIL:
				// The retry is tied to this action id, so onRetry knows which request to resend.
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
			case ActionIdConfig.GET_SCENIC_SPOT_DETAIL:
				// Resets the tip the same way initView does, then sends the detail request again.
				mTipView.setTip("0000");
				getscenicSpotDetail();
				break;
		}
	}

	public void setScenicArea(ScenicAreaBean scenicArea) {
		this.mScenicArea = scenicArea;
	}

	public void setInfo(String id) {
		this.mScenicAreaId = id;
	}

	/**
	 * Requires mScenicArea to be non-null; updates the bean and the header but not the shared star
	 * map.
	 */
	public void setRating(float startNum) {
		mScenicArea.setHitsStar(startNum);
		mHeaderDetailView.setRating(startNum);
	}

	private void initView() {
		mScenicAreaBiz = new ScenicAreaBiz();
		mResources = getResources();
		// The name is still empty at this point; the real title is set when the detail response
		// arrives.
		setTitleBarTitle(mScenicAreaName, true);

		mTipView.setOnRetryListener(this);
		mTipView.setTip("0000");
	}

	/**
	 * Fills the views first, then updates both buttons, then starts the album request.
	 */
	private void refresh() {
		refreshScenicArea();
		check3dInstalled();
		checkTiandituInstalled();
		getAlbums();
	}

	private void getscenicSpotDetail() {
		GetscenicSpotDetail reqyest = new GetscenicSpotDetail();
		reqyest.setScenicSpotId(mScenicAreaId);
		viewAction(ActionIdConfig.GET_SCENIC_SPOT_DETAIL, reqyest);
	}

	// 各栏有值则显示，无值则隐藏：导览、地址、电话、门票、开放时间、简介
	private void refreshScenicArea() {
		// Shows the content and hides the tip that covered it while loading.
		mLlytDetail.setVisibility(View.VISIBLE);
		mTipView.setVisibility(View.GONE);

		// 设置图片，评分，点赞
		mHeaderDetailView.setPic(R.drawable.bg_scenic_area, mScenicArea.getLitImg());
		// The shared map wins over the bean. If the map holds 4.5 for this id and the bean says
		// 3.0, 4.5 is shown. On a first visit the map is seeded from the bean.
		Float rating = ProjectApp.getProjectInstance().getCommentStarsMap().get(mScenicAreaId);
		if (rating == null) {
			rating = mScenicArea.getHitsStar();
			ProjectApp.getProjectInstance().getCommentStarsMap().put(mScenicAreaId, rating);
		}
		mHeaderDetailView.setRating(rating);
		String likes = ProjectApp.getProjectInstance().getLikesMap().get(mScenicAreaId);
		// Like counts are stored as strings; a missing or empty entry falls back to the bean's
		// count and seeds the map.
		if (StringUtil.isEmpty(likes)) {
			likes = String.valueOf(mScenicArea.getLikes());
			ProjectApp.getProjectInstance().getLikesMap().put(mScenicAreaId, likes);
		}
		mHeaderDetailView.setLikes(mScenicAreaId, likes);
		mHeaderDetailView.setOnPraiseAddListener(this);
		mHeaderDetailView.setRatingOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Type 4 matches the type sent by addPraise for this kind of item.
				IntentHelp.toComments(mActivity, mScenicAreaId, 4, mScenicAreaName);
			}
		});

		// 设置导览
		if (StringUtil.isEmpty(mScenicArea.getSecnicGuideAddress())) {
			mLlytTour.setVisibility(View.GONE);
		} else {
			mTvTour.setText("3D导览");
		}

		// 设置内容
		String address = mScenicArea.getAddress();
		if (StringUtil.isEmpty(address)) {
			mLlytAddress.setVisibility(View.GONE);
		} else {
			mLlytAddress.setOnClickListener(this);
			mTvAddress.setText("地址：" + address);
		}

		String tel = mScenicArea.getTel();
		if (StringUtil.isEmpty(tel)) {
			mLlytTel.setVisibility(View.GONE);
		} else {
			mTvTel.setText("电话：" + tel);
		}

		String ticket = mScenicArea.getTiket();
		if (StringUtil.isEmpty(ticket)) {
			mLlytTicket.setVisibility(View.GONE);
		} else {
			// Ticket and overview text are converted with toDBC and collapsed to three lines.
			mTvTicket.setText(StringUtil.toDBC(ticket));
			mTvTicket.setShowLines(3);
		}

		String openTime = mScenicArea.getOpenTime();
		if (StringUtil.isEmpty(openTime)) {
			mLlytOpenTime.setVisibility(View.GONE);
		} else {
			mTvOpenTime.setText(openTime);
		}

		String overview = mScenicArea.getOverView();
		if (StringUtil.isEmpty(overview)) {
			mLlytOverView.setVisibility(View.GONE);
		} else {
			mTvOverView.setText(StringUtil.toDBC(overview));
			mTvOverView.setShowLines(3);
		}
		
		//设置地图按钮的点
		String longitude = mScenicArea.getLongitude();
		String latitude = mScenicArea.getLatitude();

		// Both strings must be non-empty. Parsing happens one value at a time: if longitude parses
		// and latitude throws, only the end longitude changes and the latitude keeps its previous
		// value.
		if(!StringUtil.isEmpty(longitude) && !StringUtil.isEmpty(latitude)){			
			try {
				mEndLongitude = Double.parseDouble(longitude);
				mEndLatitude = Double.parseDouble(latitude);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	private void refreshAlbums() {
		// Runs only when at least one album was returned, so the album entry stays hidden
		// otherwise.
		mHeaderDetailView.showAlbum();
		mHeaderDetailView.setAlbumOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the album viewer at index 0 with every album collected so far.
				IntentHelp.toAlbums(mActivity, mScenicAreaName, ConvertHelp.toAlbumImgBean(mAlbums), 0);
			}
		});
	}

	private void refreshTags() {
		mHeaderDetailView.setTags(mTagTitles, mTagResIds);
		mHeaderDetailView.setOnHeaderTagSelectedListener(this);
	}

	private void check3dInstalled() {
		// When installed, the button shows "查看" with no icon. Otherwise it shows a download icon,
		// whose bounds are set to its minimum size because setCompoundDrawables draws nothing
		// without bounds.
		if (AppUtils.checkApkIsInstalled(mActivity, ApkInfoConfig.PACKAGENAME_FOR_3D)) {// 已安装
			mBtnInsOrView3D.setCompoundDrawables(null, null, null, null);
			mBtnInsOrView3D.setText("查看");
			mIs3DAppInstalled = true;
		} else {
			Drawable drawable = getResources().getDrawable(R.drawable.icon_download2);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			mBtnInsOrView3D.setCompoundDrawables(drawable, null, null, null);
			mBtnInsOrView3D.setText("安装3D导览");
			mIs3DAppInstalled = false;
		}
		// The listener is replaced on each check; click3D reads the flag at tap time.
		mBtnInsOrView3D.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				click3D();
			}
		});
	}

	private void click3D() {
		if (!mIs3DAppInstalled) {
			// When the app is absent, an upgrade check with a download dialog runs, and its
			// listener only logs. When present, the 3D app opens with the area's scenic id.
			DownloadDialog mDialog = new DownloadDialog(mActivity);
			// 实例化检查升级管理类
			AppUpgradeManager appUpgradeManager = new AppUpgradeManager(mActivity);
			// 设置参数
			appUpgradeManager.setAppId("YOUR_3D_APP_ID").setAppVersion("").setUpgradeApiURL("https://203.0.113.1:8091/ajax/appCheck.ashx?act=checkversion")
					.setUpgradeDialog(mDialog).setCheckUgradeListener(new ICheckUpgradeListener() {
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
		} else {
			IntentHelp.callFlash3D(mActivity, mScenicArea.getScenicId());
		}
	}

	private void checkTiandituInstalled() {
		// Hides the route-guide button on every call, both from onResume and from refresh.
		mBtnGuideRoad.setVisibility(View.GONE);
	}

	private void clickTianditu() {
		if (!mIsTiandituAppInstalled) {
			// 默认下载天地图导航
			DownloadDialog dialog = new DownloadDialog(mActivity, "天地导航下载");
			// 实例化检查升级管理类
			AppUpgradeManager appUpgradeManager = new AppUpgradeManager(mActivity);
			// 设置参数
			appUpgradeManager.setAppId("YOUR_TIANDITU_APP_ID").setAppVersion("").setUpgradeApiURL("https://203.0.113.1:8091/ajax/appCheck.ashx?act=checkversion")
					.setUpgradeDialog(dialog).setCheckUgradeListener(new ICheckUpgradeListener() {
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
		} else {
			// If no location is available, the start keeps its default or the last fix stored
			// here.
			BDLocation location = MyLocationManager.getMyBDLocation(-1);
			if (location != null) {
				mStartLongitude = location.getLongitude();
				mStartLatitude = location.getLatitude();
			}
			// 在打开新应用之前,需要先获取当前定位的信息
			IntentHelp.startTiandituNavigation(mActivity, mStartLongitude, mStartLatitude, mEndLongitude, mEndLatitude);
		}
	}

	// 获取形象相册
	private void getAlbums() {
		GetAlbumsList request = new GetAlbumsList();
		request.setID(mScenicAreaId);
		viewAction(ActionIdConfig.GET_ALBUMS_LIST_INFO, request);
	}

	// 添加点赞
	private void addPraise() {
		// Type 4 matches the comments screen opened from the rating.
		AddPraise request = new AddPraise();
		request.setId(mScenicAreaId);
		request.setType(4);
		viewAction(ActionIdConfig.ADD_PRAISE, request);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
			// The guide row and the 3D button both go to click3D.
			case R.id.scenic_area_detail_content_llyt_tour:
				click3D();
				break;
			case R.id.btn_insOrView3D:
				click3D();
				break;
			case R.id.scenic_area_detail_content_btn_guide_road:
				clickTianditu();
				break;
			// Checked for null because the detail may not have loaded yet.
			case R.id.scenic_area_detail_content_llyt_tel:// 点击拨打电话,直接打电话
				if (mScenicArea != null) {
					AppUtils.turn2Call(mActivity, mScenicArea.getTel());
				}
				break;
		}
	}

	@Override
	public void onPraiseAdd(String id, boolean isPraiseAdd) {
		// The header reports whether this id was already liked; in that case only a toast is shown
		// and no request is sent.
		if (isPraiseAdd) {
			ToastUtil.showToast(mActivity, "已添加过点赞");
		} else {
			addPraise();
		}
	}

	@Override
	public void onHeaderTagSelected(int position, String titleValue) {
		// Only the "景点" tag acts; it opens the list with the spots loaded from the database, which
		// is at most one page.
		if ("景点".equals(titleValue)) {
			IntentHelp.toScenicSpotsList(mActivity, mScenicAreaId, mScenicSpots);
		}
	}
}
