/*
 * Supplies eight fixed place-type labels to a list, one text row per label. The label string
 * itself is the item, and the position is its id.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;

public class TrafficTypeAdapter extends BaseAdapter {
	
	private Context mContext;
	/**
	 * The array order is the display order; getItem returns the label at the given index.
	 */
	private String[] mTypes = {"餐饮" , "景点" , "银行" , "加油站" , "停车场" , "购物" , "医疗" , "学校"};
	
	public TrafficTypeAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		
		return mTypes.length;
	}

	@Override
	public String getItem(int position) {
		
		return mTypes[position];
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			
			convertView = View.inflate(mContext, R.layout.item_traffic_type, null);
		}
		
		TextView tvName = ViewHolder.get(convertView , R.id.item_traffic_type_tv_name);
		tvName.setText(getItem(position));
		
		return convertView;
	}
}
