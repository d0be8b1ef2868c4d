/*
 * Lists the user's orders. Each row holds a nested ListView of the order's child items, backed by
 * a MyOrderChildAdapter, plus the order number, creation date and status. The order number is
 * stored as the nested list's tag, and this adapter is the item-click listener for every nested
 * list. Tapping any child item reads that tag and opens the order detail through IntentHelp with
 * REQUESTCODE_ORDER_DETAIL. initData swaps the order list and redraws.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderItemBean;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.util.Tools;

import java.util.List;

/**
 * 我的订单适配器
 */
public class MyOrderAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 订单项列表
     */
    private List<OrderItemBean> mOrderItemBeanList;
    /**
     * 上下文
     */
    private Activity mContext;

    /**
     * 构造方法
     *
     * @param orderItemBeanList 订单项列表
     * @param context           上下文
     */
    public MyOrderAdapter(List<OrderItemBean> orderItemBeanList, Activity context) {
        mContext = context;
        mOrderItemBeanList = orderItemBeanList;
    }

    /**
     * Keeps the passed list by reference; a null list is allowed because getCount then reports 0
     * rows.
     */
    public void initData(List<OrderItemBean> orderItemBeanList) {
        mOrderItemBeanList = orderItemBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mOrderItemBeanList == null ? 0 : mOrderItemBeanList.size();
    }

    @Override
    public OrderItemBean getItem(int position) {
        return mOrderItemBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = View.inflate(mContext, R.layout.item_my_order, null);
        ListView listview = ViewHolder.get(convertView, R.id.item_my_order_listview_child);
        TextView tvOrderNo = ViewHolder.get(convertView, R.id.layout_item_my_order_bom_tv_order_no);
        TextView tvOrderDate = ViewHolder.get(convertView, R.id.layout_item_my_order_bom_tv_order_date);
        TextView tvStatus = ViewHolder.get(convertView, R.id.layout_item_my_order_bom_tv_status);
        OrderItemBean orderItemBean = getItem(position);
        // A new child adapter is built on every bind, so a recycled row never shows another
        // order's items.
        listview.setAdapter(new MyOrderChildAdapter(orderItemBean.getOrderItemChildBeanList(), mContext));
        // The tag is rewritten on every bind so a recycled nested list opens the order it
        // currently shows.
        listview.setTag(orderItemBean.getOrderNo());
        listview.setOnItemClickListener(this);
        tvOrderNo.setText(orderItemBean.getOrderNo());
        tvOrderDate.setText(orderItemBean.getCreatedDt());
        // The refund flag overrides the status text: 1 shows 退款中 and 2 shows 已退款; any other value
        // keeps the text from Tools.getStatus. For example, an order with isRefund 2 shows 已退款
        // whatever its status is.
        tvStatus.setText(Tools.getStatus(orderItemBean.getStatus()));
        if( 1 == orderItemBean.getIsRefund() ){
            tvStatus.setText("退款中");
        }else if( 2 == orderItemBean.getIsRefund() ){
            tvStatus.setText("已退款");
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to be an order-number String, as the nested lists' tags
        // are.
        String tag = (String) v.getTag();
        IntentHelp.toOrderManagementDetail(mContext, tag, RequestcodeCofig.REQUESTCODE_ORDER_DETAIL);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent is the tapped nested list; the child position is not used, so every item in
        // one order opens the same order detail.
        String tag = (String) parent.getTag();
        IntentHelp.toOrderManagementDetail(mContext, tag, RequestcodeCofig.REQUESTCODE_ORDER_DETAIL);
    }
}
