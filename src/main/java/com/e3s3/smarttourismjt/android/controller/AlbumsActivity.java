/*
 * Image album viewer that reads its title, its image list and its starting index from intent
 * extras and passes them to AlbumsView. It registers no actions.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.content.Intent;
import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.smarttourismjt.android.model.bean.AlbumImgBean;
import com.e3s3.smarttourismjt.android.view.AlbumsView;

import java.util.ArrayList;

public class AlbumsActivity extends AbsActivity{

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected AbsView getBaseView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("album_title");
        // The album_beans extra is cast to ArrayList<AlbumImgBean>; if the extra is absent, the
        // view receives null.
        ArrayList<AlbumImgBean> beanList =(ArrayList<AlbumImgBean>) intent.getSerializableExtra("album_beans");
        // If there is no album_index extra, the viewer opens at index 0, the first image.
        int currentIndex = intent.getIntExtra("album_index",0);

        return new AlbumsView(this,title,beanList,currentIndex);
    }

    @Override
    protected void setUpViewAction() {

    }
}
