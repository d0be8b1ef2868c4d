/*
 * Shows the start-up guide as swipeable pages. It builds one ImageView per drawable id in mResIds,
 * and a CirclesBar indicator mirrors the current page. Selecting a page moves the indicator, and
 * tapping a circle moves the pager, so the two stay in step both ways. A drag on the last page
 * that comes to rest without settling opens the home screen and closes the guide.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.HomeActivity;
import com.e3s3.smarttourismjt.common.widget.CirclesBar;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 启动引导V层
 */
public class AppGuideView_New extends BaseJtAbsView {

    /**
     * Drawable ids, one per page. Its length sets both the page count and the number of circles.
     */
    private int[] mResIds  = new int[]{};
    private int      mSize;

    @ViewInject(id = R.id.app_guide_vp)
    private ViewPager           mVp;
    @ViewInject(id = R.id.app_guide_circles_bar)
    private CirclesBar          mCirclesBar;
    private GuidesAdapter       mAdapter;
    private List<View>          mImageViews;
    /**
     * Tracks whether the last scroll went through a settle phase. It is cleared when a drag
     * starts; onPageScrollStateChanged explains how it is used.
     */
    private boolean             mIsScrolled;

    public AppGuideView_New(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_guide_new;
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

        // mSize is read by both GuidesAdapter.getCount and the CirclesBar, so it must be set
        // before the adapter is attached.
        mSize = mResIds.length;
        mImageViews = new ArrayList<>();

        // Every page view is created up front and kept in mImageViews. The adapter only adds these
        // views to the container and removes them again.
        for (int i = 0; i < mSize; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setBackgroundResource(mResIds[i]);
            mImageViews.add(imageView);
        }
        mAdapter = new GuidesAdapter();
        mVp.setAdapter(mAdapter);

        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator on the page now shown, whether that page was reached by
                // swiping or by tapping a circle.
                mCirclesBar.select(position, false);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A normal swipe goes dragging, then settling, then idle, so mIsScrolled is true
                // at idle and nothing happens. Dragging on the last page and releasing with no
                // settle goes dragging, then idle, while mIsScrolled is still false. That is the
                // case that calls enterHome, for example when trying to swipe past the final page.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (mVp.getCurrentItem() == (mAdapter.getCount() - 1) && !mIsScrolled) {
                            enterHome();
                        }
                        mIsScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mIsScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        mIsScrolled = true;
                        break;
                }
            }
        });

        // Tapping a circle moves the pager, and the pager then reports onPageSelected, which
        // selects the same circle.
        mCirclesBar.setCircles(mSize, new CirclesBar.OnCircleSelectedListener() {

            @Override
            public void onCircleSelected(int position) {
                mVp.setCurrentItem(position);
            }
        });

    }

    private class GuidesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page is keyed by its own view, because instantiateItem returns that view.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. mImageViews still holds it, so instantiateItem can add it
            // again later.
            container.removeView(mImageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImageViews.get(position));
            return mImageViews.get(position);
        }

    }

    private void enterHome() {
        // The guide activity is finished so that going back from home does not return to it.
        Intent intent = new Intent(mActivity, HomeActivity.class);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

}
