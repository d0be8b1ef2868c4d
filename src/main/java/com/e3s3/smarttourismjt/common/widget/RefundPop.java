package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.ItemTypeBean;
import com.e3s3.smarttourismjt.android.view.adapter.RefundAdapter;

import java.util.List;

/**
 * The refund reasons to choose from, in the popup of BlockPop: its list shows the reasons instead
 * of RegionalBeans, and a tap goes to the listener as there.
 */
public class RefundPop extends BlockPop {

	public RefundPop(Context context, List<ItemTypeBean> itemTypeBeanList, AdapterView.OnItemClickListener listener) {
		super(context, null, listener);
		((ListView) getContentView().findViewById(R.id.pop_block_listview)).setAdapter(new RefundAdapter(context, itemTypeBeanList));
	}
}
