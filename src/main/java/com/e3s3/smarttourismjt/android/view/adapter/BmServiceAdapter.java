/*
 * Builds rows of service entries, each with a name, content text and an icon. The icon's drawable
 * resource id is carried by the bean itself.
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
import com.e3s3.smarttourismjt.android.model.bean.BmBean;

import java.util.List;

public class BmServiceAdapter extends BaseAdapter {

    private Context mContext;
    private List<BmBean> mBmBeanList;

    public BmServiceAdapter(Context context, List<BmBean> bmBeanList){
        mContext = context;
        mBmBeanList = bmBeanList;
    }

    @Override
    public int getCount() {
        // A null list yields an empty list view.
        return null == mBmBeanList ? 0 : mBmBeanList.size();
    }

    @Override
    public BmBean getItem(int position) {
        return mBmBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.item_bm_service, null);
        }

        TextView tvName = (TextView)ViewHolder.get(convertView, R.id.item_bm_service_tv_name);
        TextView tvContent = (TextView)ViewHolder.get(convertView, R.id.item_bm_service_tv_content);
        ImageView img = (ImageView)ViewHolder.get(convertView, R.id.item_bm_service_img);

        BmBean bmBean = getItem(position);
        tvName.setText(bmBean.getName());
        tvContent.setText(bmBean.getContent());
        // getResId is used as a drawable resource id, so each bean must hold a valid one or the
        // resource lookup throws.
        img.setImageDrawable(mContext.getResources().getDrawable(bmBean.getResId()));

        return convertView;
    }
}
