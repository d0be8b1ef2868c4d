/*
 * Lists the child goods of orders, one row each, showing image, name, unit price, count and line
 * total. A seller header appears above the first row of each run of rows that share a seller id.
 * The header carries that seller id as its tag, and tapping it opens a seller info page in
 * JsChildActivity through onClick. Rows of one seller must sit next to each other in the list,
 * because getView compares a row only with the row just before it.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.JsChildActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.JsApi;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderItemChildBean;
import com.e3s3.smarttourismjt.common.config.JsConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.List;

public class MyOrderChildAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private List<OrderItemChildBean> mOrderItemChildBeanList;

    public MyOrderChildAdapter(List<OrderItemChildBean> orderItemChildBeanList, Context context) {
        mContext = context;
        mOrderItemChildBeanList = orderItemChildBeanList;
    }

    @Override
    public int getCount() {
        return mOrderItemChildBeanList == null ? 0 : mOrderItemChildBeanList.size();
    }

    @Override
    public OrderItemChildBean getItem(int position) {
        // Only called for positions below getCount, which is zero for a null list.
        return mOrderItemChildBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and a reused view keeps its old visibility and texts, so every field
        // below is set again for each position.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_my_order_child, null);
        }
        LinearLayout llSellerName = ViewHolder.get(convertView, R.id.item_my_order_child_ll_seller_name);
        TextView tvSellerName = ViewHolder.get(convertView, R.id.item_my_order_child_tv_seller_name);

        ImageView img = ViewHolder.get(convertView, R.id.item_my_order_child_img);
        TextView tvSum = ViewHolder.get(convertView, R.id.item_my_order_child_tv_sum);
        TextView tvGoodsName = ViewHolder.get(convertView, R.id.item_my_order_child_tv_goods_name);
        TextView tvPrice = ViewHolder.get(convertView, R.id.item_my_order_child_tv_price);
        TextView tvCount = ViewHolder.get(convertView, R.id.item_my_order_child_tv_count);

        OrderItemChildBean orderItemChildBean = getItem(position);

        // Seller header is shown only on the first item of each seller
        if ((position == 0) || !orderItemChildBean.getSellerId().equals(getItem(position - 1).getSellerId())) {
            // Example: seller ids A, A, B give headers on rows 0 and 2, and row 1's header is GONE
            // so it takes no space.
            llSellerName.setVisibility(View.VISIBLE);
            tvSellerName.setText(orderItemChildBean.getSellerName());
            // The seller id is stored on the header so that onClick, which reads it back as a
            // String, knows which seller to open.
            llSellerName.setTag(orderItemChildBean.getSellerId());
            llSellerName.setOnClickListener(this);
        } else {
            llSellerName.setVisibility(View.GONE);
        }
        ImageLoaderHelper.displayImage(img, orderItemChildBean.getImg1());
        // The line total is unit price times count, for example 12.5 × 3 = 37.5, before
        // Tools.get2decimal formats it.
        tvSum.setText(Tools.get2decimal(orderItemChildBean.getPrice() * orderItemChildBean.getCount()));
        tvGoodsName.setText(orderItemChildBean.getName());
        tvPrice.setText(Tools.get2decimal(orderItemChildBean.getPrice()));
        ImageLoaderHelper.displayImage(img, orderItemChildBean.getImg1());
        tvCount.setText("×" + orderItemChildBean.getCount());
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Read before the switch; only the seller header has this adapter as its listener, and its
        // tag is the seller id set in getView.
        String tag = (String) v.getTag();
        switch (v.getId()) {
            case R.id.item_my_order_child_ll_seller_name:
                // Builds the request for JsChildActivity: page path mctype/sellerinfo, type
                // JsConfig.OPEN_WIN, and the seller id as page parameter, passed in the intent
                // under PubConfig.JS_API.
                JsApi jsApi = new JsApi();
                jsApi.setUrl("mctype/sellerinfo");
                jsApi.setType(JsConfig.OPEN_WIN);
                jsApi.setPageParam(tag);
                mContext.startActivity(new Intent(mContext, JsChildActivity.class)
                        .putExtra(PubConfig.JS_API, jsApi));
                break;
        }
    }
}
