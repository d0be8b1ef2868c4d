/*
 * Shows search suggestions as rows of goods name and intro, colouring the first occurrence of the
 * current keyword inside the name. Callers set the typed text through setKeyWord before the list
 * refreshes. getView passes that keyword and each name to findString, whose start and end offsets
 * go to TextViewUtil to colour that span.
 */
package com.e3s3.smarttourismjt.android.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.GoodsBean;
import com.e3s3.smarttourismjt.common.util.TextViewUtil;
import com.e3s3.smarttourismjt.common.widget.paging.BaseListViewAdapter;

import java.util.List;

public class AutoSearchMsgNewAdapter extends BaseListViewAdapter<GoodsBean> {
	private Context mContext;
	private TextViewUtil mTextViewUtil;
	private int mBlueColor;//关键词蓝色

	public AutoSearchMsgNewAdapter(Context context,
			List<GoodsBean> scenicInfos) {
		super(context, scenicInfos);
		this.mContext = context;
		mTextViewUtil = new TextViewUtil(mContext);
		// The highlight colour is read once from the pub_bg colour resource.
		mBlueColor = mContext.getResources().getColor(R.color.pub_bg);
	}

	/**
	 * 在一个String中查找另一个String,如果找到，返回其起始位置和结束位置,若没找到,则返回{-1, -1}
	 * 						
	 * @param str 要查找的字符串
	 * @param tar 搜索的关键词
	 * @return int[] 起始位置和结束位置
	 */	
	public int[] findString(String str, String tar) {
		int[] start_end = {-1, -1};
		
		// Only the first match is found, and the end offset is exclusive. For example, name "West
		// Lake Park" with keyword "Lake" gives {5, 9}. Inputs that StringUtil.isEmpty reports as
		// empty skip the search and keep {-1, -1}.
		if (!StringUtil.isEmpty(str) && !StringUtil.isEmpty(tar)) {
			int start = str.indexOf(tar);
			if (-1 != start) {
				start_end[0] = start;
				start_end[1] = start + tar.length();
			}
		}
		
		Log.i("findString", "str = " + str + ", target = " + tar);
		Log.i("findString", "start = " + start_end[0] + ", end = " + start_end[1]);
		return start_end;
	}
	
	
	/**
	 * Current search keyword; matching is case-sensitive because findString uses indexOf.
	 */
	private String mKeyWord;
	public void setKeyWord(String keyWord) {
		mKeyWord = keyWord;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_search_msg, null);
			convertView.setBackgroundResource(R.drawable.selector_search_item);
		}
		
		TextView tvName = (TextView)ViewHolder.get(convertView, R.id.item_search_msg_tv_name);
		TextView tvIntro = (TextView)ViewHolder.get(convertView, R.id.item_search_msg_tv_intro);
		
		GoodsBean goodsBean = getItem(position);
		
		String name = goodsBean.getName();
		int[] start_end = findString(name, mKeyWord);
		int start = start_end[0];
		int end = start_end[1];
		// With no match the name is set as plain text, which also replaces any coloured text left
		// on a recycled row.
		if (-1 == start || -1 == end) {
			tvName.setText(name);
		} else {
			mTextViewUtil.setTextColor(tvName, name, mBlueColor, start, end);
		}

		tvIntro.setText(goodsBean.getIntro());
		
		return convertView;
	}
}
