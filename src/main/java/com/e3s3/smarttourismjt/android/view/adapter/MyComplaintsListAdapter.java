/*
 * Lists the user's complaints, each with its text and time, plus an optional reply block
 * (llyt_travel) holding the reply text and reply time. The reply block is shown only when the
 * reply text is non-empty. Both times go through the same DateUtil relative formatting: 今天 or 昨天
 * plus the hour and minute, otherwise the full date and time. Rows come from the inherited arrays
 * list of BaseListViewAdapter.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e3s3.framework.util.DateUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.MyFeedBackListBean;
import com.e3s3.smarttourismjt.common.widget.paging.BaseListViewAdapter;

import java.util.Date;
import java.util.List;

/**
 * 类描述：我的投诉列表
 */
public class MyComplaintsListAdapter extends BaseListViewAdapter<MyFeedBackListBean> {
    /**
     * layout加载器
     */
    private LayoutInflater inflater;
    /**
     * 我的投诉Bean
     */
    private MyFeedBackListBean mItem;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param arrays  投诉列表集合
     */
    public MyComplaintsListAdapter(Context context, List<MyFeedBackListBean> arrays) {
        super(context, arrays);
        // The inflater is kept so each new row can be inflated against the ListView parent.
        inflater = LayoutInflater.from(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mItem = arrays.get(position);
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false lets the row's own XML layout
            // params take effect while the ListView attaches the view itself.
            convertView = inflater.inflate(R.layout.item_my_complaints_lv, parent, false);
            // The listener is set only when a view is first created; recycled views keep the one
            // they already have.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        if (getCount() > 0 && mItem != null) {
            TextView mTvComplaintContent = ViewHolder.get(convertView, R.id.tv_myContent);
            TextView mTvComplaintTime = ViewHolder.get(convertView, R.id.tv_complaintTime);
            TextView mTvReplyContent = ViewHolder.get(convertView, R.id.tv_replyContent);
            TextView mTvReplyTime = ViewHolder.get(convertView, R.id.tv_replyTime);
            LinearLayout lLytTraval = ViewHolder.get(convertView, R.id.llyt_travel);

            mTvComplaintContent.setText(mItem.getContent());
            String createTime = mItem.getCreateTime();
            // A null or empty complaint time is shown as given, without parsing.
            if (createTime != null && !createTime.equals("")) {
                Date date = DateUtil.dateFormat(createTime, 1);
                String strResult = DateUtil.getTimeSdf(date);
                if (!"今天".equals(strResult) && !"昨天".equals(strResult)) {
                    createTime = DateUtil.getYyyyMmDdHhMm(date);
                } else {
                    createTime = strResult + " " + DateUtil.getHhMm(date);
                }
            }
            mTvComplaintTime.setText(createTime);
            // The reply block's visibility is set on every bind, so a recycled row that showed
            // another complaint's reply is hidden when this one has none.
            if (mItem.getReplyContent() != null && !mItem.getReplyContent().equals("")) {
                lLytTraval.setVisibility(View.VISIBLE);
                mTvReplyContent.setText(mItem.getReplyContent());
                String replyTime = mItem.getReplyeTime();
                Date date = DateUtil.dateFormat(replyTime, 1);
                // A null reply time is shown unchanged.
                if (replyTime != null) {
                    String strResult = DateUtil.getTimeSdf(date);
                    if (!"今天".equals(strResult) && !"昨天".equals(strResult)) {
                        replyTime = DateUtil.getYyyyMmDdHhMm(date);
                    } else {
                        replyTime = strResult + " " + DateUtil.getHhMm(date);
                    }
                }
                mTvReplyTime.setText(replyTime);
            } else {
                lLytTraval.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
