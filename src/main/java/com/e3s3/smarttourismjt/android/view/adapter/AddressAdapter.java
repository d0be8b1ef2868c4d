/*
 * Turns a list of strings into rows of item_region, reusing recycled rows and setting the single
 * text view in each.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;

import java.util.List;

/**
 * The place names suggested for the typed text, one a row.
 */
public class AddressAdapter extends BaseAdapter {

	/**
	 * The list is held as given, not copied, so its owner can change it and then notify the
	 * adapter to refresh the rows.
	 */
	private final List<String> mList;
	private final Context mContext;

	public AddressAdapter(List<String> list, Context context) {
		mList = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no ids of their own, so the position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_region, null);
		}
		TextView tvName = ViewHolder.get(convertView, R.id.item_region_tv_name);
		tvName.setText(mList.get(position));
		return convertView;
	}
}
