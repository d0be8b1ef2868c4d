package com.e3s3.smarttourismjt.common.widget.paging;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list that pages append to; subclasses build the rows.
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> arrays;

	public BaseListViewAdapter(Context context, List<T> arrays) {
		this.context = context;
		this.arrays = arrays;
	}

	@Override
	public int getCount() {
		return arrays == null ? 0 : arrays.size();
	}

	@Override
	public T getItem(int position) {
		return arrays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** The list itself, so that changes to it show after notifyDataSetChanged. */
	public List<T> getList() {
		return arrays;
	}

	public void addDatas(List<T> datas) {
		arrays.addAll(datas);
		notifyDataSetChanged();
	}

	public void clearDatas() {
		arrays.clear();
		notifyDataSetChanged();
	}
}
