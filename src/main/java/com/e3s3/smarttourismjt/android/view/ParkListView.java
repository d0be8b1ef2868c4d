/*
 * Shows parking lots in one list with three modes picked by a radio group: all lots, lots sorted
 * by distance from the user, and lots with spaces left. The first response (action -10000) wires
 * up views and fetches the list, and the park-info response fills mParkBeanListAll. The nearby and
 * free lists are built from it on demand and cached until refresh clears them. Nearby mode may
 * first request a location, then sorts a copy of the list on a background thread and hands the
 * result back through mHandler. mIsStop stops a late location callback from acting after
 * onDestroy.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.TrafficMapActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.ParkBean;
import com.e3s3.smarttourismjt.android.model.request.GetParkList;
import com.e3s3.smarttourismjt.android.view.adapter.ParkListAdapter;
import com.e3s3.smarttourismjt.app.AppConfig;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.location.test.baidu.BaiduLocationHelp;
import com.location.test.baidu.CustomBaiduLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 停车场列表
 */

public class ParkListView extends BaseMainView implements AdapterView.OnItemClickListener,
        OnRetryListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Its checked id decides which list is shown, both when a fresh park response arrives and when
     * the user switches mode.
     */
    @ViewInject(id = R.id.activity_park_list_rg_top)
    private RadioGroup mRgTop; //排序
    @ViewInject(id = R.id.activity_park_list_listview)
    private ListView mListView; //列表

    /**
     * Created once in initView and then only refilled through upDate, so the rows it shows belong
     * to whichever list was passed last.
     */
    private ParkListAdapter mAdapter;

    //终止标记，停车场列表耗时操作挂起的时，使其停止操作
    private boolean mIsStop = false; //软件退出停车场列表退出，此时停车场正在等待，再次进入，也在等待，记录状态，不一样操作旧的过程结果

    /**
     * Stays null until a location callback succeeds; toShowData and ParkComparator both depend on
     * it.
     */
    private LatLng mMyLatLng; //我所在的位置，百度地图位置

    public ParkListView(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_park_list;
    }

    @Override
    public void onRetry(int actionId) {
        switch (actionId) {
            case ActionIdConfig.V_PARK_INFO:
                getParkList();
                break;
            default:
                break;
        }
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            // initView must run before getParkList so the adapter and listeners exist when the
            // park response arrives.
            case -10000:
                initView();
                getParkList();
                break;
            case ActionIdConfig.V_PARK_INFO:
                // Replaces the whole list with the response table; the nearby and free lists are
                // not rebuilt here, so they are rebuilt only if refresh emptied them first.
                mParkBeanListAll = (List<ParkBean>) responseBean.getTable();
                switch (mRgTop.getCheckedRadioButtonId()) {
                    case R.id.activity_park_list_rb_all:
                        //全部停车场
                        mAdapter.upDate(mParkBeanListAll);
                        closeLoadingDialog();
                        break;

                    case R.id.activity_park_list_rb_nearby:
                        //附近停车场
                        if (!mParkBeanListNearby.isEmpty()) {
                            //有附近停车场
                            mAdapter.upDate(mParkBeanListNearby);
                            closeLoadingDialog();
                        } else {
                            // On both paths the loading dialog stays open until the sort posts its
                            // message or the location request fails.
                            if (mMyLatLng == null) {
                                //没有位置，先定位
                                startToLocation();
                            } else {
                                //有位置
                                toShowData();
                            }
                        }
                        break;

                    case R.id.activity_park_list_rb_free:
                        //空闲车位
                        getFreePark();
                        closeLoadingDialog();
                        break;
                }
                discallFailureAction(); //消除错误弹窗
                break;
            default:
                break;
        }
    }

    /**
     * The nearby list is a distance-sorted copy of the all list and the free list a filtered
     * subset; an empty derived list means it has not been built yet.
     */
    private List<ParkBean> mParkBeanListAll = new ArrayList<>();     //列表分三段排序，全部
    private List<ParkBean> mParkBeanListNearby = new ArrayList<>(); //列表分三段排序，附近（按起点排序）
    private List<ParkBean> mParkBeanListFree = new ArrayList<>();   //列表分三段排序，空闲车位


    //排序完成后刷新列表
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeLoadingDialog();
                            mAdapter.upDate(mParkBeanListNearby);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * 排序
     */
    private void sortDate() {
        showLoadingDialog("正在查询");
        //附近停车场是按距离排序的
        mParkBeanListNearby.clear();
        // The copy is filled on the calling thread before the worker starts, so the worker only
        // reorders it.
        mParkBeanListNearby.addAll(mParkBeanListAll);

        // Sorting runs off the UI thread because each comparison computes two map distances.
        Runnable runnable = new Runnable() {
            public void run() {
                Comparator comp = new ParkComparator();
                Collections.sort(mParkBeanListNearby, comp);
                mHandler.sendEmptyMessage(1);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Does nothing unless both a location and a non-empty park list are present.
     */
    private void toShowData() {
        //显示数据
        if (mMyLatLng != null && !mParkBeanListAll.isEmpty()) {
            sortDate();
        }
    }

    private void startToLocation() {
        // City name and code from a successful fix are saved to AppConfig as well as used for
        // sorting.
        BaiduLocationHelp.getLocation2Map(mActivity,
                new CustomBaiduLocation.OnGetLoactionResultListener() {
                    @Override
                    public void onSucessResult(BDLocation location) {
                        //访问业务逻辑时，activity是否关闭，或者这里不想要这个坐标，需停止或不执行后面业务逻辑
                        if (!mIsStop) {
                            // A null location is ignored, so the list and dialog are left as they
                            // were.
                            if (location != null) {
                                AppConfig.commitString("city_name", location.getCity());
                                AppConfig.commitString("city_code", location.getCityCode());
                                //百度经纬度
                                mMyLatLng = new LatLng(location.getLatitude(),
                                        location.getLongitude());
                                toShowData();
                            }
                        }
                    }

                    @Override
                    public void onFailureResult(String faiure) {
                        // Failure closes the dialog and shows the failure text as a toast.
                        closeLoadingDialog();
                        ToastUtil.showToast(mActivity, faiure);
                    }
                });
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
            case ActionIdConfig.V_PARK_INFO:
                closeLoadingDialog();
                callFailureAction(actionId, error.getCode());
                break;
        }
    }

    private void initView() {
        mIsStop = false;
        setTitleBarTitle("停车场列表", true);
        // Refresh empties all three lists first, so the nearby and free views are rebuilt from the
        // new data.
        showTitleRightImg(R.drawable.selector_title_btn_right_shuaxin, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDate();
                showLoadingDialog("正在查询");
                getParkList();
            }
        });
        setOnRetryListener(this);

        callFailureAction(ActionIdConfig.V_PARK_INFO, "0000");

        mAdapter = new ParkListAdapter(mParkBeanListAll, mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mRgTop.setOnCheckedChangeListener(this);
    }

    /**
     * 清空所有缓存数据
     */
    private void clearDate() {
        mParkBeanListAll.clear();
        mParkBeanListNearby.clear();
        mParkBeanListFree.clear();
    }


    /**
     * 获取停车场列表
     */
    public void getParkList() {
        GetParkList request = new GetParkList();
        viewAction(ActionIdConfig.V_PARK_INFO, request);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The item comes from the adapter, so the position matches whichever mode's list is on
        // screen.
        ParkBean parkBean = mAdapter.getItem(position);
        mActivity.startActivity(new Intent(mActivity, TrafficMapActivity.class)
                .putExtra("traffic_type", 6)
                .putExtra(PubConfig.LOCATION_lATITUDE, parkBean.getParkBLat())
                .putExtra(PubConfig.LOCATION_LONGITUDE, parkBean.getParkBLng())
                .putExtra(PubConfig.TITLE, parkBean.getParkName())
        );
    }

    /**
     * 按距离排序
     */
    public class ParkComparator implements Comparator {
        /**
         * Orders lots by straight-line distance from mMyLatLng. For example, lots 300 m and 1200 m
         * away give 300 − 1200 = −900, which maps to −1, so the nearer lot comes first.
         */
        @Override
        public int compare(Object o1, Object o2) {
            ParkBean c1 = (ParkBean) o1;
            ParkBean c2 = (ParkBean) o2;
            //返回两个经纬度的直线距离（百度方法）
            double distance = DistanceUtil.getDistance(mMyLatLng, new LatLng(c1.getParkBLat(),
                    c1.getParkBLng()))
                    - DistanceUtil.getDistance(mMyLatLng, new LatLng(c2.getParkBLat(),
                    c2.getParkBLng()));
            // Maps the sign of the double difference to −1, 0 or 1 instead of casting it, so a gap
            // of 0.4 m is not truncated to 0 and treated as equal.
            return distance > 0 ? 1 : distance < 0 ? -1 : 0;
        }
    }

    /**
     * Only raises the flag; initView sets it back to false when the view is set up again.
     */
    public void onDestroy() {
        mIsStop = true;
    }

    /**
     * 获取空闲停车场列表
     */
    private void getFreePark() {
        // Built only when empty, so later switches reuse the cached list until clearDate runs.
        if (mParkBeanListFree.isEmpty()) {
            // The nearby list is preferred so free lots keep their distance order; any nonzero
            // remain value counts as free.
            if (!mParkBeanListNearby.isEmpty()) {
                for (ParkBean parkBean : mParkBeanListNearby) {
                    //余位不为0的
                    if (parkBean.getParkRemain() != 0) {
                        mParkBeanListFree.add(parkBean);
                    }
                }
            } else if (!mParkBeanListAll.isEmpty()) {
                for (ParkBean parkBean : mParkBeanListAll) {
                    if (parkBean.getParkRemain() != 0) {
                        mParkBeanListFree.add(parkBean);
                    }
                }
            }
        }
        // If both source lists are empty, the adapter is given the empty free list.
        mAdapter.upDate(mParkBeanListFree);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity_park_list_rb_all:
                //全部停车场
                mAdapter.upDate(mParkBeanListAll);
                break;

            case R.id.activity_park_list_rb_nearby:
                //附近停车场
                if (!mParkBeanListNearby.isEmpty()) {
                    //有附近停车场
                    mAdapter.upDate(mParkBeanListNearby);
                } else {
                    //取停车场
                    showLoadingDialog("正在查询");
                    // Unlike the response path, this does not check for an existing location and
                    // always requests a new one.
                    startToLocation();
                }
                break;

            case R.id.activity_park_list_rb_free:
                //空闲车位
                getFreePark();
                break;
        }
    }
}
