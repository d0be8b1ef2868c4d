/*
 * Lists regions by name, one text row each. initData replaces, in place, the contents of the list
 * held since construction and redraws. getList returns that same list, so callers see the
 * adapter's current regions.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionBean;

import java.util.List;

public class RegionAdapter extends BaseAdapter {
    private Context mContext;
    private List<RegionBean> mRegionBeanList;


    public RegionAdapter(List<RegionBean> regionBeanList, Context context) {
        mContext = context;
        mRegionBeanList = regionBeanList;
    }

    /**
     * The constructor's list must be non-null; the items of the passed list are copied into it,
     * and the passed reference is not kept.
     */
    public void initData(List<RegionBean> regionBeanList) {
        mRegionBeanList.clear();
        mRegionBeanList.addAll(regionBeanList);
        notifyDataSetChanged();
    }

    public List<RegionBean> getList() {
        return mRegionBeanList;
    }

    @Override
    public int getCount() {
        return mRegionBeanList == null ? 0 : mRegionBeanList.size();
    }

    @Override
    public RegionBean getItem(int position) {
        return mRegionBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_region, null);
        }

        // Only the name is bound, and it is set again for each recycled row.
        TextView tvName = ViewHolder.get(convertView, R.id.item_region_tv_name);

        RegionBean regionBean = getItem(position);
        tvName.setText(regionBean.getName());
        return convertView;
    }
}
