/*
 * Shows one scenic spot's picture and description, taking the spot from ScenicAreaBiz when it is
 * found there and otherwise from the network. setScenicSpotId and setScenicSpotName must be called
 * before the framework's response with id -10000 runs initView, because initView reads both. A
 * network answer is accepted only when it holds exactly one spot. That spot is passed to
 * ScenicAreaBiz and then shown by refresh, the same method used for a spot found locally.
 */
package com.e3s3.smarttourismjt.android.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.DensityUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.biz.ScenicAreaBiz;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.model.request.GetScenicAreasList;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 类描述：景点详情页
 *
 */
public class ScenicSpotsDetailView extends BaseMainTopSuspendView implements OnRetryListener {
    @ViewInject(id = R.id.scenic_spots_detail_iv_pic)
    private ImageView mIvPic;
    @ViewInject(id = R.id.scenic_spots_detail_tv_content)
    private TextView mTvContent;

    private ScenicAreaBiz mScenicAreaBiz;

    // 景点Id
    private String mScenicSpotId;
    // 景点实体
    private ScenicAreaBean mScenicSpot;

    private String mScenicSpotName;
    /**
     * Picture size in pixels, computed once in initView and used both for the image view's layout
     * and for the sized image URL.
     */
    private int mPicWidth, mPicHeight;

    public ScenicSpotsDetailView(AbsActivity context) {
        super(context);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_scenic_spots_detail;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            case -10000:
                initView();
                break;
            case ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO:
                List<ScenicAreaBean> ss = (List<ScenicAreaBean>) responseBean.getResult();
                // Any count other than one, including a null or empty result, is treated as a
                // failure with code "07".
                if (null != ss && 1 == ss.size()) {
                    mScenicSpot = ss.get(0);
                    // The spot is passed to insertOrUpdate on the same ScenicAreaBiz that initView
                    // reads from, before it is displayed.
                    mScenicAreaBiz.insertOrUpdate(mScenicSpot);
                    refresh();
                } else {
                    callFailureAction(actionId, "07");
                }
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
            case ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO:
                callFailureAction(actionId, error.getCode());
                break;
        }
    }

    @Override
    public void onRetry(int actionId) {
        switch (actionId) {
            case ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO:
                getScenicSpot();
                break;
        }
    }

    public void setScenicSpotId(String spotId) {
        this.mScenicSpotId = spotId;
    }

    public void setScenicSpotName(String name) {
        this.mScenicSpotName = name;
    }

    private void initView() {
        mPicWidth = AppUtils.getScreenWidth(mActivity);
        // Height is the item height dimension plus 30dp converted to pixels; width is the full
        // screen width.
        mPicHeight = (int) getResources().getDimension(R.dimen.scenic_spots_item_height)
                + DensityUtil.dip2px(mActivity, 30.0F);
        ViewGroup.LayoutParams params = mIvPic.getLayoutParams();
        params.width = mPicWidth;
        params.height = mPicHeight;
        mIvPic.setLayoutParams(params);

        // The passed-in name is shown at once; refresh() later replaces it with the loaded spot's
        // own name.
        setTitleBarTitle(mScenicSpotName, true);

        mScenicAreaBiz = new ScenicAreaBiz();
        mScenicSpot = mScenicAreaBiz.getScenicById(mScenicSpotId);
        if (null != mScenicSpot) {
            refresh();
        } else {    // 从网络获取
            // The failure view is shown under id 8888 with code "0000" while the network request
            // runs.
            callFailureAction(8888, "0000");
            getScenicSpot();
        }
    }

    private void refresh() {
        setTitleBarTitle(mScenicSpot.getName());
        String thumbUrl = mScenicSpot.getLitImg();
        if (!TextUtils.isEmpty(thumbUrl)) {
            // The thumbnail URL is rewritten for the computed picture size before loading; an
            // empty URL leaves the image view as it is.
            thumbUrl = ImageHelp.getZCImgUrl(thumbUrl, mPicWidth, mPicHeight);
            ImageLoaderHelper.displayImage(mIvPic, thumbUrl);
        }
        String overView = mScenicSpot.getOverView();
        if (!TextUtils.isEmpty(overView)) {
            // HTML in the overview is converted to text and prefixed with two tabs; an empty
            // overview leaves the text view unchanged.
            mTvContent.setText("\t\t" + Html.fromHtml(overView));
        }
    }

    /**
     * 获取景点详情
     */
    private void getScenicSpot() {
        // A list request filtered by this scenic id is sent for a single page, and response
        // accepts it only when exactly one spot comes back.
        GetScenicAreasList request = new GetScenicAreasList();
        request.setCityID(DataConfig.CITY_ID);
        request.setPageIndex(DataConfig.PAGE_INDEX);
        request.setPageSize(DataConfig.PAGE_SIZE);
        request.setScenicId(mScenicSpotId);
        viewAction(ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO, request);
    }
}
