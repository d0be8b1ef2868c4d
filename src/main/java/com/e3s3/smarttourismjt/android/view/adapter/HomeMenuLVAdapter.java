/*
 * Shows a fixed side menu of six entries. Each entry is a text label with an icon on its left,
 * taken from two parallel arrays by the same index. The row count comes from itemNames.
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
 * Menu列表
 */

public class HomeMenuLVAdapter extends BaseAdapter {

    private String[] itemNames = new String[]{"新闻资讯", "购物车", "订单管理", "优惠券", "消费记录", "关 于"};

    /**
     * Must keep the same length and order as itemNames: getView indexes both arrays with one
     * position, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private int[] iconIds = new int[]{R.drawable.icon_news, R.drawable.icon_gwc, R.drawable.icon_dd, R.drawable.icon_ticket, R.drawable.icon_cwls, R.drawable.icon_about};

    private Context mContext;

    public HomeMenuLVAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return itemNames.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the boxed position itself, so callers identify a menu entry by its index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = View.inflate(mContext, R.layout.item_menu_item, null);

        TextView tvName = ViewHolder.get(convertView, R.id.tv_Name);
        tvName.setText(itemNames[position]);
        // The icon is placed left of the text at its intrinsic size.
        tvName.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(iconIds[position]), null, null, null);
        return convertView;
    }
}
