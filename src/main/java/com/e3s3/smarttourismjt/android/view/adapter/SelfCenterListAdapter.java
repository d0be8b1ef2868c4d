/*
 * Builds a fixed four-row menu from two parallel arrays; each row is a name with its icon drawn on
 * the left.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;

/**
 * 个人中心的列表: profile, password, my coupons, feedback, in the order SelfCenterView expects.
 */
public class SelfCenterListAdapter extends BaseAdapter {

	/**
	 * Parallel to iconIds: row i shows itemNames[i] with iconIds[i], so both arrays must change
	 * together, since getCount counts only this one.
	 */
	private String[] itemNames = new String[] { "个人信息", "修改密码", "我的优惠券", "咨询投诉" };

	private int[] iconIds = new int[] { R.drawable.icon_selfinfo, R.drawable.icon_modifypwd, R.drawable.icon_ticket, R.drawable.icon_feedback };

	private Context mContext;

	public SelfCenterListAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return itemNames.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row index itself, e.g. 2 for 我的优惠券, so a click handler can branch on it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_menu_item, null);
		}
		TextView tvName = ViewHolder.get(convertView, R.id.tv_Name);
		tvName.setText(itemNames[position]);
		// The drawable id goes in the left slot; the zeros leave the other three sides empty.
		tvName.setCompoundDrawablesWithIntrinsicBounds(iconIds[position], 0, 0, 0);
		return convertView;
	}
}
