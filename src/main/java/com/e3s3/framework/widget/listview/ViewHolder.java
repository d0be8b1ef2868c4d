package com.e3s3.framework.widget.listview;

import android.view.View;

/**
 * ListView holder: the same keyed cache as ViewHolderOfKey.
 */
public class ViewHolder {

	public static <T extends View> T get(View convertView, int id) {
		return ViewHolderOfKey.get(convertView, id);
	}
}
