/*
 * Pages through a given list of album images with a title and an index counter. The constructor
 * takes the list and a start index, turning a negative index into 0. On the -10000 action,
 * initView attaches a FragmentStatePagerAdapter that builds one AlbumImgDetailFragment per
 * AlbumImgBean. It then keeps the counter text in step with the selected page and moves to the
 * start index.
 */
package com.e3s3.smarttourismjt.android.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.AlbumImgBean;
import com.e3s3.smarttourismjt.android.view.fragment.AlbumImgDetailFragment;
import com.e3s3.smarttourismjt.common.widget.HackyViewPager;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 相册浏览V层
 */
public class AlbumsView extends BaseMainView {

    @ViewInject(id = R.id.hvp_img)
    private HackyViewPager mHvpImg;
    private ImagePagerAdapter mAdapter;
    private String mTitle;
    private ArrayList<AlbumImgBean> mImgBeanList = new ArrayList<>();
    private Button           mBtnBack;
    /**
     * Zero-based start page, never below 0. The counter shows this value plus one.
     */
    private int              mCurrentIndex;
    @ViewInject(id = R.id.tv_albums_index)
    private TextView mIndexTv;

    public AlbumsView(AbsActivity activity, String title, ArrayList<AlbumImgBean> imgBeanList, int currentIndex) {
        super(activity);
        this.mTitle = title;
        // Replaces the empty default list. If it is null, getCount reports zero pages.
        this.mImgBeanList = imgBeanList;
        // For example, -1 becomes 0, so the first image is shown.
        if (currentIndex < 0) {
            mCurrentIndex = 0;
        } else {
            mCurrentIndex = currentIndex;
        }
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_albums;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            case -10000:
                initView();
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {

    }

    private void initView() {

        setTitleBarTitle(mTitle, true);
        mAdapter = new ImagePagerAdapter(mActivity.getSupportFragmentManager());
        mHvpImg.setAdapter(mAdapter);
        // Passes a 1-based position and the page count into the albums_index string. For example,
        // start index 2 with five images gives the arguments 3 and 5.
        CharSequence text = mActivity.getString(R.string.albums_index, mCurrentIndex+1, mHvpImg.getAdapter().getCount());
        mIndexTv.setText(text);
        mHvpImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Same formatting as above, using the newly selected zero-based position plus one.
            CharSequence text = mActivity.getString(R.string.albums_index, position+1, mHvpImg.getAdapter().getCount());
            mIndexTv.setText(text);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    });
        // Runs after the counter has already been set from mCurrentIndex, so the text is correct
        // even before any page change is reported.
        mHvpImg.setCurrentItem(mCurrentIndex);
    }


    /**
     * FragmentStatePagerAdapter removes fragments that scroll out of range and keeps only their
     * saved state. getItem can therefore be called again for the same position.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mImgBeanList == null ? 0 : mImgBeanList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The position runs from 0 to getCount() - 1, so the list must not be null once there
            // are pages.
            AlbumImgBean tag = mImgBeanList.get(position);
            return AlbumImgDetailFragment.newInstance(tag);
        }
    }

}
