/*
 * Lists cart items grouped by seller, which relies on items with the same seller id sitting next
 * to each other in the list. A seller header shows above the first item of each run, and a footer
 * with that run's total and a buy button shows below its last item. Each clickable view carries
 * its row position as a tag, and the one shared onClick picks an action by view id: open the
 * seller page, start an order with the run's items, change a count, or confirm a deletion. Count
 * changes and deletions are passed back to the hosting context, which must be a
 * ShoppingCartActivity.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.OrderInfoActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.CartItemBean;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.ChangeCountPop;
import com.e3s3.smarttourismjt.common.widget.EsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShoppingCartListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<CartItemBean> mCartItemList;
    private Context mContext;

    public ShoppingCartListAdapter(List<CartItemBean> cartItemList, Context context) {

        mContext = context;
        mCartItemList = cartItemList;
    }

    /**
     * Replaces the whole backing list and redraws the list; a null list shows no rows because
     * getCount then returns 0.
     */
    public void initData(List<CartItemBean> cartItemList) {

        mCartItemList = cartItemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return mCartItemList == null ? 0 : mCartItemList.size();
    }

    @Override
    public CartItemBean getItem(int position) {

        return mCartItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shopping_cart_list, null);
        }

        TextView tvSellerName = ViewHolder.get(convertView, R.id.item_shopping_cart_list_tv_seller_name);
        TextView tvTemplateName = ViewHolder.get(convertView, R.id.item_shopping_cart_list_tv_template_name);
        TextView tvDel = ViewHolder.get(convertView, R.id.item_shopping_cart_list_tv_del);
        TextView tvPrice = ViewHolder.get(convertView, R.id.item_shopping_cart_list_tv_price);
        TextView tvSum = ViewHolder.get(convertView, R.id.item_shopping_cart_list_tv_sum);
        TextView tvCount = ViewHolder.get(convertView, R.id.item_shopping_cart_list_tv_count);


        RelativeLayout rlBom = ViewHolder.get(convertView, R.id.rl_item_shopping_cart_list_bom);
        TextView tvBomSum = ViewHolder.get(convertView, R.id.item_shopping_cart_list_bom_tv_sum);
        TextView btnBomBuy = ViewHolder.get(convertView, R.id.item_shopping_cart_list_bom_btn_buy);


        // Each clickable view holds its row position as a tag so onClick can find the item. The
        // tags are set again on every bind because rows are recycled.
        tvDel.setTag(position);
        tvDel.setOnClickListener(this);


        tvCount.setTag(position);
        tvCount.setOnClickListener(this);


        rlBom.setTag(position);
        rlBom.setOnClickListener(this);

        CartItemBean cartItemBean = getItem(position);

        // The header shows when this item's seller id differs from the previous row's. For
        // example, seller ids A, A, B get headers at rows 0 and 2. The equals call needs a
        // non-null seller id on the current item.
        if (position == 0 || !cartItemBean.getFkSellerInfoId().equals(getItem(position - 1).getFkSellerInfoId())) {

            tvSellerName.setVisibility(View.VISIBLE);
            tvSellerName.setText(cartItemBean.getSellerName());
            // The tag and listener are set only while the header is visible; a hidden header is
            // GONE and cannot be tapped.
            tvSellerName.setTag(position);
            tvSellerName.setOnClickListener(this);
        } else {
            tvSellerName.setVisibility(View.GONE);
        }

        tvTemplateName.setText(cartItemBean.getTemplateName());
        tvPrice.setText(Tools.get2decimal(cartItemBean.getPrice()));
        tvCount.setText("数量：" + String.valueOf(cartItemBean.getNum()));
        tvSum.setText(Tools.get2decimal((cartItemBean.getPrice() * cartItemBean.getNum())));

        // The footer shows on the last row, or when the next row belongs to a different seller.
        // For example, A, A, B puts footers on rows 1 and 2.
        if (1 == getCount() || position == getCount() - 1 ||
                (getCount() > position + 1 && !cartItemBean.getFkSellerInfoId().equals(getItem(position + 1).getFkSellerInfoId()))) {


            // This is always a run's last row, so getSum can total the run by walking backward
            // from here.
            tvBomSum.setText(getSum(position));
            rlBom.setVisibility(View.VISIBLE);
            btnBomBuy.setTag(position);
            btnBomBuy.setOnClickListener(this);
        } else {

            rlBom.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Adds price times num from this position backward for as long as each preceding row has the
     * same seller id. For example, A(10×2) at row 0 and A(5×1) at row 1 give 5 + 20 = 25 when
     * called at row 1, formatted by Tools.get2decimal.
     */
    private String getSum(int position) {

        CartItemBean cartItemBean = getItem(position);
        double sum = cartItemBean.getPrice() * cartItemBean.getNum();
        int start = position;

        while (start - 1 >= 0 && getItem(start).getFkSellerInfoId().equals(getItem(start - 1).getFkSellerInfoId())) {

            sum = sum + getItem(start - 1).getPrice() * getItem(start - 1).getNum();
            start--;
        }

        return Tools.get2decimal(sum);
    }

    /**
     * Walks back over the same run as getSum, then reverses the result so the items come out in
     * list order. For A, A, B at position 1 the result is rows 0 and 1.
     */
    private List<CartItemBean> getBuyList(int position) {

        List<CartItemBean> cartItemBeanList = new ArrayList<>();
        cartItemBeanList.add(getItem(position));

        int start = position;
        while (start - 1 >= 0 && getItem(start).getFkSellerInfoId().equals(getItem(start - 1).getFkSellerInfoId())) {
            cartItemBeanList.add(getItem(start - 1));
            start--;
        }
        Collections.reverse(cartItemBeanList);
        return cartItemBeanList;
    }

    /**
     * Only the positive button acts: it hands the row position to the activity's deleteCart. The
     * negative button has no listener and just closes the dialog.
     */
    private void showDelDialog(final int tag) {

        EsDialog.Builder builder = new EsDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage("是否确认删除: " + getItem(tag).getTemplateName() + " ?");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                ((ShoppingCartActivity) mContext).deleteCart(tag);
            }
        });
        builder.create().show();
    }

    /**
     * The popup starts at the item's current count and is centred on the activity's root view. On
     * OK it passes the row position and the chosen count to updateCart. The casts require the
     * context to be a ShoppingCartActivity.
     */
    private void showChangeCountPop(final int tag) {

        ChangeCountPop pop = new ChangeCountPop(mContext, getItem(tag).getNum(), new ChangeCountPop.ChangeCountOkClick() {
            @Override
            public void onOkClick(int count) {
                ((ShoppingCartActivity) mContext).updateCart(tag, count);
            }
        });

        pop.showAtLocation(Tools.getRootView((Activity) mContext), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {

        // Every view that gets this listener is given an int tag first, so the unboxing holds for
        // each id handled below.
        int tag = (int) v.getTag();

        switch (v.getId()) {

            case R.id.item_shopping_cart_list_tv_seller_name:
                IntentHelp.toJsChild(mContext, getItem(tag).getFkSellerInfoId(), true);
                break;
            case R.id.item_shopping_cart_list_bom_btn_buy:
                // getBuyList builds an ArrayList, so the Serializable cast holds.
                // OrderInfoActivity receives the seller's items under PubConfig.BUY_LIST.
                mContext.startActivity(new Intent(mContext, OrderInfoActivity.class).putExtra(PubConfig.BUY_LIST, (Serializable) getBuyList(tag)));
                break;
            case R.id.item_shopping_cart_list_tv_count:
                showChangeCountPop(tag);
                break;
            case R.id.item_shopping_cart_list_tv_del:
                showDelDialog(tag);
                break;
            default:
                break;
        }
    }
}
