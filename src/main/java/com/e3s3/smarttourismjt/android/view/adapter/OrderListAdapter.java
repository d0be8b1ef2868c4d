/*
 * Shows the images picked for an order, each row with a count and minus/plus buttons, and reports
 * price changes to a PriceChangeCallback. On construction the prices of all beans are summed and
 * reported once through onPriceAdd. After that, each plus click reports mPrice through onPriceAdd
 * and each minus click reports it through onPriceReduce, so the owner keeps the running total.
 * Counts live in the beans themselves, and the buttons are enabled so that a count stays between 1
 * and DataConfig.ORDER_MAX_COUNT.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.OrderImgItemBean;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.config.DataConfig;

import java.util.List;

public class OrderListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private List<OrderImgItemBean> mBeans;

    /**
     * Receives the starting total from the constructor and each later change from onClick.
     */
    private PriceChangeCallback mCallback;
    private int ivWidth = 0;
    private int itemHeight = 0;
    /**
     * The amount reported per click, whichever row was clicked.
     */
    private double mPrice;


    public OrderListAdapter(Context context, List<OrderImgItemBean> beans, double price, PriceChangeCallback callBack) {
        mContext = context;
        mBeans = beans;
        mPrice = price;
        this.mCallback = callBack;
        // The image is square at this dimension, and the row is that size plus padding above and
        // below; for example, an 80px image with 10px padding gives a 100px row.
        ivWidth = (int) mContext.getResources().getDimension(R.dimen.order_ensure_item_img_width);
        itemHeight = (int) (ivWidth +mContext.getResources().getDimension(R.dimen.padding)*2);
        // Runs last so that the callback is already set. It fires during construction, so the
        // owner must be ready for onPriceAdd before the adapter is returned.
        initTotalPrice();
    }

    /**
     * Sums getPrice over all beans and reports the sum in one onPriceAdd call, for example prices
     * 10.0 and 5.5 give 15.5. A null or empty list reports nothing.
     */
    private void initTotalPrice() {
        if (mBeans == null || mBeans.size() <= 0) {
            return;
        }

        double totalPrice = 0;

        for (OrderImgItemBean bean : mBeans) {
            totalPrice += bean.getPrice();
        }
        if (mCallback != null) {
            mCallback.onPriceAdd(totalPrice);
        }
    }

    @Override
    public int getCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("getView", "position=" + position);
        ImageButton minusIbtn, plusIbtn;
        // Only a new row gets the listeners and the row view as the buttons' plain tag; a recycled
        // row keeps both, since its row view does not change.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_order_info, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
            minusIbtn = ViewHolder.get(convertView, R.id.ibtn_minus);
            plusIbtn = ViewHolder.get(convertView, R.id.ibtn_plus);
            minusIbtn.setTag(convertView);
            plusIbtn.setTag(convertView);
            minusIbtn.setOnClickListener(this);
            plusIbtn.setOnClickListener(this);
        } else {
            minusIbtn = ViewHolder.get(convertView, R.id.ibtn_minus);
            plusIbtn = ViewHolder.get(convertView, R.id.ibtn_plus);
        }

        // Position is set on every call because a recycled row can stand for a different item;
        // onClick reads it back under this key.
        minusIbtn.setTag(R.id.key_position, position);
        plusIbtn.setTag(R.id.key_position, position);

        ImageView imgIv = ViewHolder.get(convertView, R.id.iv_img);
        TextView countTv = ViewHolder.get(convertView, R.id.tv_ticketNum);
        OrderImgItemBean bean = mBeans.get(position);

        countTv.setText(String.valueOf(bean.getCount()));
        // Count is kept between 1 and ORDER_MAX_COUNT, so the buttons follow this row's count.
        minusIbtn.setEnabled(bean.getCount() > 1);
        plusIbtn.setEnabled(bean.getCount() < DataConfig.ORDER_MAX_COUNT);
        // The image at bean.getPath is scaled by ImageHelp to the image width on every bind.
        imgIv.setImageBitmap(ImageHelp.scaleGeometricImage(bean.getPath(), ivWidth, ivWidth+1));
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Position and row view come from the tags set in getView, so the count text and both
        // buttons of the clicked row can be updated without redrawing the list.
        int position = (int) v.getTag(R.id.key_position);
        OrderImgItemBean bean = mBeans.get(position);
        View convertView = (View) v.getTag();
        TextView countTv = ViewHolder.get(convertView, R.id.tv_ticketNum);
        ImageButton minusIbtn = ViewHolder.get(convertView, R.id.ibtn_minus);
        ImageButton plusIbtn = ViewHolder.get(convertView, R.id.ibtn_plus);

        // Count is kept between 1 and ORDER_MAX_COUNT by toggling the buttons
        switch (v.getId()) {
            case R.id.ibtn_minus:
                bean.setCount(bean.getCount() - 1);
                countTv.setText(String.valueOf(bean.getCount()));
                // Buttons are toggled only at the edges: leaving the maximum re-enables plus, and
                // reaching 1 disables minus. For example, with a maximum of 5, going 5→4 enables
                // plus and 2→1 disables minus.
                if (bean.getCount() == DataConfig.ORDER_MAX_COUNT - 1) {
                    plusIbtn.setEnabled(true);
                } else if (bean.getCount() == 1) {
                    minusIbtn.setEnabled(false);
                }
                mCallback.onPriceReduce(mPrice);
                break;
            case R.id.ibtn_plus:
                bean.setCount(bean.getCount() + 1);
                countTv.setText(String.valueOf(bean.getCount()));
                // Mirrors the minus case: reaching the maximum disables plus, and going 1→2
                // re-enables minus.
                if (bean.getCount() == DataConfig.ORDER_MAX_COUNT) {
                    plusIbtn.setEnabled(false);
                } else if (bean.getCount() == 2) {
                    minusIbtn.setEnabled(true);
                }
                mCallback.onPriceAdd(mPrice);
                break;
        }
    }

    public interface PriceChangeCallback {
        void onPriceAdd(double price);

        void onPriceReduce(double price);
    }
}
