/*
 * Shows one block of HTML text in a single TextView; callers pass the markup to setContent, and
 * the empty response handlers mean this view sends no requests of its own.
 */
package com.e3s3.smarttourismjt.android.view.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.e3s3.framework.AbsFragment;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;

import net.tsz.afinal.annotation.view.ViewInject;

public class KnownCityContentFragmentView extends BaseJtAbsFragmentView {
	@ViewInject(id = R.id.contentTV)
	TextView mTvContent;

	public KnownCityContentFragmentView(AbsFragment absFragementBase) {
		super(absFragementBase);
	}

	@Override
	public <T> void response(int actionId, ResponseBean<T> arg1) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_citykonwn_item1;
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
	}

	/**
	 * Html.fromHtml turns the markup into styled text, and TextUtils.concat keeps those spans
	 * while adding two leading tabs, so "<b>Hi</b>" shows as an indented bold Hi.
	 */
	public void setContent(String content) {
		mTvContent.setText(TextUtils.concat("\t\t", Html.fromHtml(content)));
	}

}
