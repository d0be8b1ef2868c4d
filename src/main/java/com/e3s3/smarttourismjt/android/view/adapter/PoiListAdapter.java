/*
 * Lists map points of interest with name, address and, when present, a phone number with a call
 * icon. Tapping the icon looks up the row by the position stored in its tag and dials that number
 * through Tools.callPhone.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.util.Tools;

import java.util.List;

public class PoiListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private List<PoiInfo> mPoiInfoList;

    public PoiListAdapter(List<PoiInfo> poiInfoList, Context context) {
        mContext = context;
        mPoiInfoList = poiInfoList;
    }

    @Override
    public int getCount() {
        return mPoiInfoList == null ? 0 : mPoiInfoList.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return mPoiInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_poi_list, null);
        }
        ImageView imgCall = ViewHolder.get(convertView, R.id.item_poi_list_img_call);
        View viewLine = ViewHolder.get(convertView, R.id.item_poi_list_line);
        TextView tvName = ViewHolder.get(convertView, R.id.item_poi_list_tv_name);
        TextView tvAddress = ViewHolder.get(convertView, R.id.item_poi_list_tv_address);
        TextView tvPhone = ViewHolder.get(convertView, R.id.item_poi_list_tv_phone);

        PoiInfo poiInfo = getItem(position);
        // Rows without a phone hide the icon, divider and phone text. The else branch must make
        // them visible again because a recycled row may have hidden them.
        if(StringUtil.isEmpty(poiInfo.phoneNum)){
            imgCall.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
        }else{
            imgCall.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            // Position is stored on each bind so that a recycled icon dials the number of its
            // current row.
            imgCall.setTag(position);
            imgCall.setOnClickListener(this);
            tvPhone.setText("电话：" + poiInfo.phoneNum);
        }
        // Question marks are removed from the name before display, so a?b becomes ab.
        tvName.setText(poiInfo.name.replace("?", ""));
        tvAddress.setText("地址：" + poiInfo.address);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the call icon has this listener, and getView tags it with an int position.
        int tag = (int) v.getTag();
        switch (v.getId()) {
            case R.id.item_poi_list_img_call:
                Tools.callPhone(mContext, getItem(tag).phoneNum);
                break;
        }
    }
}
