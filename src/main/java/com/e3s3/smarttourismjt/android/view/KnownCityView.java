/*
 * Shows a city introduction screen: tabs over a ViewPager with one page per section, plus a
 * picture carousel for the selected section. The -10000 response runs initView, which sizes the
 * picture frame to 16:9 and connects the indicator to the pager, and then getCityDetailList
 * requests the city detail. The GET_CITY_INFO response replaces mDataList, which drives the
 * adapter's page count, titles and fragments, and puts the first section's images into mImageList
 * for the carousel. Selecting a tab swaps mImageList to that section's images and rebuilds the
 * carousel.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.download.sdk.util.L;
import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.KnownCityContentFragment;
import com.e3s3.smarttourismjt.android.model.bean.response.KnownCityDataBean;
import com.e3s3.smarttourismjt.android.model.bean.response.KnownCityImgBean;
import com.e3s3.smarttourismjt.android.model.bean.response.KnownCityInfoBean;
import com.e3s3.smarttourismjt.android.model.request.GetCityDetail;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.CarouselWidget;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 了解城市
 */
public class KnownCityView extends BaseMainView implements OnRetryListener {


    public KnownCityView(AbsActivity activity) {
        super(activity);
    }

    @ViewInject(id = R.id.carousel_knownCity)
    private CarouselWidget mCarouseKnowCity;
    @ViewInject(id = R.id.vP_cityContent)
    private ViewPager mVpCityContent; // 内容;
    @ViewInject(id = R.id.indicator_title)
    private TabPageIndicator mIndicatorTitle; //标题;

    /**
     * Created in initView. It reads mDataList on every call, so it reflects whichever list the
     * last response stored.
     */
    private FragmentPagerAdapter mContentPagerAdapter; // 内容适配器
    @ViewInject(id = R.id.flyt_pics)
    private FrameLayout mFlytPics;
    @ViewInject(id = R.id.llyt_pic)
    private LinearLayout mLlytPic;
    private int mScreenWidth;
    /**
     * Both lists start empty, so the adapter reports zero pages before any data arrives.
     */
    private List<KnownCityImgBean> mImageList = new ArrayList<KnownCityImgBean>();
    private List<KnownCityDataBean> mDataList = new ArrayList<KnownCityDataBean>();

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_learn_city;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            case -10000:
                initView();
                getCityDetailList();
                break;
            case ActionIdConfig.GET_CITY_INFO:

                // A null result or an empty section list goes to failure handling with code "07".
                // For an empty list, the pager is still rebuilt with zero pages and the carousel
                // is rebuilt from mImageList as it stands.
                KnownCityInfoBean mKnownCityInfoBean = (KnownCityInfoBean) responseBean.getResult();
                if (mKnownCityInfoBean != null) {
                    mDataList = mKnownCityInfoBean.getDataBeanlist();
                    // A null list is replaced with an empty one, so getCount and the size checks
                    // never see null.
                    if (mDataList == null) {
                        mDataList = new ArrayList<KnownCityDataBean>();
                    }
                    if (mDataList.size() <= 0) {
                        callFailureAction(actionId, "07");
                    } else {
                        // The pager opens on the first section, so the carousel starts with
                        // section 0's images.
                        mImageList = mDataList.get(0).getImagList();
                        discallFailureAction();
                    }
                    initKnownCityPics();
                    initKnownCityContents();
                } else {
                    callFailureAction(actionId, "07");
                }
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean errorBean) {
        switch (actionId) {
            case ActionIdConfig.GET_CITY_INFO:
                L.e("GET_CITY_INFO error");
                callFailureAction(actionId, errorBean.getCode());
                break;
        }
    }

    @Override
    public void onRetry(int actionId) {
        switch (actionId) {
            case ActionIdConfig.GET_CITY_INFO:
                getCityDetailList();
                break;
        }
    }

    private void initView() {
        setTitleBarTitle("了解津泰", true);
        setOnRetryListener(this);
        callFailureAction(8888, "0000");
        mScreenWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mFlytPics.getLayoutParams();
        // Height is 9/16 of the screen width with integer division; for example, 1080 pixels gives
        // 1080*9/16 = 607.
        mParams.height = mScreenWidth * 9 / 16;
        mFlytPics.setLayoutParams(mParams);

        mContentPagerAdapter = new TabPageIndicatorAdapter(mActivity.getSupportFragmentManager());
        mVpCityContent.setAdapter(mContentPagerAdapter);
        mIndicatorTitle.setViewPager(mVpCityContent);
        mIndicatorTitle.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check stops a tab position outside the current list from being used
                // as an index.
                if ((mDataList!=null)&&(mDataList.size() > position)) {
                    mImageList = mDataList.get(position).getImagList();
                    initKnownCityPics();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Every load and every retry calls delCache before sending. The result returns through
     * response or responseError under GET_CITY_INFO.
     */
    private void getCityDetailList() {

        GetCityDetail mGetCityRequest = new GetCityDetail();
        mGetCityRequest.setCityId(DataConfig.CITY_ID);
        mGetCityRequest.delCache();
        viewAction(ActionIdConfig.GET_CITY_INFO, mGetCityRequest);

    }

    /**
     * 初始化Content数据;
     */
    private void initKnownCityContents() {
        // Both are notified: the pager picks up the new page count, and the indicator rebuilds its
        // tabs from getPageTitle.
        mContentPagerAdapter.notifyDataSetChanged();
        mIndicatorTitle.notifyDataSetChanged();
    }

    /**
     * 初始化轮播图;
     */
    private void initKnownCityPics() {
        List<View> mImageViews = new ArrayList<View>();
        if (mImageList != null && mImageList.size() > 0) {
            mLlytPic.setVisibility(View.INVISIBLE);
            int size = mImageList.size();
            for (int i = 0; i < size; i++) {
                ImageView mImageView = new ImageView(mActivity);
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (!StringUtil.isEmpty(mImageList.get(i).getUrl())) {
                    ImageLoaderHelper.displayImage(mImageView, mImageList.get(i).getUrl());
                }
                mImageViews.add(mImageView);
            }
            // With a single picture the carousel is told to stop flipping.
            if (1 == size) {
                mCarouseKnowCity.stopFlipping();
            }
        } else {
            mLlytPic.setVisibility(View.VISIBLE);
        }
        mCarouseKnowCity.reset();
        mCarouseKnowCity.addChildViews(mImageViews);
        mCarouseKnowCity.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 封装在内部的Viewpager适配器;
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment whose arguments carry that section's content under the
            // key "content".
            Fragment fragment = new KnownCityContentFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("content", mDataList.get(position).getContent());
            fragment.setArguments(mBundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the list; for example, with 3 sections, position 4
            // reads section 1's title.
            return mDataList.get(position % mDataList.size()).getTitle();
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }
    }


}
