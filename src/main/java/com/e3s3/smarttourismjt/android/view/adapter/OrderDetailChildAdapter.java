/*
 * Shows the goods of one order as rows with image, name, unit price, count and line total, with no
 * seller header. It reuses the view ids of the my-order child rows but inflates
 * layout_order_item_child_mid. The list is given once in the constructor and has no replace method
 * here, so a caller that changes its contents must notify the adapter itself.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderDetailChildBean;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.List;

public class OrderDetailChildAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderDetailChildBean> mOrderDetailChildBeanList;

    public OrderDetailChildAdapter(List<OrderDetailChildBean> orderDetailChildBeanList, Context context) {
        mContext = context;
        mOrderDetailChildBeanList = orderDetailChildBeanList;
    }

    @Override
    public int getCount() {
        return mOrderDetailChildBeanList == null ? 0 : mOrderDetailChildBeanList.size();
    }

    @Override
    public OrderDetailChildBean getItem(int position) {
        return mOrderDetailChildBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated without a parent; a recycled row is refilled below for its new position.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_order_item_child_mid, null);
        }

        ImageView img = ViewHolder.get(convertView, R.id.item_my_order_child_img);
        TextView tvSum = ViewHolder.get(convertView, R.id.item_my_order_child_tv_sum);
        TextView tvGoodsName = ViewHolder.get(convertView, R.id.item_my_order_child_tv_goods_name);
        TextView tvPrice = ViewHolder.get(convertView, R.id.item_my_order_child_tv_price);
        TextView tvCount = ViewHolder.get(convertView, R.id.item_my_order_child_tv_count);

        OrderDetailChildBean orderItemChildBean = getItem(position);

        ImageLoaderHelper.displayImage(img, orderItemChildBean.getImg1());
        // Line total is price times count, for example 8.0 × 2 = 16.0, then formatted by
        // Tools.get2decimal.
        tvSum.setText(Tools.get2decimal(orderItemChildBean.getPrice() * orderItemChildBean.getCount()));
        tvGoodsName.setText(orderItemChildBean.getName());
        tvPrice.setText(Tools.get2decimal(orderItemChildBean.getPrice()));
        ImageLoaderHelper.displayImage(img, orderItemChildBean.getImg1());
        // The count is prefixed with a multiplication sign, so 2 shows as ×2.
        tvCount.setText("×" + orderItemChildBean.getCount());
        return convertView;
    }
}
