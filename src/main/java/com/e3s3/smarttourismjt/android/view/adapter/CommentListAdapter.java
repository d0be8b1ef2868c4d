/*
 * Renders user comments with name, a relative or dated time, a heart rating, indented content and
 * an avatar. Items are held in the inherited arrays list from BaseListViewAdapter. initData
 * empties that list and hands the new items to the inherited addDatas.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.util.DateUtil;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.CommentListInfoBean;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;
import com.e3s3.smarttourismjt.common.widget.PicSetRatingBar;
import com.e3s3.smarttourismjt.common.widget.paging.BaseListViewAdapter;

import java.util.Date;
import java.util.List;

public class CommentListAdapter extends BaseListViewAdapter<CommentListInfoBean> {

    private LayoutInflater inflater;
    public CommentListAdapter(Context context, List<CommentListInfoBean> arrays) {
        super(context, arrays);
        inflater = LayoutInflater.from(context);
    }

    /**
     * 初始化数据
     * @param list
     */
    public void initData(List<CommentListInfoBean> list){
        // Clearing first makes this a full replacement rather than an append.
        arrays.clear();
        addDatas(list);
    }

    /**
     * Holds the item for the row being bound; it is overwritten on every getView call and read
     * only within that call.
     */
    private CommentListInfoBean mItem;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mItem = arrays.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comment_lv, parent,false);
        }

        TextView tvName = (TextView)ViewHolder.get(convertView, R.id.tv_name);
        TextView tvTime = (TextView)ViewHolder.get(convertView, R.id.tv_time);
        ImageView ivAvatar = (ImageView)ViewHolder.get(convertView, R.id.iv_pic);
        PicSetRatingBar picSetRatingBar = (PicSetRatingBar)ViewHolder.get(convertView, R.id.picRB_comment);
        // The rating uses heart icons, and they are set again on each bind.
        picSetRatingBar.setRedifineDrawableId(R.drawable.icon_love_unsel,R.drawable.icon_love_sel);
        TextView tvContent = (TextView)ViewHolder.get(convertView, R.id.tv_content);

        if(getCount() > 0 && mItem != null){
            tvName.setText(mItem.getUserName());
            String modifyTime = mItem.getModify_Time();
            // The time string is parsed with DateUtil format code 1. A date reported as today or
            // yesterday shows that word plus hour and minute, and an older one shows month, day,
            // hour and minute.
            Date date = DateUtil.dateFormat(modifyTime, 1);
            if (modifyTime != null) {
                String strResult = DateUtil.getTimeSdf(date);
                if ("今天".equals(strResult) || "昨天".equals(strResult)) {
                    modifyTime = strResult + DateUtil.getHhMm(date);
                } else {
                    modifyTime = DateUtil.getMmDdHhMm(date);
                }
            }
            tvTime.setText(modifyTime);

            // The star rating arrives as a string and is parsed into a float for the bar.
            picSetRatingBar.setRating(Float.parseFloat(mItem.getStar()));

            // Two tab characters indent the start of the comment text.
            tvContent.setText("\t\t" + mItem.getContent());
            
            // A non-empty url loads the avatar. Otherwise the default avatar is set explicitly, so
            // a recycled row does not keep another user's picture.
            if (!StringUtil.isEmpty(mItem.getUrl())) {
            	ImageLoaderHelper.displayImage(ivAvatar, mItem.getUrl());
            } else {
            	ivAvatar.setImageResource(R.drawable.icon_avatar);
            }
        }
        return convertView;
    }
}
