/*
 * Lists cart entries for an order summary, each row showing template name, unit price, quantity
 * and line total. initData swaps in a new list and refreshes the list view, so the rows shown come
 * from the last list handed over.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.CartItemBean;
import com.e3s3.smarttourismjt.common.util.Tools;

import java.util.List;

public class OrderInfoCartListAdapter extends BaseAdapter {

    private Context mContext;

    private List<CartItemBean> mCartItemList;

    public OrderInfoCartListAdapter(List<CartItemBean> cartItemList, Context context) {
        mContext = context;
        mCartItemList = cartItemList;
    }

    /**
     * Keeps the given reference instead of copying it; a null list makes getCount return 0 and
     * nothing is shown.
     */
    public void initData(List<CartItemBean> cartItemList) {
        mCartItemList = cartItemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCartItemList == null ? 0 : mCartItemList.size();
    }

    @Override
    public CartItemBean getItem(int position) {
        return mCartItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_order_info_cart_list, null);
        }

        TextView tvTemplateName = ViewHolder.get(convertView, R.id.item_order_info_cart_list_tv_template_name);
        TextView tvPrice = ViewHolder.get(convertView, R.id.item_order_info_cart_list_tv_price);
        TextView tvCount = ViewHolder.get(convertView, R.id.item_order_info_cart_list_tv_count);
        TextView tvSum = ViewHolder.get(convertView, R.id.item_order_info_cart_list_tv_sum);

        CartItemBean cartItemBean = getItem(position);
        tvTemplateName.setText(cartItemBean.getTemplateName());
        tvPrice.setText(Tools.get2decimal(cartItemBean.getPrice()));
        // The quantity is shown as a plain number, unlike the price and total.
        tvCount.setText(String.valueOf(cartItemBean.getNum()));
        // Example: price 12.5 and num 3 give 37.5, formatted by Tools.get2decimal.
        tvSum.setText(Tools.get2decimal(cartItemBean.getPrice() * cartItemBean.getNum()));
        return convertView;
    }
}
