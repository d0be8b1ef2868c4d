/*
 * Binds hotel summaries to full-screen-width rows, each showing a thumbnail, name, price and star
 * rating. Row width and base height are computed once in the constructor. They are reused both for
 * each row's layout params and to request a thumbnail URL sized to match. The first row is taller
 * and places its star block lower than the others. Because views are recycled, every call resets
 * both the row height and the star margin for its position.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.DensityUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelsListBean;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;
import com.e3s3.smarttourismjt.common.widget.PicSetRatingBar;

import java.util.List;

public class AllHotelsListAdapter extends BaseAdapter {

    private Context mContext;
    private List<HotelsListBean> mHotels;
    /**
     * Screen width in pixels, used as the width of every row and every requested thumbnail.
     */
    private int mPicWidth = 0;
    /**
     * Base row and thumbnail height in pixels, read from the allhotel_item_height dimension
     * resource.
     */
    private int mPicHeight = 0;

    public AllHotelsListAdapter(Context context, List<HotelsListBean> hotels){
        mContext = context;
        mHotels = hotels;
        mPicWidth = AppUtils.getScreenWidth(mContext);
        mPicHeight = (int)mContext.getResources().getDimension(R.dimen.allhotel_item_height);
    }

    @Override
    public int getCount() {
        return (null == mHotels) ? 0 : mHotels.size();
    }

    @Override
    public Object getItem(int position) {
        return mHotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(null == convertView){
            convertView = View.inflate(mContext, R.layout.item_all_hotels, null);
        }

        ImageView ivPic = (ImageView)ViewHolder.get(convertView, R.id.item_all_hotels_iv_pic);
        TextView tvName = (TextView)ViewHolder.get(convertView, R.id.item_all_hotels_tv_name);
        RelativeLayout rlytStar = (RelativeLayout)ViewHolder.get(convertView, R.id.item_all_hotels_rlyt_star);
        TextView tvPrice = (TextView)ViewHolder.get(convertView, R.id.item_all_hotels_tv_price);
        PicSetRatingBar rbSstar = (PicSetRatingBar)ViewHolder.get(convertView, R.id.item_all_hotels_rb_star);
        rbSstar.setRedifineDrawableId(R.drawable.icon_star_normal, R.drawable.icon_star_pressing);

        // Position 0 gets 45dp of extra height and a 50dp star top margin, while other rows get
        // the base height and 15dp. Both branches assign values so that a recycled view never
        // keeps the other row type's layout.
        if (0 == position) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(mPicWidth, mPicHeight + DensityUtil.dip2px(mContext, 45f)));
            RelativeLayout.LayoutParams starOneParams = (RelativeLayout.LayoutParams) rlytStar.getLayoutParams();
            starOneParams.topMargin = DensityUtil.dip2px(mContext, 50f);
            rlytStar.setLayoutParams(starOneParams);
        } else {
            convertView.setLayoutParams(new AbsListView.LayoutParams(mPicWidth, mPicHeight));
            RelativeLayout.LayoutParams starOtherParams = (RelativeLayout.LayoutParams) rlytStar.getLayoutParams();
            starOtherParams.topMargin = DensityUtil.dip2px(mContext, 15f);
            rlytStar.setLayoutParams(starOtherParams);
        }

        HotelsListBean hotel = mHotels.get(position);

        String thumbUrl = hotel.getThumbUrl();
        // An empty or null thumbnail URL shows the default placeholder. Otherwise ImageHelp
        // rewrites the URL for the row size before the image is loaded.
        if (TextUtils.isEmpty(thumbUrl)) {
            ivPic.setImageResource(R.drawable.bg_load_default);
        } else {
            thumbUrl = ImageHelp.getZCImgUrl(thumbUrl, mPicWidth, mPicHeight);
            ImageLoaderHelper.displayImage(ivPic, thumbUrl);
        }

        tvName.setText(hotel.getName());
        // The price gets a leading yuan sign, so a price of 280 shows as ￥280.
        tvPrice.setText("￥" + hotel.getPrice());

        int hotelStar = hotel.getHotelStar();
        // A star value of 1 hides the rating block entirely. Any other value, including 0, shows
        // the block with that many stars.
        if(1 == hotelStar){
            rlytStar.setVisibility(View.GONE);
        } else {
            rlytStar.setVisibility(View.VISIBLE);
            rbSstar.setRating(hotelStar);
        }

        return convertView;
    }
}
