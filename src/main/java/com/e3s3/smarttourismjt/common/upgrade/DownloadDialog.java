package com.e3s3.smarttourismjt.common.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The dialog the upgrade manager shows when a newer version of an app is there to download.
 */
public class DownloadDialog extends Dialog {

	public DownloadDialog(Context context) {
		this(context, "发现新版本");
	}

	public DownloadDialog(Context context, String title) {
		super(context);
		setTitle(title);
		TextView message = new TextView(context);
		message.setPadding(40, 30, 40, 30);
		message.setText("有新版本可以下载安装。");
		setContentView(message);
	}
}
