/*
 * Builds two-column grid cells for a list of scenic areas, each showing a scaled thumbnail, the
 * name, an optional star-rating label and an overview text. The constructor fixes the picture size
 * once from screen metrics, and getView reuses that size both for the image view's layout and for
 * the sized image URL it asks the loader for.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.util.DataChangeUtil;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.List;

/**
 * 景区列表适配器
 */
public class ScenicAreasListAdapter extends BaseAdapter {
	private Context mContext;
	private List<ScenicAreaBean> mScenicAreas;
	private int mPicWidth, mPicHeight;

	public ScenicAreasListAdapter(Context context, List<ScenicAreaBean> scenicAreas) {
		this.mContext = context;
		this.mScenicAreas = scenicAreas;
		// 根据每行显示2列，根据间距来算出图片大小
		mPicWidth = (int) ((AppUtils.getScreenWidth(mContext) - 3 * mContext.getResources()
				.getDimension(R.dimen.waterfall_flow_item_padding)) / 2);
		// With the width computed above, a 1080 px screen and a 12 px padding give (1080 - 36) / 2
		// = 522 px per cell, the three paddings covering the left, middle and right gaps; the
		// height is a quarter of the screen height, so a 1920 px screen gives 480.
		mPicHeight = AppUtils.getScreenHeight(mContext) / 4;
	}

	@Override
	public int getCount() {
		return mScenicAreas == null ? 0 : mScenicAreas.size();
	}

	@Override
	public Object getItem(int position) {
		return mScenicAreas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView img = null;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_waterfall_flow_cs, null);
			img = (ImageView) ViewHolder.get(convertView, R.id.item_waterfall_flow_cs_iv_pic);
			// The layout size is applied only to freshly inflated rows; recycled rows already
			// carry it from their first inflation.
			img.setLayoutParams(new LinearLayout.LayoutParams(mPicWidth, mPicHeight));
		} else {
			img = (ImageView) ViewHolder.get(convertView, R.id.item_waterfall_flow_cs_iv_pic);
		}
		TextView name = (TextView) ViewHolder.get(convertView, R.id.item_waterfall_flow_cs_tv_name);
		TextView star = (TextView) ViewHolder.get(convertView, R.id.item_waterfall_flow_cs_tv_star);
		TextView desc = (TextView) ViewHolder.get(convertView, R.id.item_waterfall_flow_cs_tv_desc);
		ScenicAreaBean scenicArea = mScenicAreas.get(position);
		String imgUrl = scenicArea.getLitImg();
		if (TextUtils.isEmpty(imgUrl)) {
			// A row with no thumbnail URL gets the default drawable, which also replaces any
			// picture left over from a recycled row.
			img.setImageResource(R.drawable.bg_load_default);
		} else {
			imgUrl = ImageHelp.getZCImgUrl(imgUrl, mPicWidth, mPicHeight);
			ImageLoaderHelper.displayImage(img, imgUrl);
		}

		name.setText(scenicArea.getName());
		String sta = DataChangeUtil.toScenicStar(scenicArea.getStar());
		// An empty star string hides the label; the else branch must make it visible again because
		// a recycled row may have been hidden for an earlier item.
		if (TextUtils.isEmpty(sta)) {
			star.setVisibility(View.GONE);
		} else {
			star.setVisibility(View.VISIBLE);
			star.setText(sta);
		}
		desc.setText(scenicArea.getOverView());
		return convertView;
	}
}
