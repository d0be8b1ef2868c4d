/*
 * Shows coupons as full-width banner images whose size is fixed once from the screen width.
 * initData replaces the list and triggers a redraw.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.CouponListBean;
import com.e3s3.smarttourismjt.common.business.help.SizeHelp;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    private Context mContext;
    private List<CouponListBean> mCouponListBeanList;
    private int ivWidth = 0;
    private int ivHeight = 0;

    public CouponListAdapter(Context context, List<CouponListBean> couponListBeanList){
        mContext = context;
        mCouponListBeanList = couponListBeanList;
        // Width is the screen width less 8dp on each side, and height is half the width. For
        // example, a 1080px screen at 3x density gives 1080 - 48 = 1032 wide by 516 high.
        ivWidth = AppUtils.getScreenWidth(mContext) - SizeHelp.dip2px(mContext, 8f) * 2 ;
        ivHeight = ivWidth / 2;
    }

    public void initData(List<CouponListBean> couponListBeanList) {
        mCouponListBeanList = couponListBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == mCouponListBeanList ? 0 : mCouponListBeanList.size();
    }

    @Override
    public CouponListBean getItem(int position) {
        return mCouponListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView img ;
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.item_coupon_list, null);
            // Layout params are set only when a row is first inflated, since recycled rows already
            // carry that size.
            img = (ImageView)ViewHolder.get(convertView, R.id.item_coupon_img);
            img.setLayoutParams(new RelativeLayout.LayoutParams(ivWidth,ivHeight));
        }else{
            img = (ImageView)ViewHolder.get(convertView, R.id.item_coupon_img);
        }
        CouponListBean couponListBean = getItem(position);
        String url = couponListBean.getImg();
        // A null or empty url clears the image and shows the placeholder background instead of
        // loading.
        if(TextUtils.isEmpty(url)){
            img.setImageDrawable(null);
            img.setBackgroundResource(R.drawable.bg_load_default);
        }else{
            ImageLoaderHelper.displayImage(img,url);
        }

        return convertView;
    }
}
