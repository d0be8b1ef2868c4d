/*
 * Binds a list of seller records to rows that show an icon, a name, the main category after "主营:"
 * and the first category in parentheses. The list is given at construction and can be replaced
 * through initData, which redraws; a null list shows no rows. Row views are reused, and child
 * views are found through ViewHolder lookups.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.SellerInfoBean;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {

	private Context mContext;
	private List<SellerInfoBean> mSellerInfoBeanList;

	public StoreListAdapter(Context context, List<SellerInfoBean> sellerInfoBeanList) {
		
		mContext = context;
		mSellerInfoBeanList = sellerInfoBeanList;
	}
	
	public void initData(List<SellerInfoBean> sellerInfoBeanList) {
		
		mSellerInfoBeanList = sellerInfoBeanList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return mSellerInfoBeanList == null ? 0 : mSellerInfoBeanList.size();
	}

	@Override
	public SellerInfoBean getItem(int position) {

		return mSellerInfoBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			
			convertView = View.inflate(mContext , R.layout.item_store_list, null);
		}
		
		ImageView img = ViewHolder.get(convertView , R.id.item_store_list_img);
		TextView tvName = ViewHolder.get(convertView , R.id.item_store_list_tv_name);
		TextView tvLaser = ViewHolder.get(convertView , R.id.item_store_list_tv_laser);
		TextView tvType = ViewHolder.get(convertView , R.id.item_store_list_tv_type);
		
		SellerInfoBean sellerInfoBean = getItem(position);
		
		// Loads the icon from its URL, showing the small placeholder drawable until the image
		// arrives.
		ImageLoaderHelper.displayImage(img , sellerInfoBean.getIcon() , R.drawable.icon_load_small);
		tvName.setText(sellerInfoBean.getName());
		// An empty category sets blank text, which clears text left over on a recycled row.
		// Otherwise category "X" shows as "主营:X" and first category "Y" as "(Y)".
		tvLaser.setText(StringUtil.isEmpty(sellerInfoBean.getCateGory()) ? "" : "主营:" + sellerInfoBean.getCateGory());
		tvType.setText(StringUtil.isEmpty(sellerInfoBean.getFirstCategory()) ? "" : "(" + sellerInfoBean.getFirstCategory() + ")");
		
		return convertView;
	}
}
