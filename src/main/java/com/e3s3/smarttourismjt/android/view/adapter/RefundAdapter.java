/*
 * Shows ItemTypeBean items as text rows in the item_block layout, one row per item, each text
 * taken from getItemText. The list is fixed at construction and has no update method here.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.ItemTypeBean;

import java.util.List;

public class RefundAdapter extends BaseAdapter {


    private Context mContext;
    private List<ItemTypeBean> mItemTypeBeanList;

    public RefundAdapter(Context context, List<ItemTypeBean> itemTypeBeanList) {
        mContext = context;
        mItemTypeBeanList = itemTypeBeanList;
    }

    @Override
    public int getCount() {
        return mItemTypeBeanList == null ? 0 : mItemTypeBeanList.size();
    }

    @Override
    public ItemTypeBean getItem(int position) {
        return mItemTypeBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled view is offered; the text is set again on every call.
            convertView = View.inflate(mContext, R.layout.item_block, null);
        }
        TextView tvName = ViewHolder.get(convertView, R.id.item_block_tv_name);

        ItemTypeBean itemTypeBean = getItem(position);
        tvName.setText(itemTypeBean.getItemText());
        return convertView;
    }
}
