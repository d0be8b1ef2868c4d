/*
 * Shows a pull-to-refresh list of scenic area rows under one parent id, which ScenicAreaBiz loads
 * one page at a time. The caller sets the parent id and a preset list before response with action
 * -10000 runs initView. initView builds the adapter over mScenicSpots, and later loads change that
 * same field in place. Each pull sets mIsRefresh and mCurPage, then getScenicSpots runs the query
 * after a delay. It either replaces or appends rows, and refresh redraws the list and ends the
 * pull.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.biz.ScenicAreaBiz;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.service.MediaService;
import com.e3s3.smarttourismjt.android.view.adapter.ScenicSpotsListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.util.MyLocationManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ScenicSpotsListView extends BaseMainTopSuspendView implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	@ViewInject(id = R.id.scenic_spots_list_pull_list_view)
	private PullToRefreshListView mPullToRefreshListView;
	/**
	 * The inner list taken from the pull-to-refresh widget; it gets the adapter and the click
	 * listener.
	 */
	private ListView mListView;
	private ScenicSpotsListAdapter mAdapter;
	private ArrayList<ScenicAreaBean> mScenicSpots = new ArrayList<ScenicAreaBean>();
	private String mParentId;
	/**
	 * The pages shown: the preset list is page 1, so the first pull-up raises it to 2 and asks for
	 * page index 1.
	 */
	private int mCurPage = 1;
	/**
	 * True for a pull-down, which replaces the list; false for a pull-up, which appends to it.
	 */
	private boolean mIsRefresh = true;
	private ScenicAreaBiz mScenicAreaBiz;
	private MediaService mMediaService = null;

	public ScenicSpotsListView(AbsActivity mActivity) {
		super(mActivity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_scenic_spots_list;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			break;
		default:
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {

	}

	public void setParentId(String parentId) {
		this.mParentId = parentId;
	}

	/**
	 * Replaces the field itself, so it only reaches the adapter and click handler if called before
	 * initView.
	 */
	public void setScenicSpots(ArrayList<ScenicAreaBean> scenicSpots) {
		this.mScenicSpots = scenicSpots;
	}

	private void initView() {
		callFailureAction(8888, "0000");
		MyLocationManager.regetMyLocationOfAndroid(null, mActivity);
		this.mScenicAreaBiz = new ScenicAreaBiz();
		this.mAdapter = new ScenicSpotsListAdapter(mActivity, mScenicSpots,
				mParentId);
		setTitleBarTitle("景点", true);
		this.mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		this.mPullToRefreshListView.setOnRefreshListener(this);
		this.mPullToRefreshListView.setmCurPage(mCurPage);
		this.mPullToRefreshListView.setmPageSize(DataConfig.PAGE_SIZE);
		// The total row count for this parent, with the page size and current page, gives the
		// widget what it needs to judge paging.
		this.mPullToRefreshListView.setmTotalNum(mScenicAreaBiz.getScenicsCountByParentId(mParentId));
		this.mListView = mPullToRefreshListView.getRefreshableView();
		this.mListView.setDividerHeight(10);
		this.mListView.setAdapter(mAdapter);

		this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The offset of one maps list position 1 to index 0 of mScenicSpots, so a row is
				// counted ahead of the data.
				ScenicAreaBean spot = mScenicSpots
						.get(position - 1);
				IntentHelp.toScenicSpotDetail(mActivity, spot.getScenicId(),
						spot.getName());
			}

		});
		discallFailureAction();
	}

	private void getScenicSpots() {
		// The Runnable runs on the thread that created this Handler, which is the one calling the
		// refresh listener, after DataConfig.POST_DELAY.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				List<ScenicAreaBean> sas = mScenicAreaBiz.getScenicsByParentId(
						mParentId, mCurPage - 1, DataConfig.PAGE_SIZE);
				if (sas != null && sas.size() > 0) {
					if (mIsRefresh) {
						mScenicSpots.clear();
						mScenicSpots.addAll(sas);
					} else {
						mScenicSpots.addAll(sas);
						// Appended rows also get voice status entries in the adapter; a pull-down
						// only swaps the list contents.
						mAdapter.addVoiceStatus(sas);
					}
				} else {
					// No rows came back. A failed pull-up takes back its increment so the next
					// pull-up asks for the same page; a failed pull-down resets the counter to 1.
					if (!mIsRefresh) {
						mCurPage = mCurPage - 1;
						mPullToRefreshListView.setmCurPage(mCurPage);
					} else {
						mCurPage = 1;
						mPullToRefreshListView.setmCurPage(mCurPage);
					}
					mPullToRefreshListView.onRefreshComplete();
					callFailureAction(8888, "07");
					return;
				}
				refresh();
			}
		}, DataConfig.POST_DELAY);

	}

	public void setMediaService(MediaService mediaService) {
		this.mMediaService = mediaService;
		// Needs initView to have run first, since mAdapter is built there.
		this.mAdapter.setMediaService(mMediaService);
	}

	public void stopMediaPlayer() {
		// Needs setMediaService to have been called first.
		this.mMediaService.stopPlaying();
	}

	private void refresh() {
		discallFailureAction();
		this.mAdapter.notifyDataSetChanged();
		this.mPullToRefreshListView.onRefreshComplete();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		mIsRefresh = true;
		// A pull-down always restarts at page 1.
		mCurPage = 1;
		mPullToRefreshListView.setmCurPage(mCurPage);
		getScenicSpots();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView,
			boolean bottomError) {
		// When bottomError is set, the page counter and list stay as they are.
		if (!bottomError) {
			mIsRefresh = false;
			mCurPage++;
			mPullToRefreshListView.setmCurPage(mCurPage);
			getScenicSpots();
		}
	}
}
