package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.ItemTypeBean;
import com.e3s3.smarttourismjt.android.view.adapter.RefundAdapter;

import java.util.List;

/**
 * The refund reasons to choose from, in the popup of BlockPop: its list gets the reasons and a
 * listener that hands a tap on before the popup closes.
 */
public class RefundPop extends BlockPop {

	public RefundPop(Context context, List<ItemTypeBean> itemTypeBeanList, final AdapterView.OnItemClickListener listener) {
		super(context);
		ListView listView = (ListView) getContentView().findViewById(R.id.pop_block_listview);
		listView.setAdapter(new RefundAdapter(context, itemTypeBeanList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(parent, view, position, id);
				dismiss();
			}
		});
	}
}
