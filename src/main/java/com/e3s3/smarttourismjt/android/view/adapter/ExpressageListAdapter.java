/*
 * Backs a single-choice list of delivery methods. Each row shows a name, a price prefixed with ¥
 * and formatted by Tools.get2decimal, and a check image that is lit only on the row whose position
 * equals mChecked. Callers move the selection with setChecked and read the chosen method's id with
 * getExpressageId. The selection starts at 0, so the first row counts as chosen before any tap.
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
import com.e3s3.smarttourismjt.android.model.bean.response.ExpressageBean;
import com.e3s3.smarttourismjt.common.util.Tools;

import java.util.List;

/**
 * 类描述：邮递方式列表
 */
public class ExpressageListAdapter extends BaseAdapter {
    /**
     * 邮递方式列表
     */
    private List<ExpressageBean> mExpressageBeanList;
    /**
     * 记录点击下标
     */
    private int mChecked = 0;
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 构造方法
     *
     * @param expressageBeanList 邮递方式列表
     * @param context
     */
    public ExpressageListAdapter(List<ExpressageBean> expressageBeanList, Context context) {
        mContext = context;
        mExpressageBeanList = expressageBeanList;
        // Row 0 is preselected, so getExpressageId has a row to read as soon as the list has at
        // least one entry.
        mChecked = 0;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list draws no rows instead of failing.
        return mExpressageBeanList == null ? 0 : mExpressageBeanList.size();
    }

    @Override
    public ExpressageBean getItem(int position) {
        return mExpressageBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_expressage_list, null);
        }
        ImageView imgChecked = ViewHolder.get(convertView, R.id.item_expressage_list_img_checked);
        TextView tvName = ViewHolder.get(convertView, R.id.item_expressage_list_tv_name);
        TextView tvPrice = ViewHolder.get(convertView, R.id.item_expressage_list_tv_price);
        ExpressageBean expressageBean = getItem(position);
        // The check drawable is set on every bind, not only on the checked row, so a recycled row
        // that was once checked is reset to the normal image.
        imgChecked.setImageDrawable(mContext.getResources().getDrawable(mChecked == position ? R.drawable.ex_bg_check : R.drawable.ex_bg_normal));
        tvName.setText(expressageBean.getName());
        tvPrice.setText("¥" + Tools.get2decimal(expressageBean.getPrice()));
        return convertView;
    }

    /**
     * 方法描述：设置当前选中的位置,刷新适配器
     *
     * @param checked 当前点击选中的位置
     */
    public void setChecked(int checked) {
        // Tapping the row that is already selected changes nothing and skips the redraw.
        if (mChecked != checked) {
            this.mChecked = checked;
            // The redraw makes getView run again, which moves the check image to the new row.
            notifyDataSetChanged();
        }
    }

    /**
     * 方法描述：获得邮递方式的id
     *
     * @return 邮递方式的id
     */
    public String getExpressageId() {
        // Requires a non-empty list: on an empty list getItem(0) throws IndexOutOfBoundsException,
        // and on a null list it throws NullPointerException.
        return getItem(mChecked).getExpressWayId();
    }
}
