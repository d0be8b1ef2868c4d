/*
 * Lists hotel rooms as full-width rows, each with a picture, a name, an overview and an optional
 * price. The constructor computes the row width (the screen width) and the row height (from a
 * dimension resource) once. Both are reused for the row layout params and to request a thumbnail
 * of matching size through ImageHelp.getZCImgUrl. The first row is drawn 45 dp taller than the
 * others.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.DensityUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.RoomBean;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.List;

/**
 * 类描述：酒店房间列表
 */

public class HotelRoomsListAdapter extends BaseAdapter {
    private List<RoomBean> mRooms;
    private Context mContext;
    /**
     * The row and picture size in pixels, fixed at construction; a later screen rotation does not
     * update them.
     */
    private int mPicWidth = 0;
    private int mPicHeight = 0;

    public HotelRoomsListAdapter(Context context, List<RoomBean> rooms) {
        mContext = context;
        this.mRooms = rooms;
        mPicWidth = AppUtils.getScreenWidth(mContext);
        mPicHeight = (int) mContext.getResources().getDimension(R.dimen.allhotel_item_height);
    }

    @Override
    public int getCount() {
        return mRooms == null ? 0 : mRooms.size();
    }

    @Override
    public Object getItem(int position) {
        return mRooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = View.inflate(mContext, R.layout.item_hotel_rooms, null);

        // Layout params are set on every bind because a recycled view that last showed row 0 must
        // shrink back to the normal height. For example, with a 300 px base height, row 0 is 300
        // px plus the pixel value of 45 dp, and every other row is exactly 300 px.
        if (position == 0) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(mPicWidth, mPicHeight + DensityUtil.dip2px(mContext, 45)));
        } else {
            convertView.setLayoutParams(new AbsListView.LayoutParams(mPicWidth, mPicHeight));
        }

        ImageView picIv = ViewHolder.get(convertView, R.id.item_hotel_rooms_iv_pic);
        TextView nameTv = ViewHolder.get(convertView, R.id.item_hotel_rooms_tv_name);
        TextView overViewTv = ViewHolder.get(convertView, R.id.item_hotel_rooms_tv_overview);
        TextView priceTv = ViewHolder.get(convertView, R.id.item_hotel_rooms_tv_price);

        RoomBean room = mRooms.get(position);

        String thumbUrl = room.getThumbUrl();
        // A null or empty thumbnail URL shows the default placeholder without starting a load.
        if (TextUtils.isEmpty(thumbUrl)) {
            picIv.setImageResource(R.drawable.bg_load_default);
        } else {
            thumbUrl = ImageHelp.getZCImgUrl(thumbUrl, mPicWidth, mPicHeight);
            ImageLoaderHelper.displayImage(picIv, thumbUrl);
        }

        nameTv.setText(room.getName());
        overViewTv.setText(room.getOverView());
        String price = room.getPrice();
        // Visibility is set in both branches so a recycled row never keeps a price, or a hidden
        // state, from another room. The price string is shown as given, after ￥.
        if (TextUtils.isEmpty(price)) {
            priceTv.setVisibility(View.GONE);
        } else {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText("￥" + price);
        }

        return convertView;
    }
}
