/*
 * Lets the user pick a province, city and district in three steps from one region table that is
 * fetched once. The response to GET_DAF_DATA appends every row to mRegionBeanListAll.
 * setList2DataId then copies into mRegionBeanList the rows whose parent id matches the current
 * level. mType tracks the level: each row tap stores a name and data id and moves one level down.
 * Tapping a header label moves back up. Fetch failures go through callFailureAction, and onRetry
 * sends the request again.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionBean;
import com.e3s3.smarttourismjt.android.model.request.GetDafData;
import com.e3s3.smarttourismjt.android.view.adapter.RegionAdapter;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 选择省市区地址
 */
public class ChooseAddress123View extends BaseMainView implements OnRetryListener, OnItemClickListener,
        View.OnClickListener {

    /**
     * The label text also serves as state: onClick compares it with the placeholder to tell
     * whether a choice was made at that level.
     */
    @ViewInject(id = R.id.activity_choose_address_tv_address1, click = "onClick")
    private TextView mTvAddress1;
    @ViewInject(id = R.id.activity_choose_address_tv_address2, click = "onClick")
    private TextView mTvAddress2;
    @ViewInject(id = R.id.activity_choose_address_tv_address3, click = "onClick")
    private TextView mTvAddress3;

    @ViewInject(id = R.id.activity_choose_address_listview)
    private ListView mListView;
    private RegionAdapter mAdapter;
    /**
     * Created in initView and kept hidden until a district is chosen.
     */
    private Button mBtnSubmit;

    /**
     * 当前地址类型 0-省 1-市 2-区
     */
    private int mType = 0;
    /**
     * 已选省份名称
     */
    private String mContent1 = "";

    /**
     * City name plus separator; mContent3 gets no separator, so the joined content ends with the
     * district name.
     */
    private String mContent2 = "";
    private String mContent3 = "";

    /**
     * Data id of the chosen province, used as the parent id that lists its cities, both after a
     * tap and when the city label is reset.
     */
    private int mAddress1 = 0;
    /**
     * Data id of the chosen city, used the same way for districts.
     */
    private int mAddress2 = 0;
    /**
     * Set only when a district is tapped; returned as the extra "autoId".
     */
    private int mAutoId = 0;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<RegionBean> mRegionBeanList = new ArrayList<RegionBean>();
    /**
     * Rows are appended to the full table, never replaced; every level is filtered from it.
     */
    private List<RegionBean> mRegionBeanListAll = new ArrayList<RegionBean>();

    public ChooseAddress123View(AbsActivity activity) {
        super(activity);
    }

    @Override
    public void onRetry(int actionId) {
        // Only the region fetch is retried; other action ids are ignored.
        switch (actionId) {
        case ActionIdConfig.GET_DAF_DATA:
            getDafData();
            break;

        default:
            break;
        }
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_choose_address123;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
        case -10000:
            // initView must come first: the adapter and retry listener have to exist before the
            // response for action GET_DAF_DATA arrives.
            initView();
            // The region table is requested as soon as the view exists.
            getDafData();
            break;
        case ActionIdConfig.GET_DAF_DATA:
            // Unchecked cast: the request result is taken to be a list of RegionBean.
            List<RegionBean> list = (List<RegionBean>) responseBean.getResult();
            if (null != list && !list.isEmpty()) {
                mRegionBeanListAll.addAll(list);
                // mType is 0 on first load, so only rows with parent id 0 are shown at first.
                setList2DataId(mType);
                // discallFailureAction is the counterpart of the callFailureAction made in
                // initView and runs only once rows have arrived.
                discallFailureAction();
            } else {
                // A null or empty list takes the same failure path, with code "07", so the retry
                // listener can fetch again.
                callFailureAction(actionId, "07");
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
        case ActionIdConfig.GET_DAF_DATA:
            // Server errors pass their own code to the same failure path.
            callFailureAction(actionId, error.getCode());
            break;
        default:
            break;
        }
    }

    /**
     * 省市县数据
     */
    public void getDafData() {
        GetDafData request = new GetDafData();
        // The answer returns under the same action id through response or responseError.
        viewAction(ActionIdConfig.GET_DAF_DATA, request);
    }

    private void initView() {
        setTitleBarTitle("收货地址管理", true);
        mBtnSubmit = showTitleRightBtn("完成", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Content joins the three names with the separators added on selection, e.g.
                // "A&nbsp;&nbsp;B&nbsp;&nbsp;C".
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("autoId", mAutoId).putExtra(
                        "content", mContent1 + mContent2 + mContent3));
                mActivity.finish();
            }
        });
        // Hidden until a district is chosen.
        mBtnSubmit.setVisibility(View.GONE);
        setOnRetryListener(this);
        // callFailureAction runs with code "0000" before any data arrives; a later successful
        // response calls discallFailureAction.
        callFailureAction(ActionIdConfig.GET_DAF_DATA, "0000");
        mAdapter = new RegionAdapter(mRegionBeanList, mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 按父id刷新
     * 
     * @param parentId
     */
    private void setList2DataId(int parentId) {
        // Colours follow mType, so callers set mType before calling.
        setTvColor();
        mRegionBeanList.clear();
        // Linear scan of the whole table: after picking a province with data id 35, every row
        // whose parent id is 35 is listed.
        for (RegionBean entity : mRegionBeanListAll) {
            if (parentId == entity.getParentId()) {
                mRegionBeanList.add(entity);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新标题颜色
     */
    private void setTvColor() {
        // The current level's label gets the highlight colour and the others turn black; values
        // outside 0 to 2 leave colours as they are.
        switch (mType) {
        case 0:
            mTvAddress1.setTextColor(getResources().getColor(R.color.shopping_cart_title_check));
            mTvAddress2.setTextColor(Color.BLACK);
            mTvAddress3.setTextColor(Color.BLACK);
            break;
        case 1:
            mTvAddress1.setTextColor(Color.BLACK);
            mTvAddress2.setTextColor(getResources().getColor(R.color.shopping_cart_title_check));
            mTvAddress3.setTextColor(Color.BLACK);
            break;
        case 2:
            mTvAddress1.setTextColor(Color.BLACK);
            mTvAddress2.setTextColor(Color.BLACK);
            mTvAddress3.setTextColor(getResources().getColor(R.color.shopping_cart_title_check));
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RegionBean regionEntity = mAdapter.getItem(position);
        // Each tap moves down one level; at level 2 further taps only replace the district without
        // moving on.
        if (mType == 0) {
            mType = 1;
            mContent1 = regionEntity.getName();
            mTvAddress1.setText(mContent1);
            // The separator is added after the label text is set, so the label shows the plain
            // name while the stored content keeps the separator.
            mContent1 = mContent1 + "&nbsp;&nbsp;";
            mAddress1 = regionEntity.getDataId();
            setList2DataId(mAddress1);
        } else if (mType == 1) {
            mType = 2;
            mContent2 = regionEntity.getName();
            mTvAddress2.setText(mContent2);
            mContent2 = mContent2 + "&nbsp;&nbsp;";
            mAddress2 = regionEntity.getDataId();
            setList2DataId(mAddress2);
        } else if (mType == 2) {
            mContent3 = regionEntity.getName();
            mTvAddress3.setText(mContent3);
            mBtnSubmit.setVisibility(View.VISIBLE);
            // A district pick shows the 完成 button and records the id that is returned.
            mAutoId = regionEntity.getDataId();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.activity_choose_address_tv_address1:
            // A label still showing its placeholder means nothing was chosen at that level, so
            // tapping it does nothing.
            if (!"-请选择省份-".equals(mTvAddress1.getText().toString().trim())) {
                mTvAddress1.setText("-请选择省份-");
                mTvAddress2.setText("-请选择市-");
                mTvAddress3.setText("-请选择区-");
                mType = 0;
                mContent1 = "";
                mContent2 = "";
                mContent3 = "";
                // Back to level 0, listing rows with parent id 0 again.
                setList2DataId(mType);
                mBtnSubmit.setVisibility(View.GONE);
            }
            break;
        case R.id.activity_choose_address_tv_address2:
            if (!"-请选择市-".equals(mTvAddress2.getText().toString().trim())) {
                mTvAddress2.setText("-请选择市-");
                mTvAddress3.setText("-请选择区-");
                mType = 1;
                mContent2 = "";
                mContent3 = "";
                // The stored province id lists its cities again without refetching.
                setList2DataId(mAddress1);
                mBtnSubmit.setVisibility(View.GONE);
            }
            break;
        case R.id.activity_choose_address_tv_address3:
            if (!"-请选择区-".equals(mTvAddress3.getText().toString().trim())) {
                mTvAddress3.setText("-请选择区-");
                mType = 2;
                mContent3 = "";
                // The stored city id lists its districts again.
                setList2DataId(mAddress2);
                mBtnSubmit.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }
    }
}
