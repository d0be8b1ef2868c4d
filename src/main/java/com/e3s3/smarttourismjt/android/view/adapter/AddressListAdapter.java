/*
 * Fills a list with one text row per address, showing each address as HTML formatted text with an
 * arrow icon on the right. When the three-argument constructor supplies an address id, each row
 * also gets a left icon. That icon is the check drawable when the row's address id equals the
 * supplied one and the normal drawable otherwise, so the list can mark the current choice.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;
import com.e3s3.smarttourismjt.common.util.Tools;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    private Context mContext;
    private List<AddressBean> mAddressBeanList;
    /**
     * Id of the address to mark; the two-argument constructor leaves it null, which hides the left
     * icon on every row.
     */
    private String mAddressId;

    public AddressListAdapter(List<AddressBean> addressBeanList, Context context){
        mContext = context;
        mAddressBeanList = addressBeanList;
    }

    public AddressListAdapter(List<AddressBean> addressBeanList, Context context, String addressId){
        mContext = context;
        mAddressBeanList = addressBeanList;
        mAddressId = addressId;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return null == mAddressBeanList ? 0 : mAddressBeanList.size();
    }

    @Override
    public AddressBean getItem(int position) {
        return mAddressBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.item_address_list, null);
        }

        TextView tvAddress = (TextView)ViewHolder.get(convertView, R.id.item_address_list_tv_address);

        AddressBean addressBean = getItem(position);
        tvAddress.setText(Html.fromHtml(Tools.getAddressContent(addressBean)));
        // With no marked id (as judged by StringUtil.isEmpty) there is no left icon; otherwise the
        // check drawable shows on a match. Because equals is called on mAddressId, a null bean id
        // simply gets the normal drawable. The right-hand arrow is set on every row.
        tvAddress.setCompoundDrawablesWithIntrinsicBounds(StringUtil.isEmpty(mAddressId) ? null :
                mContext.getResources().getDrawable(mAddressId.equals(addressBean.getAddressId()) ? R.drawable.ex_bg_check : R.drawable.ex_bg_normal),
                null, mContext.getResources().getDrawable(R.drawable.cart_title_arrow), null);

        return convertView;
    }
}
