/*
 * Shows a list of regions as single text rows holding each region's name, reusing a recycled row
 * view when the list view offers one.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionalBean;

import java.util.List;

public class BlockAdapter extends BaseAdapter {

    private Context mContext;
    private List<RegionalBean> mRegionalBeanList;

    public BlockAdapter(Context context, List<RegionalBean> RegionalBeanList){
        mContext = context;
        mRegionalBeanList = RegionalBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return null == mRegionalBeanList ? 0 : mRegionalBeanList.size();
    }

    @Override
    public RegionalBean getItem(int position) {
        // Returns the bean at that position with no bounds check, so callers must pass a position
        // below getCount.
        return mRegionalBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.item_block, null);
        }

        TextView tvName = (TextView)ViewHolder.get(convertView, R.id.item_block_tv_name);

        RegionalBean regionalBean = getItem(position);
        tvName.setText(regionalBean.getName());

        return convertView;
    }
}
