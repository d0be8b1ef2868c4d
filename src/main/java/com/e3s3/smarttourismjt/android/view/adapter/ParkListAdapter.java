/*
 * Lists car parks with name, total spaces, free spaces and address. upDate refills, in place, the
 * list held since construction, and getList hands out that same list. So the caller's list, the
 * adapter and the screen all share one object.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.ParkBean;

import java.util.List;

public class ParkListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ParkBean> mParkBeanList;

    public ParkListAdapter(List<ParkBean> parkBeanList, Context context) {
        mContext = context;
        mParkBeanList = parkBeanList;
    }

    /**
     * Needs a non-null list from the constructor; clears and refills it instead of replacing the
     * reference, then redraws.
     */
    public void upDate(List<ParkBean> parkBeanList) {
        mParkBeanList.clear();
        mParkBeanList.addAll(parkBeanList);
        notifyDataSetChanged();
    }

    public List<ParkBean> getList() {
        return mParkBeanList;
    }

    @Override
    public int getCount() {
        return mParkBeanList == null ? 0 : mParkBeanList.size();
    }

    @Override
    public ParkBean getItem(int position) {
        return mParkBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_park_list, null);
        }

        TextView tvName = ViewHolder.get(convertView, R.id.item_park_list_tv_name);
        TextView tvSum = ViewHolder.get(convertView, R.id.item_park_list_tv_sum);
        TextView tvRemain = ViewHolder.get(convertView, R.id.item_park_list_tv_remain);
        TextView tvAddress = ViewHolder.get(convertView, R.id.item_park_list_tv_address);

        ParkBean parkBean = getItem(position);
        tvName.setText(parkBean.getParkName());
        // Total and address get fixed label prefixes, while the free count is shown as a bare
        // number.
        tvSum.setText("车位总数：" + parkBean.getParkTotal());
        tvRemain.setText(String.valueOf(parkBean.getParkRemain()));
        tvAddress.setText("地址：" + parkBean.getParkAddress());
        return convertView;
    }
}
