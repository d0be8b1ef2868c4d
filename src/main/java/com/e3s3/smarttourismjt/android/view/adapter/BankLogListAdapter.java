/*
 * Lists account transaction records, each shown as one multi-line text block with labelled lines
 * for type, amount, balance, time and remark. The whole list can be replaced later through
 * initData, which also refreshes the view.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.BankLogListBean;

import java.util.List;

public class BankLogListAdapter extends BaseAdapter {

    private Context mContext;
    private List<BankLogListBean> mBankLogListBeanList;

    public BankLogListAdapter(Context context, List<BankLogListBean> bankLogListBeanList){
        mContext = context;
        mBankLogListBeanList = bankLogListBeanList;
    }


    /**
     * Swaps in the given list reference and then tells the attached list view to redraw. Passing
     * null shows an empty list, because getCount treats null as zero.
     */
    public void initData(List<BankLogListBean> bankLogListBeanList) {
        mBankLogListBeanList = bankLogListBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == mBankLogListBeanList ? 0 : mBankLogListBeanList.size();
    }

    @Override
    public BankLogListBean getItem(int position) {
        return mBankLogListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.item_bank_log_list, null);
        }

        TextView tvAll = (TextView)ViewHolder.get(convertView, R.id.item_bank_log_list_tv_all);

        BankLogListBean bankLogListBean = getItem(position);
        // The Chinese labels read name, income/expense, balance, transaction time and remark, one
        // per line. Values are concatenated as returned, so a null field prints as "null".
        tvAll.setText("名称：" + bankLogListBean.getOperTypeText() + "\n" +
                "收支：" + bankLogListBean.getMoney() + "\n" +
                "余额：" + bankLogListBean.getBalance() + "\n" +
                "交易时间：" + bankLogListBean.getCreatedDt() + "\n" +
                "备注：" + bankLogListBean.getRemark());

        return convertView;
    }
}
