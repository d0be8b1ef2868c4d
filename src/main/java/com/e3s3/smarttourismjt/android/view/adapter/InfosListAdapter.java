/*
 * Lists news items with a title and a posting time. The time is rewritten through DateUtil: when
 * getTimeSdf labels the date 今天 or 昨天, the row shows that label followed by the hour and minute.
 * Any other date shows the full year, month, day, hour and minute.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.util.DateUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.NewsListBean;

import java.util.Date;
import java.util.List;

/**
 * 类描述：资讯列表
 */

public class InfosListAdapter extends BaseAdapter {

    private Context context;
    private List<NewsListBean> infos;

    public InfosListAdapter(Context context, List<NewsListBean> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = View.inflate(context, R.layout.item_news_list, null);

        TextView titleTv = ViewHolder.get(convertView, R.id.tv_title);
        TextView timeTv = ViewHolder.get(convertView, R.id.tv_time);

        NewsListBean bean = infos.get(position);
        titleTv.setText(bean.getTitle());
        String createTime = bean.getPostTime();
        Date date = DateUtil.dateFormat(createTime, 1);
        // A null posting time is shown unchanged, which leaves the time view empty.
        if (createTime != null) {
            String strResult = DateUtil.getTimeSdf(date);
            if (!"今天".equals(strResult) && !"昨天".equals(strResult)) {
                createTime = DateUtil.getYyyyMmDdHhMm(date);
            } else {
                // The label and the time are joined with no separator, unlike the comment and
                // complaint lists, which put a space between them.
                createTime = strResult + DateUtil.getHhMm(date);
            }
        }
        timeTv.setText(createTime);
        return convertView;
    }
}
