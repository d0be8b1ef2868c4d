/*
 * Builds a traffic page with a header of four mode buttons above a list of place types from
 * TrafficTypeAdapter. Action -10000 runs initView, and no request is sent. A header button opens
 * TrafficMapActivity with the chosen mode in the extra "traffic_type". A list row opens
 * PoiListActivity with its adapter item in "poi_content".
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.PoiListActivity;
import com.e3s3.smarttourismjt.android.controller.TrafficMapActivity;
import com.e3s3.smarttourismjt.android.view.adapter.TrafficTypeAdapter;

import net.tsz.afinal.annotation.view.ViewInject;

public class TrafficView extends BaseMainView implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/** listview控件 */
	@ViewInject(id = R.id.activity_traffic_listview)
	private ListView mListView;

	/** 适配器 */
	private TrafficTypeAdapter mAdapter;

	public TrafficView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_traffic;
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		// 初始化界面
		case -10000:
			initView();
			break;

		default:
			break;
		}

	}

	private void initView() {
		setTitleBarTitle("交通地图", true);
		// The header is added before setAdapter, because on older Android versions addHeaderView
		// after setAdapter throws.
		initHeaderView();
		mAdapter = new TrafficTypeAdapter(mActivity);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
	}

	private void initHeaderView() {
		View mTrafficChooseTop = ((LayoutInflater.from(mActivity)).inflate(
				R.layout.layout_traffic_choose, null));
		mTrafficChooseTop.findViewById(R.id.layout_traffic_choose_search)
				.setOnClickListener(this);
		mTrafficChooseTop.findViewById(R.id.layout_traffic_choose_transic)
				.setOnClickListener(this);
		mTrafficChooseTop.findViewById(R.id.layout_traffic_choose_drive)
				.setOnClickListener(this);
		mTrafficChooseTop.findViewById(R.id.layout_traffic_choose_walk)
				.setOnClickListener(this);
		mListView.addHeaderView(mTrafficChooseTop);
	}

	@Override
	public void onClick(View v) {
		// trafficType stays 0 for an unknown id, and 0 starts no activity. The four buttons send 1
		// to 4 in header order.
		int trafficType = 0;
		switch (v.getId()) {
		// 查找周边
		case R.id.layout_traffic_choose_search:
			trafficType = 1;
			break;
		// 交通规划
		case R.id.layout_traffic_choose_transic:
			trafficType = 2;
			break;
		// 驾车导航
		case R.id.layout_traffic_choose_drive:
			trafficType = 3;
			break;
		// 步行导航
		case R.id.layout_traffic_choose_walk:
			trafficType = 4;
			break;
		default:
			break;
		}
		if (trafficType != 0) {
			mActivity.startActivity(new Intent(mActivity,
					TrafficMapActivity.class).putExtra("traffic_type",
					trafficType));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The header takes position 0, so position p opens item p - 1 and the header itself opens
		// nothing.
		if ((position - 1) >= 0) {
			mActivity.startActivity(new Intent(mActivity, PoiListActivity.class)
					.putExtra("poi_content", mAdapter.getItem(position - 1)));
		}
	}

}
