/*
 * Shows a help page under a title bar: when the framework answers action -10000, initView titles
 * the screen and loads a bundled HTML page into the WebView.
 */
package com.e3s3.smarttourismjt.android.view;

import android.webkit.WebView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;

import net.tsz.afinal.annotation.view.ViewInject;

public class HelpView extends BaseMainView {

	@ViewInject(id = R.id.wb_help)
	private WebView mWbHelp;

	public HelpView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_help;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			break;
		}
	}

	private void initView() {
		setTitleBarTitle("帮助", true);
		mWbHelp.loadUrl("file:///android_asset/help.html");
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		}
	}
}
