/*
 * Fills a fragment's registration-notes layout from a LineDetailInfoBean: each text field with a
 * non-empty value is shown in its TextView, and each null or empty one hides its whole
 * LinearLayout row. Data arrives through setContent, which stores the bean and runs initView; a
 * response with action id -10002 runs initView again on the stored bean. The type id given to the
 * constructor decides whether the seller and honour rows are filled or always hidden. Tapping the
 * seller-phone row dials the stored bean's seller phone through AppUtils.turn2Call, so setContent
 * must have run before that row is tapped.
 */
package com.e3s3.smarttourismjt.android.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e3s3.framework.AbsFragment;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.LineDetailInfoBean;
import com.e3s3.smarttourismjt.android.view.fragment.BaseJtAbsFragmentView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 报名须知View
 * <p>
 * Project: SmartTourismJT
 */
public class LineJoinFragmentView extends BaseJtAbsFragmentView {
    /**
     * Set once in the constructor; the value 2 makes initView hide the seller and honour rows
     * without reading those fields.
     */
    private int mTypeId;
    @ViewInject(id = R.id.llyt_groups)
    private LinearLayout mLlytGroups;
    @ViewInject(id = R.id.tv_groups)
    TextView mTvGroups;
    @ViewInject(id = R.id.llyt_price)
    private LinearLayout mLlytPrice;
    @ViewInject(id = R.id.tv_price_detail)
    TextView mTvPrice;
    @ViewInject(id = R.id.llyt_seller)
    private LinearLayout mLlytSeller;
    @ViewInject(id = R.id.tv_seller)
    TextView mTvSeller;
    /**
     * The click attribute binds taps on this row to customClick by name, so the method name and
     * this string must stay in step.
     */
    @ViewInject(id = R.id.llyt_seller_tel, click = "customClick")
    private LinearLayout mLlytSellerTel;
    @ViewInject(id = R.id.tv_seller_tel)
    TextView mTvSellerTel;
    @ViewInject(id = R.id.llyt_attention)
    private LinearLayout mLlytAttention;
    @ViewInject(id = R.id.tv_attention_detail)
    TextView mTvAttention;
    @ViewInject(id = R.id.llyt_honor)
    private LinearLayout mLlytHonor;
    @ViewInject(id = R.id.tv_honor_detail)
    TextView mTvHonor;
    @ViewInject(id = R.id.llyt_cost)
    private LinearLayout mLlytCost;
    @ViewInject(id = R.id.tv_cost_detail)
    TextView mTvCost;
    /**
     * Null until setContent runs; while it is null, initView changes nothing and every row keeps
     * its layout default.
     */
    private LineDetailInfoBean mLineDetailInfoBean;

    public LineJoinFragmentView(AbsFragment absFragementBase, int typeid) {
        super(absFragementBase);
        mTypeId = typeid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_line_join;
    }

    /**
     * Rows are only ever hidden here, never made visible again, so once a field was empty a later
     * bean with that field filled still leaves the row GONE; the text views themselves are
     * overwritten on each call.
     */
    private void initView() {
        if (mLineDetailInfoBean != null) {
            String groups = mLineDetailInfoBean.getGroups();
            String price = mLineDetailInfoBean.getAdultPrice();
            String sellerTel = mLineDetailInfoBean.getSellerTel();
            String attention = mLineDetailInfoBean.getAttention();
            String cost = mLineDetailInfoBean.getCost();

            if (groups != null && !groups.equals("")) {
                mTvGroups.setText(groups);
            } else {
                mLlytGroups.setVisibility(View.GONE);
            }
            if (price != null && !price.equals("")) {
                mTvPrice.setText(price);
            } else {
                mLlytPrice.setVisibility(View.GONE);
            }
            if (sellerTel != null && !sellerTel.equals("")) {
                // The number is passed as the format argument of the seller_tel string resource,
                // so the shown text is that template with the number inserted.
                mTvSellerTel.setText(getResources().getString(R.string.seller_tel, sellerTel));
            } else {
                mLlytSellerTel.setVisibility(View.GONE);
            }
            if (attention != null && !attention.equals("")) {
                mTvAttention.setText(attention);
            } else {
                mLlytAttention.setVisibility(View.GONE);
            }
            if (cost != null && !cost.equals("")) {
                mTvCost.setText(cost);
            } else {
                mLlytCost.setVisibility(View.GONE);
            }

            // Type 2 skips reading seller and honour and hides both rows; any other type shows
            // each row when its field is non-empty, with the seller name also passed through a
            // string-resource template.
            if (mTypeId == 2) {
                mLlytSeller.setVisibility(View.GONE);
                mLlytHonor.setVisibility(View.GONE);
            } else {
                String seller = mLineDetailInfoBean.getSeller();
                String honor = mLineDetailInfoBean.getSellerHonour();

                if (seller != null && !seller.equals("")) {
                    mTvSeller.setText(getResources().getString(R.string.seller, seller));
                } else {
                    mLlytSeller.setVisibility(View.GONE);
                }
                if (honor != null && !honor.equals("")) {
                    mTvHonor.setText(honor);
                } else {
                    mLlytHonor.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public <T> void response(int actionId, ResponseBean<T> responseBean) {
        // Only -10002 is handled and every other action id is ignored; nothing is fetched here, so
        // the bean must already have been set by setContent.
        switch (actionId) {
            case -10002:
                initView();
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {

    }

    public void setContent(LineDetailInfoBean lineDetailInfoBean) {
        mLineDetailInfoBean = lineDetailInfoBean;
        initView();
    }

    /**
     * The phone is read from the bean at tap time, not from the displayed text.
     */
    public void customClick(View v) {
        switch (v.getId()) {
            case R.id.llyt_seller_tel:
                AppUtils.turn2Call(mActivity, mLineDetailInfoBean.getSellerTel());
                break;
        }
    }
}
