/*
 * Lists transit route options, one row per plan. Each row has a numbered title with vehicle info,
 * a distance and duration line, and a content description.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.BusBean;
import com.e3s3.smarttourismjt.common.util.Tools;

import java.util.List;

public class BusListAdapter extends BaseAdapter {

    private Context mContext;
    private List<BusBean> mBusBeanList;

    public BusListAdapter(List<BusBean> busBeanList, Context context){
        mContext = context;
        mBusBeanList = busBeanList;
    }

    @Override
    public int getCount() {
        return null == mBusBeanList ? 0 : mBusBeanList.size();
    }

    @Override
    public BusBean getItem(int position) {
        return mBusBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.item_bus_list, null);
        }

        TextView tvTag = (TextView)ViewHolder.get(convertView, R.id.item_bus_list_tv_top_tag);
        TextView tvDistance = (TextView)ViewHolder.get(convertView, R.id.item_bus_list_tv_distance);
        TextView tvContent = (TextView)ViewHolder.get(convertView, R.id.item_bus_list_tv_content);

        BusBean busBean = getItem(position);
        // Plans are numbered from 1, so position 0 shows as plan 1; the Chinese label means plan.
        tvTag.setText("方案" + (position + 1) + ": " + busBean.getVehicleInfo());
        // Tools formats the raw distance and duration, and the two are joined with literal
        // backslashes. Each escaped "\\" yields one backslash character, so the line reads
        // \<distance>\<time>.
        tvDistance.setText("\\" + Tools.getShowDistance(busBean.getDistance()) + "\\" + Tools.secToTime(busBean.getDuration()));
        tvContent.setText(busBean.getContent());

        return convertView;
    }
}
