/*
 * Adapts a list of scenic areas into rows with a square thumbnail, a bracketed name, a likes
 * count, an overview and an address. The list can be swapped later through initData, which
 * refreshes the attached view, and getView reads each row through the typed getItem.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.List;

public class ScenicNewListAdapter extends BaseAdapter {
	private Context mContext;
	private List<ScenicAreaBean> mScenicAreaBeanList;
	private int mPicWidth, mPicHeight;// 图片加载所需的宽和高

	public ScenicNewListAdapter(Context context, List<ScenicAreaBean> ScenicAreaBeanList) {
		this.mContext = context;
		this.mScenicAreaBeanList = ScenicAreaBeanList;

		// The thumbnail is square: both sides come from one dimension resource, converted to
		// pixels by getDimension, and both are passed to the image URL helper so the requested
		// picture matches the view.
		mPicWidth = (int) mContext.getResources().getDimension(R.dimen.scenic_new_img);
		mPicHeight = mPicWidth;// 图片大小

	}

	/**
	 * Replaces the whole list and asks the attached list view to redraw; a null list shows zero
	 * rows through getCount.
	 */
	public void initData(List<ScenicAreaBean> ScenicAreaBeanList) {
		this.mScenicAreaBeanList = ScenicAreaBeanList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mScenicAreaBeanList == null ? 0 : mScenicAreaBeanList.size();
	}

	@Override
	public ScenicAreaBean getItem(int position) {
		return mScenicAreaBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_scenic_new_list, null);
		}

		ImageView img = (ImageView) ViewHolder.get(convertView, R.id.item_scenic_new_list_img);
		TextView tvName = (TextView) ViewHolder.get(convertView, R.id.item_scenic_new_list_tv_name);
		TextView tvPraise = (TextView) ViewHolder.get(convertView, R.id.item_scenic_new_list_tv_praise);
		TextView tvContent = (TextView) ViewHolder.get(convertView, R.id.item_scenic_new_list_tv_content);
		TextView tvAddress = (TextView) ViewHolder.get(convertView, R.id.item_scenic_new_list_tv_address);
		ScenicAreaBean scenicAreaBean = getItem(position);

		String imgUrl = scenicAreaBean.getLitImg();
		if (TextUtils.isEmpty(imgUrl)) {
			// An empty URL shows the default drawable; otherwise the sized URL is loaded with a
			// small placeholder shown until the picture arrives.
			img.setImageResource(R.drawable.bg_load_default);
		} else {
			imgUrl = ImageHelp.getZCImgUrl(imgUrl, mPicWidth, mPicHeight);
			ImageLoaderHelper.displayImage(img, imgUrl, R.drawable.icon_load_small);
		}
		// The name is wrapped in full-width brackets, and likes and address get fixed prefixes,
		// e.g. a spot named Lake with 5 likes shows 【Lake】 and 赞:5.
		tvName.setText("【"+scenicAreaBean.getName()+"】");
		tvPraise.setText("赞:"+scenicAreaBean.getLikes());
		tvContent.setText(scenicAreaBean.getOverView());
		tvAddress.setText("地址:"+scenicAreaBean.getAddress());
		return convertView;
	}
}
