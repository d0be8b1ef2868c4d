/*
 * Bus list screen that passes the bus_list intent extra to BusListView, or null when the extra is
 * absent. It registers no actions.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.model.bean.BusBean;
import com.e3s3.smarttourismjt.android.view.BusListView;

import java.util.List;

/**
 * @function：页面逻辑
 */
public class BusListActivity extends AbsActivity {

	@Override
	protected AbsView getBaseView() {
		List<BusBean> busBeanList = null;
		if(getIntent().getSerializableExtra("bus_list") != null){
			// Unchecked cast: the extra is assumed to be a serializable List of BusBean.
			busBeanList = (List<BusBean>) getIntent().getSerializableExtra("bus_list");
		}
		return new BusListView(this, busBeanList);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		initView(-10000);
	}

	@Override
	protected void setUpViewAction() {
	}

}
