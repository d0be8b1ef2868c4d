/*
 * Styles TextView content. One method colors a character range; the other renders HTML and swaps
 * each link for a span whose click opens web links in a browser and only shows a toast for tel:
 * and mailto: links. The constructor's Context is handed to those spans.
 */
package com.e3s3.smarttourismjt.common.util;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.ToastUtil;

public class TextViewUtil {
	private Context mContext;

	public TextViewUtil(Context context) {
		mContext = context;
	}

	public void setTextColor(TextView tv, String inputId, int color, int start, int end) {
		SpannableStringBuilder styledString = new SpannableStringBuilder(inputId);

		// start and end must lie within the text, or setSpan throws. EXCLUSIVE_INCLUSIVE makes
		// text inserted at end take the color too.
		styledString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		tv.setText(styledString);
	}
	
	
	public void dealLink(TextView tv, String content) {
		tv.setText(Html.fromHtml(content));
		// Setting the movement method before reading the text makes the TextView hold it as
		// Spannable, which the instanceof check relies on.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = tv.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) tv.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// clearSpans removes every span, HTML styling such as bold included, so only the
			// rebuilt link spans remain.
			style.clearSpans();// should clear old spans
			for (URLSpan url : urls) {
				MyURLSpan myURLSpan = new MyURLSpan(mContext, url.getURL());
				style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			tv.setText(style);
		}
	}
	
	class MyURLSpan extends ClickableSpan {
		private String mUrl;
		private Context mContext;

		MyURLSpan(Context context, String url) {
			mUrl = url;
			mContext = context;
		}

		@Override
		public void onClick(View widget) {
			// Links with any other scheme do nothing when clicked.
			if (mUrl.startsWith("tel:")) {
				ToastUtil.showToast(mContext, "打电话：" + mUrl);
			} else if(mUrl.startsWith("http://") || mUrl.startsWith("https://")){
				AppUtils.browse(mContext, mUrl);
			}else if(mUrl.startsWith("mailto:")){
				ToastUtil.showToast(mContext, "发邮件：" + mUrl);
			}
		}
	}
}
