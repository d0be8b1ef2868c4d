/*
 * Lists the filter text of each FilterBean in the given order. A tap closes the dialog, then gives
 * the listener the dialog and the FilterBean at that position.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.e3s3.smarttourismjt.android.model.bean.FilterBean;

import java.util.List;

/**
 * The choices of one filter column; the chosen FilterBean goes to the listener.
 */
public class FilterDialog extends Dialog {

	public interface OnFilterListener {
		void onFilter(FilterDialog filterDialog, Object filterData);
	}

	public FilterDialog(Context context, String title, final List<FilterBean> filters, final OnFilterListener listener) {
		super(context);
		setTitle(title);
		String[] labels = new String[filters.size()];
		// The labels are copied once, so a later change to filters doesn't change what is shown,
		// while the tap still reads filters.get(position) from the current list.
		for (int i = 0; i < labels.length; i++) {
			labels[i] = filters.get(i).getFilter();
		}
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismisses before the callback, so the dialog also closes when the listener is
				// null or opens another dialog.
				dismiss();
				if (listener != null) {
					listener.onFilter(FilterDialog.this, filters.get(position));
				}
			}
		});
		setContentView(list);
	}
}
