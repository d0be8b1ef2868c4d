/*
 * Lists the user's own comments on top of BaseListViewAdapter, reading rows from its inherited
 * arrays list. Each row shows a title built around the commented item's name, a relative posting
 * time and the comment text.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.e3s3.framework.util.DateUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.MyReviewListBean;
import com.e3s3.smarttourismjt.common.widget.paging.BaseListViewAdapter;

import java.util.Date;
import java.util.List;

/**
 * 类描述：我的评论列表
 */

public class MyCommentsListAdapter extends BaseListViewAdapter<MyReviewListBean> {
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 我的评论bean
     */
    private MyReviewListBean mItem;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param arrays  列表集合
     */
    public MyCommentsListAdapter(Context context, List<MyReviewListBean> arrays) {
        super(context, arrays);
        mContext = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // mItem is a field but serves only this call; every getView overwrites it before use.
        mItem = arrays.get(position);
        if (convertView == null) convertView = View.inflate(mContext, R.layout.item_mycomment_lv, null);
        // A null entry is not bound, and the row is still returned, as inflated or recycled.
        if (getCount() > 0 && mItem != null) {
            TextView mTvTitle = ViewHolder.get(convertView, R.id.tv_title);
            TextView mTvTime = ViewHolder.get(convertView, R.id.tv_time);
            TextView mTvContent = ViewHolder.get(convertView, R.id.tv_content);

            // The title wraps the item name, giving 我对 + name + 的评论.
            mTvTitle.setText("我对" + mItem.getMajor_Name() + "的评论");
            String createTime = mItem.getCreateTime();
            // Null or empty times skip parsing and are shown as they are. A time that DateUtil
            // labels as today becomes 今天, a space, then the hour and minute.
            if (createTime != null && !createTime.equals("")) {
                Date date = DateUtil.dateFormat(createTime, 1);
                String result = DateUtil.getTimeSdf(date);
                if (!"今天".equals(result) && !"昨天".equals(result)) {
                    createTime = DateUtil.getYyyyMmDdHhMm(date);
                } else {
                    createTime = result + " " + DateUtil.getHhMm(date);
                }
            }
            mTvTime.setText(createTime);
            mTvContent.setText(mItem.getContent());
        }
        return convertView;
    }
}
