package com.e3s3.smarttourismjt.android.model.bean;

import android.view.View;

/**
 * One page of the home banner: its view and the title shown under it.
 */
public class Banner {
    private View view;

    private String title;

    public Banner(View view, String title) {
        this.view = view;
        this.title = title;
    }

    public View getView() {
        return view;
    }

    public String getTitle() {
        return title;
    }
}
