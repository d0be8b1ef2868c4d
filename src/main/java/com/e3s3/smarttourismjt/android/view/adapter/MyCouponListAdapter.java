/*
 * Lists the user's coupons, each row holding only a coupon image. The image width is the screen
 * width minus two 8 dp margins, and its height is half that width, so every coupon shows at a 2:1
 * ratio. Images load by URL through ImageLoaderHelper on each bind.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.MyCouponListBean;
import com.e3s3.smarttourismjt.common.business.help.SizeHelp;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;
import com.e3s3.smarttourismjt.common.widget.paging.BaseListViewAdapter;

import java.util.List;

/**
 * 类描述：我的优惠券列表
 */
public class MyCouponListAdapter extends BaseListViewAdapter<MyCouponListBean> {
    /**
     * 图片宽高
     */
    private int ivWidth = 0, ivHeight = 0;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param arrays  集合
     */
    public MyCouponListAdapter(Context context, List<MyCouponListBean> arrays) {
        super(context, arrays);
        // For example, on a 1080 px wide screen where 8 dp is 24 px, the image is 1080 − 48 = 1032
        // px wide and 1032 / 2 = 516 px high.
        ivWidth = AppUtils.getScreenWidth(context) - SizeHelp.dip2px(context, 8f) * 2;
        ivHeight = ivWidth / 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView img;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_coupon_list, null);
            img = ViewHolder.get(convertView, R.id.item_coupon_img);
            // The size is applied only to newly inflated views; recycled views keep the params
            // already set. The RelativeLayout params type matches the image's parent in the row
            // layout.
            img.setLayoutParams(new RelativeLayout.LayoutParams(ivWidth, ivHeight));
        } else {
            img = ViewHolder.get(convertView, R.id.item_coupon_img);
        }
        // The image is reloaded on every bind, so a recycled row switches to its new coupon.
        ImageLoaderHelper.displayImage(img, getItem(position).getImg());
        return convertView;
    }
}
