/*
 * Shows the signed-in user's delivery addresses so that one can be picked and handed back to the
 * calling screen. On the framework's -10000 action it builds the pull-to-refresh list and then
 * requests GET_LIST_ADDRESS for the login user id. Each response replaces the contents of
 * mAddressBeanList, which the adapter reads from the same list object, so notifyDataSetChanged is
 * enough to redraw. Tapping a row returns that AddressBean as a RESULT_OK extra and finishes.
 * Pulling down fetches again, and the add label opens the management screen.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.AddressManagementActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;
import com.e3s3.smarttourismjt.android.model.request.GetListAddress;
import com.e3s3.smarttourismjt.android.view.adapter.AddressListAdapter;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 地址列表V层
 */
public class AddressListView extends BaseMainView implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    @ViewInject(id = R.id.prlv_address_list)
    private    PullToRefreshListView mPrlvCart;

    /**
     * Stays 1. It is handed to the list once in initView, and nothing here changes it.
     */
    private int              mCurPage = 1;
    /**
     * Created once in the constructor and passed by reference to the adapter in initView. It must
     * stay the same object, because the response only clears and refills it.
     */
    private List<AddressBean> mAddressBeanList;
    private AddressListAdapter mAdapter;
    @ViewInject(click = "onClick",id=R.id.activity_address_management_tv_add)
    private TextView mTvAdd;
    /**
     * Only handed on to the adapter's constructor. This view does not read it otherwise.
     */
    private String mAddressId;

    public AddressListView(AbsActivity activity, String addressId) {
        super(activity);
        mAddressId = addressId;
        mAddressBeanList = new ArrayList<>();
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_address_management;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        // -10000 builds the views before the first fetch, so mAdapter and mPrlvCart exist when the
        // response for action GET_LIST_ADDRESS arrives.
        switch (actionId) {
            case -10000:
                initView();
                getListAddress();
                break;

            case ActionIdConfig.GET_LIST_ADDRESS:
                // Gives the list the server's total count for its paging state.
                mPrlvCart.setmTotalNum(responseBean.getTotalNum());

                List<AddressBean> addressBeanList = (List<AddressBean>) responseBean.getResult();
                // The rows are replaced by what comes back; a null or empty result empties them.
                if (null != addressBeanList && !addressBeanList.isEmpty()) {
                    mAddressBeanList.clear();
                    mAddressBeanList.addAll(addressBeanList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAddressBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Runs on every response for action GET_LIST_ADDRESS, with or without rows, so the
                // pull indicator always stops.
                onRefreshComplete();
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {

        switch (actionId) {
            case ActionIdConfig.GET_LIST_ADDRESS:
                onRefreshComplete();
                // The indicator is stopped first, then the action id and error code go to the base
                // view's failure handling.
                callFailureAction(actionId, error.getCode());
                break;
        }
    }

    public void getListAddress() {
        GetListAddress request = new GetListAddress();
        // Needs a logged-in user, because the request is filtered by that user's id as creator.
        request.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
        viewAction(ActionIdConfig.GET_LIST_ADDRESS, request);
    }

    /**
     * 停止刷新
     */

    private void onRefreshComplete() {

        // A Handler built with no arguments posts to the current thread's Looper. The indicator
        // therefore stops DataConfig.POST_DELAY milliseconds later on the same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPrlvCart.onRefreshComplete();
            }

        }, DataConfig.POST_DELAY);
    }

    /**
     * 初始化控件
     */

    private void initView() {
        setTitleBarTitle("选择收货地址", true);
       mTvAdd.setText("管理收货地址");

        // Only pulling from the top is enabled, so only onPullDownToRefresh is reached; it fetches
        // the list again.
        mPrlvCart.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPrlvCart.setmCurPage(mCurPage);
        // Page 1 with size 1000 means one request is expected to cover the whole list, which is
        // why pull-up does nothing.
        mPrlvCart.setmPageSize(1000);
        mPrlvCart.setOnRefreshListener(this);

        // Receives the same list instance that response() refills.
        mAdapter = new AddressListAdapter(mAddressBeanList, mActivity,mAddressId);

        mPrlvCart.setAdapter(mAdapter);
        mPrlvCart.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the pull-to-refresh list's leading header row, so it is shifted by
        // one. For example, tapping the first address gives position 1, which is index 0. The bean
        // goes into the Intent under the key "AddressBean".
        mActivity.setResult(Activity.RESULT_OK,new Intent().putExtra("AddressBean",mAddressBeanList.get(position-1)));
        mActivity.finish();
    }
    // 刷新监听

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        getListAddress();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView, boolean isCanPullUp) {

    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.activity_address_management_tv_add:
                // Started without a request code, so this screen gets no result back from it.
                toActivity(AddressManagementActivity.class);
                break;
        }
    }
}
