/*
 * Shows hotels, each with a square thumbnail, a bracketed name, an overview and an optional
 * tappable phone number. The adapter is itself the click listener for the phone views. getView
 * stores the row position in the phone view's tag, and onClick reads it back to find the hotel and
 * dial its number through Tools.callPhone. initData swaps in a new list and redraws.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelsListBean;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.List;

/**
 * 类描述：酒店适配器
 */
public class HotelsNewListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * 酒店列表
     */
    private List<HotelsListBean> mHotelsListBeanList;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 图片宽高
     */
    private int mPicWidth, mPicHeight;

    /**
     * 构造方法
     *
     * @param context             上下文
     * @param HotelsListBeanList 酒店列表
     */
    public HotelsNewListAdapter(Context context, List<HotelsListBean> HotelsListBeanList) {
        mContext = context;
        mHotelsListBeanList = HotelsListBeanList;
        // The thumbnail is square, with its side taken from the scenic_new_img dimension. Both
        // values size the image request.
        mPicWidth = (int) mContext.getResources().getDimension(R.dimen.scenic_new_img);
        mPicHeight = mPicWidth;

    }

    /**
     * Keeps the passed list by reference; a null list is allowed because getCount then reports 0
     * rows.
     */
    public void initData(List<HotelsListBean> HotelsListBeanList) {
        mHotelsListBeanList = HotelsListBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHotelsListBeanList == null ? 0 : mHotelsListBeanList.size();
    }

    @Override
    public HotelsListBean getItem(int position) {
        return mHotelsListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_hotels_new_list, null);


        ImageView img = ViewHolder.get(convertView, R.id.item_hotels_new_list_img);
        TextView tvName = ViewHolder.get(convertView, R.id.item_hotels_new_list_tv_name);
        TextView tvContent = ViewHolder.get(convertView, R.id.item_hotels_new_list_tv_content);
        TextView tvPhone = ViewHolder.get(convertView, R.id.item_hotels_new_list_tv_phone);

        HotelsListBean hotelsListBean = getItem(position);

        String thumbUrl = hotelsListBean.getThumbUrl();
        if (StringUtil.isEmpty(thumbUrl)) {
            img.setImageResource(R.drawable.bg_load_default);
        } else {
            thumbUrl = ImageHelp.getZCImgUrl(thumbUrl, mPicWidth, mPicHeight);
            // icon_load_small is passed to the loader along with the URL; the default background
            // is used only when no URL exists.
            ImageLoaderHelper.displayImage(img, thumbUrl, R.drawable.icon_load_small);
        }

        // The name is wrapped in full-width brackets; for example, a name "Lake" shows as 【Lake】.
        tvName.setText("【" + hotelsListBean.getName() + "】");
        tvContent.setText(hotelsListBean.getOverView());

        String tel = hotelsListBean.getTel();
        if (!StringUtil.isEmpty(tel)) {
            tvPhone.setText(tel);
            tvPhone.setVisibility(View.VISIBLE);
            // The position tag is rewritten on every bind, so a recycled phone view always points
            // at the hotel its row now shows. onClick depends on this.
            tvPhone.setTag(position);
            tvPhone.setOnClickListener(this);
        } else {
            // Without a number, the phone view is hidden, so it cannot be tapped even if a
            // recycled view still has a tag and listener.
            tvPhone.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on getView having stored an Integer position; this adapter registers
        // itself only on phone views, which all receive one.
        int tag = (Integer) v.getTag();

        // Dispatches on view id so the one listener can serve other views later; only the phone id
        // acts now.
        switch (v.getId()) {
            case R.id.item_hotels_new_list_tv_phone:
                Tools.callPhone(mContext, getItem(tag).getTel());
                break;

            default:
                break;
        }

    }
}
