/*
 * Shows an array of image URLs two per row, with row and image sizes computed once from the screen
 * width and dimension resources in the constructor. getCount returns the number of rows, while
 * each row p binds image indexes 2p and 2p+1. The second image is hidden when a row holds only the
 * last image. Each loaded image view carries its array index as a tag, and a tap opens the album
 * viewer on the whole array at that index.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.download.sdk.util.L;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.business.help.ConvertHelp;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.business.help.SizeHelp;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

public class TripLitImgsLlytAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private String[] mTripLitimgs;
    private final int column = 2;//列
    private int ivWidth = 0;//子图片View宽度
    private int ivHeight = 0;//子图片View高度
    private int itemWidth = 0;//整个Item宽度
    private int itemHeight = 0;//整个Item高度
    private int mSpacing = 0;//子图片间距
    private String mTravelName;

    public TripLitImgsLlytAdapter(Context context, String[] litItmgs, String travelName) {

        this.mContext = context;
        this.mTripLitimgs = litItmgs;
        this.mTravelName = travelName;

        Resources res = mContext.getResources();
        // The row width is the screen width minus an eighth of itself minus SizeHelp.px2dip(31).
        // On a 1080 px screen that is 1080 - 135 - that value.
        itemWidth = AppUtils.getScreenWidth(mContext) - AppUtils.getScreenWidth(mContext) / 8 - SizeHelp.px2dip(mContext, 31);
        // Each image gets the row width less the left padding and two horizontal spacings, divided
        // by the 2 columns.
        ivWidth = (int) ((itemWidth - res.getDimension(R.dimen.meet_city_line_trip_imgs_item_paddingl) - res
                .getDimension(R.dimen.meet_city_line_trip_imgs_item_hspacing) * 2) / column);
        // The image height is 5/18 of the screen width, so 300 px on a 1080 px screen.
        ivHeight = AppUtils.getScreenWidth(mContext) * 5 / 18;
        // The row height is the image height plus the vertical spacing between rows.
        itemHeight = (int) (ivHeight + res.getDimension(R.dimen.meet_city_line_trip_imgs_item_vspacing));
        mSpacing = (int) res.getDimension(R.dimen.meet_city_line_trip_imgs_item_hspacing);
    }


    @Override
    public int getCount() {

        int count = 0;
        if (null != mTripLitimgs) {

            // Ceiling division: 5 images give 2 + 1 = 3 rows, 4 images give 2 rows, and a null
            // array gives 0 rows.
            count = mTripLitimgs.length / column;
            if (mTripLitimgs.length % column != 0) {
                count++;
            }


            L.e("length=" + mTripLitimgs.length + ",count=" + count);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {


        return mTripLitimgs[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (null == convertView) {

            convertView = View.inflate(mContext, R.layout.item_trip_litimg_linearlayout, null);
            // The row size is set only when the row is inflated; recycled rows keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        }

        ImageView ivOne = ViewHolder.get(convertView, R.id.iv_one);
        ImageView ivTwo = ViewHolder.get(convertView, R.id.iv_two);

        // Image sizes are reset on every bind. The second image also gets a left margin of
        // mSpacing to separate it from the first.
        ivOne.setLayoutParams(new LinearLayout.LayoutParams(ivWidth, ivHeight));
        LinearLayout.LayoutParams twoLayoutparams = new LinearLayout.LayoutParams(ivWidth, ivHeight);
        twoLayoutparams.setMargins(mSpacing, 0, 0, 0);
        ivTwo.setLayoutParams(twoLayoutparams);


        ivOne.setOnClickListener(this);
        ivTwo.setOnClickListener(this);

        String thumbUrl = "";
        //第1张图片
        thumbUrl = mTripLitimgs[position * column];
        if (!TextUtils.isEmpty(thumbUrl)) {
            // The tag is set only for a non-empty URL. A placeholder gets a null tag, so onClick
            // ignores taps on it.
            ivOne.setTag(position * column);
            thumbUrl = ImageHelp.getZCImgUrl(thumbUrl, ivWidth, ivHeight);
            ImageLoaderHelper.displayImageAndSetFail(ivOne, thumbUrl, R.drawable.bg_load_default);
        } else {
            ivOne.setTag(null);
            ivOne.setImageResource(R.drawable.bg_load_default);
        }

        //只一張圖片的時候另一圖片設置不可見或為最後一張圖時不可見
        if ((position * column) >= mTripLitimgs.length - 1) {
            // Hidden when the first index 2p is at or past the last index. With 5 images, row 2
            // has 2p = 4 ≥ 4, so it shows one image.
            ivTwo.setVisibility(View.GONE);
        } else {
            //第2張圖片
            ivTwo.setVisibility(View.VISIBLE);
            // The second image in row p sits at array index 2p+1.
            thumbUrl = mTripLitimgs[position * column + 1];
            if (!TextUtils.isEmpty(thumbUrl)) {
                ivTwo.setTag(position * column + 1);
                thumbUrl = ImageHelp.getZCImgUrl(thumbUrl, ivWidth, ivHeight);
                ImageLoaderHelper.displayImageAndSetFail(ivTwo, thumbUrl, R.drawable.bg_load_default);
            } else {
                ivTwo.setTag(null);
                ivTwo.setImageResource(R.drawable.bg_load_default);
            }


        }

        return convertView;
    }

    @Override
    public void onClick(View v) {

        Object tag = v.getTag();
        if (null != tag) {

            int position = (int) tag;

            // The whole array is converted for the album, and the tapped image's array index
            // becomes the starting position.
            IntentHelp.toAlbums(mContext, mTravelName, ConvertHelp.toAlbumImgBean(mTripLitimgs), position);

        }
    }
}
