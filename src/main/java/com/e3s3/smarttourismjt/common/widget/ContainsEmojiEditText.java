package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input that refuses emoji (characters outside the Basic Multilingual Plane and the symbol
 * blocks they come from).
 */
public class ContainsEmojiEditText extends EditText {

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				for (int i = start; i < end; i++) {
					char c = source.charAt(i);
					if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
						return "";
					}
				}
				return null;
			}
		} });
	}
}
