/*
 * Builds the convenience-services screen: a banner image sized from the screen width above a grid
 * of eight fixed service entries. The grid is built only when the response for action -10000
 * arrives. initData fills mBmBeanList, then BmServiceAdapter shows it in the grid. A tap reads the
 * bean back through the adapter and branches on its type: it opens an activity class, opens a web
 * page through IntentHelp, or opens PoiListActivity with a search keyword.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.AppUtils;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.ParkListActivity;
import com.e3s3.smarttourismjt.android.controller.PoiListActivity;
import com.e3s3.smarttourismjt.android.controller.TelephoneRechargingActivity;
import com.e3s3.smarttourismjt.android.controller.WeatherActivity;
import com.e3s3.smarttourismjt.android.model.bean.BmBean;
import com.e3s3.smarttourismjt.android.view.adapter.BmServiceAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.BmType;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 便民服务
 */
public class BmServiceView extends BaseMainView implements OnItemClickListener {

    /**
     * Banner image; initView resizes it to the full screen width and half that width as height.
     */
    @ViewInject(id = R.id.activity_bm_service_img)
    private ImageView mImg;
    @ViewInject(id = R.id.activity_bm_service_gridview)
    private GridView mGistView;

    /**
     * Built once by initData; onItemClick reads the beans back through mAdapter.getItem rather
     * than from this field.
     */
    private List<BmBean> mBmBeanList;
    private int mWindowWidth;
    private BmServiceAdapter mAdapter;

    public BmServiceView(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_bm_service;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
        // All setup is deferred to this action id; no other action is handled, and this view
        // issues no requests of its own.
        case -10000:
            initView();
            break;

        default:
            break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
        default:
            break;
        }
    }

    private void initView() {
        setTitleBarTitle("便民服务", true);

        // Integer arithmetic rounds down: a 1080 px screen gives a 540 x 1080 banner, and 1081 px
        // also gives a height of 540.
        mWindowWidth = AppUtils.getScreenWidth(mActivity);
        setLlParams(mImg, mWindowWidth * 1 / 2, mWindowWidth);
        // initData must run before the adapter is built, because mBmBeanList stays null until
        // then.
        initData();
        mAdapter = new BmServiceAdapter(mActivity, mBmBeanList);
        mGistView.setAdapter(mAdapter);
        mGistView.setOnItemClickListener(this);
    }

    /**
     * The order of the adds is the grid order. Each bean sets only the field its type needs: cls
     * for TO_ACTIVITY, url for TO_URL, poi for TO_MAP_POI, which is the only field onItemClick
     * reads for that type.
     */
    private void initData() {
        mBmBeanList = new ArrayList<BmBean>();
        BmBean entity1 = new BmBean();
        entity1.setName("天气");
        entity1.setContent("告诉您福州的天气");
        entity1.setType(BmType.TO_ACTIVITY);
        entity1.setCls(WeatherActivity.class);
        entity1.setResId(R.drawable.bm_tq);
        mBmBeanList.add(entity1);
        BmBean entity2 = new BmBean();
        entity2.setName("话费充值");
        entity2.setContent("方便快捷充值话费");
        entity2.setType(BmType.TO_ACTIVITY);
        entity2.setResId(R.drawable.bm_hf);
        entity2.setCls(TelephoneRechargingActivity.class);
        mBmBeanList.add(entity2);
        BmBean entity3 = new BmBean();
        entity3.setName("水费查询");
        entity3.setContent("查询您的水费账单");
        // The three bill queries differ only in the ms_type query parameter of the same address.
        entity3.setType(BmType.TO_URL);
        entity3.setResId(R.drawable.bm_sf);
        entity3.setUrl("http://bills.example/msWECServiceAction!toQueryWEC?ms_type=1001");
        mBmBeanList.add(entity3);
        BmBean entity4 = new BmBean();
        entity4.setName("电费查询");
        entity4.setContent("查询您的电费账单");
        entity4.setType(BmType.TO_URL);
        entity4.setResId(R.drawable.bm_df);
        entity4.setUrl("http://bills.example/msWECServiceAction!toQueryWEC?ms_type=2001");
        mBmBeanList.add(entity4);
        BmBean entity5 = new BmBean();
        entity5.setName("煤气费查询");
        entity5.setContent("查询您的煤气费账单");
        entity5.setType(BmType.TO_URL);
        entity5.setResId(R.drawable.bm_mqf);
        entity5.setUrl("http://bills.example/msWECServiceAction!toQueryWEC?ms_type=3001");
        mBmBeanList.add(entity5);
        BmBean entity6 = new BmBean();
        entity6.setName("自行车租赁点");
        entity6.setContent("租赁自行车的地方");
        // For TO_MAP_POI the poi keyword is the text later sent to PoiListActivity, here the same
        // as the display name.
        entity6.setType(BmType.TO_MAP_POI);
        entity6.setResId(R.drawable.bm_zxc);
        entity6.setPoi("自行车租赁点");
        mBmBeanList.add(entity6);
        BmBean entity7 = new BmBean();
        entity7.setName("停车场");
        entity7.setContent("查询附近停车场");
        entity7.setResId(R.drawable.bm_tcc);
        entity7.setType(BmType.TO_ACTIVITY);
        entity7.setCls(ParkListActivity.class);
        mBmBeanList.add(entity7);
        BmBean entity8 = new BmBean();
        entity8.setName("洗手间");
        entity8.setContent("查询附近洗手间");
        entity8.setType(BmType.TO_MAP_POI);
        entity8.setResId(R.drawable.bm_wc);
        entity8.setPoi("洗手间");
        mBmBeanList.add(entity8);
    }

    /**
     * 设置长宽
     * 
     * @param view
     * @param height
     * @param width
     */
    private void setLlParams(View view, int height, int width) {
        // The cast requires the view's parent to be a LinearLayout; any other parent's params
        // would throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A value of zero or less leaves that dimension as the layout file defined it.
        if (height > 0)
            params.height = height;
        if (width > 0)
            params.width = width;
        // Setting the params back makes the view lay itself out again with the new size.
        view.setLayoutParams(params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BmBean entity = mAdapter.getItem(position);
        switch (entity.getType()) {
        case BmType.TO_ACTIVITY:
            // Only cls is read here; toActivity comes from the base view.
            toActivity(entity.getCls());
            break;
        case BmType.TO_URL:
            // The bean's name and url go to the web page screen.
            IntentHelp.toJsPubActivity(mActivity, entity.getName(), entity.getUrl());
            break;
        case BmType.TO_MAP_POI:
            // The keyword travels under the extra key "poi_content".
            mActivity.startActivity(new Intent(mActivity, PoiListActivity.class).putExtra("poi_content",
                    entity.getPoi()));
            break;
        // Beans of any other type do nothing when tapped.
        default:
            break;
        }
    }

}
