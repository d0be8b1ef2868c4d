/*
 * Hosts two coupon lists, "可用" (available) and "不可用" (unavailable), as tabs of a ViewPager headed
 * by a TabPageIndicator. On the initial response the view sets the title and attaches the adapter.
 * The adapter builds a MyCouponListFragment for each tab, passing the tab index. mTitles sets the
 * tab count, the titles and the size of mFragments.
 */
package com.e3s3.smarttourismjt.android.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.view.fragment.MyCouponListFragment;
import com.viewpagerindicator.TabPageIndicator;

import net.tsz.afinal.annotation.view.ViewInject;

public class MyCouponListView extends BaseMainView {

    private String[] mTitles = {"可用", "不可用"};

    //标题
    @ViewInject(id = R.id.indicator_travel_note_title)
    private TabPageIndicator mIndicatorTitle;
    @ViewInject(id = R.id.vP_myTravelNote)
    private ViewPager mVpMyTravelNotes;

    /**
     * Sized from mTitles, so it holds 2 slots; getItem writes slots 0 and 1.
     */
    private Fragment[] mFragments = new Fragment[mTitles.length];
    private FragmentPagerAdapter mContentPagerAdapter;

    public MyCouponListView(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_my_coupon_list;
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
        setTitleBarTitle("我的优惠券", true);

        // The adapter uses the activity's support FragmentManager, which keeps the fragments it
        // creates.
        mContentPagerAdapter = new TabPageIndicatorAdapter(
                mActivity.getSupportFragmentManager());
        mVpMyTravelNotes.setAdapter(mContentPagerAdapter);
        // The indicator is attached after the adapter because TabPageIndicator reads the tab count
        // and titles from the pager's adapter and rejects a pager without one.
        mIndicatorTitle.setViewPager(mVpMyTravelNotes);
    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call rebuilds both fragments and returns the one at the position. For example,
            // position 1 yields a fragment built with 1. FragmentPagerAdapter calls getItem only
            // for a position that has no fragment yet.
            mFragments[0] = new MyCouponListFragment(0);
            mFragments[1] = new MyCouponListFragment(1);
            return mFragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside mTitles; with 2 titles, position 3 maps to index
            // 1.
            return mTitles[position % mTitles.length];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

    }
}
