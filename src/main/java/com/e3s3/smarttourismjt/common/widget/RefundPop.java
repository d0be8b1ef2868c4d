package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.widget.AdapterView;

import com.e3s3.smarttourismjt.android.model.bean.response.ItemTypeBean;
import com.e3s3.smarttourismjt.android.view.adapter.RefundAdapter;

import java.util.List;

/**
 * The refund reasons to choose from, in the popup of BlockPop.
 */
public class RefundPop extends BlockPop {

	public RefundPop(Context context, List<ItemTypeBean> itemTypeBeanList, AdapterView.OnItemClickListener listener) {
		super(context, new RefundAdapter(context, itemTypeBeanList), listener);
	}
}
