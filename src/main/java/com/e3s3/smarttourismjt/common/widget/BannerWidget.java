/*
 * Shows a list of Banner items as a flipping carousel, with a title text and a row of circles.
 * init inflates the layout, finds the CarouselWidget, the CirclesBar, the title TextView and the
 * layout holding title and circles, then turns on auto start with the DataConfig flip interval and
 * starts flipping. addBanners puts each banner's view into the carousel and registers this widget
 * with the CirclesBar as its circle listener. onCircleSelected then moves the carousel page and
 * title to the chosen index, while selectBanner only updates the circle.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.Banner;
import com.e3s3.smarttourismjt.common.config.DataConfig;

import java.util.List;

public class BannerWidget extends RelativeLayout implements CirclesBar.OnCircleSelectedListener {
    private CirclesBar mCirclesBar;
    private CarouselWidget mCarouselWidget;
    private RelativeLayout mRlytTitleAndCircles;
    private TextView mTvTitle;
    /**
     * Index into mBanners and into the carousel's children; the page, title and circle setters all
     * read it, so it must be set before they are called.
     */
    private int mCurPageIndex = 0;
    /**
     * Number of banners; addBanners and addBanner keep it equal to mBanners.size().
     */
    private int mCount = 0;
    private List<Banner> mBanners;


    public BannerWidget(Context context) {
        this(context, null);
    }

    public BannerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views to this RelativeLayout,
        // which is why findViewById on v finds them.
        View v = inflater.inflate(R.layout.layout_banner_widget, this);
        mCarouselWidget = (CarouselWidget) v.findViewById(R.id.banner_widget_carouse_widget);
        mRlytTitleAndCircles = (RelativeLayout) v.findViewById(R.id.banner_widget_relative_layout_title_circles);
        mTvTitle = (TextView) v.findViewById(R.id.banner_widget_text_view_title);
        mCirclesBar = (CirclesBar) v.findViewById(R.id.banner_widget_circles_bar);
        setAutoStart(true);
        setFlipInterval(DataConfig.FLIP_INTERVAL);

        // Auto start was just turned on above, so flipping begins at construction; the isFlipping
        // check avoids starting a second time.
        if (mCarouselWidget.isAutoStart() && !mCarouselWidget.isFlipping()) {
            start();
        }
    }

    public void addBanners(List<Banner> banners){
        // A null or empty list is ignored, and any banners added earlier stay. Otherwise the
        // caller's list replaces the banners shown, and its size sets how many circles are shown.
        if (banners == null || banners.size() == 0) return;
        // Old pages are cleared first so the carousel's child indexes match positions in the new
        // list; with three new banners the children are 0, 1 and 2.
        mCarouselWidget.removeAllViews();
        mBanners = banners;
        mCount = banners.size();
        for (int i=0;i<mCount;i++){
            mCarouselWidget.addChildView(banners.get(i).getView());
        }
        mCirclesBar.setCircles(mCount, this);
    }

    public void addBanner(Banner banner){
        if (banner == null) return;
        // mBanners is the same list object passed to addBanners, so the caller's list grows too.
        mBanners.add(banner);
        mCount = mBanners.size();
        mCarouselWidget.addChildView(banner.getView());
    }

    public void selectBanner(int nPosition) {
        // Stores the index and moves the circle; the carousel page and title are set only in
        // onCircleSelected.
        mCurPageIndex = nPosition;
        setCurCircle();
    }

    private void setCurPage() {
        mCarouselWidget.setDisplayedChild(mCurPageIndex);
    }

    private void setCurTitle() {
        // mBanners must hold an item at mCurPageIndex; after addBanners with four banners, indexes
        // 0 to 3 are valid.
        mTvTitle.setText(mBanners.get(mCurPageIndex).getTitle());
    }

    private void setCurCircle() {
        mCirclesBar.select(mCurPageIndex, false);
    }

    /**
     * @param nOrientation
     * @see CarouselWidget#HORIZONTAL or
     * @see CarouselWidget#VERTICAL
     */
    public void setOrientation(int nOrientation) {
        mCarouselWidget.setOrientation(nOrientation);
    }

    public void setAutoStart(boolean isAutoStart) {
        mCarouselWidget.setAutoStart(isAutoStart);
    }

    public void start() {
        mCarouselWidget.startFlipping();
    }

    public void stop() {
        mCarouselWidget.stopFlipping();
    }

    public void setFlipInterval(int nMilliseconds) {
        mCarouselWidget.setFlipInterval(nMilliseconds);
    }

    public void showTitleAndCircles() {
        mRlytTitleAndCircles.setVisibility(VISIBLE);
    }

    public void hideTitleAndCircles() {
        mRlytTitleAndCircles.setVisibility(GONE);
    }

    public void showTitles() {
        mTvTitle.setVisibility(VISIBLE);
    }

    public void hideTitles() {
        mTvTitle.setVisibility(GONE);
    }

    /**
     * Listener callback registered with the CirclesBar in addBanners; the index is stored first
     * because both the page and title setters read it.
     */
    @Override
    public void onCircleSelected(int nPosition) {
        mCurPageIndex = nPosition;
        setCurPage();
        setCurTitle();
    }
}
