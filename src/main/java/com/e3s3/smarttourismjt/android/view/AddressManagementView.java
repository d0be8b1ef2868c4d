/*
 * Lets the signed-in user view, add and edit delivery addresses. The list is fetched with
 * GET_LIST_ADDRESS and shown the same way as in the selection screen. Tapping a row opens the edit
 * screen with that address id, and the add label opens the new-address screen. Both are started
 * for a result under REQUESTCODE_ADD_NEW_ADDRESS, so a RESULT_OK return refetches the list.
 * onRetry runs the same fetch again when the retry hook is called for GET_LIST_ADDRESS.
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
import com.e3s3.smarttourismjt.android.controller.AddNewAddressActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;
import com.e3s3.smarttourismjt.android.model.request.GetListAddress;
import com.e3s3.smarttourismjt.android.view.adapter.AddressListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 地址管理V层
 */
public class AddressManagementView extends BaseMainView implements OnRetryListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    @ViewInject(id = R.id.prlv_address_list)
    private PullToRefreshListView mPrlvCart;

    /**
     * Stays 1. It is passed to the list once in initView and not changed afterwards.
     */
    private int              mCurPage = 1;
    /**
     * Shared by reference with the adapter. response() clears and refills it in place and never
     * replaces it.
     */
    private List<AddressBean> mAddressBeanList;
    private AddressListAdapter mAdapter;
    @ViewInject(click = "onClick",id=R.id.activity_address_management_tv_add)
    private TextView mTvAdd;

    public AddressManagementView(AbsActivity activity) {
        super(activity);
        mAddressBeanList = new ArrayList<>();
    }
    @Override
    public void onRetry(int actionId) {
        switch (actionId) {

            case ActionIdConfig.GET_LIST_ADDRESS:
                getListAddress();
                break;
        }
    }
    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_address_management;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            case -10000:
                initView();
                getListAddress();
                break;

            // Handled the same way as in the selection list. Action GET_LIST_ADDRESS pairs this
            // response with getListAddress, responseError and onRetry.
            case ActionIdConfig.GET_LIST_ADDRESS:
                // Gives the list the server's total count for its paging state.
                mPrlvCart.setmTotalNum(responseBean.getTotalNum());

                List<AddressBean> addressBeanList = (List<AddressBean>) responseBean.getResult();
                // A null or empty result empties the rows.
                if (null != addressBeanList && !addressBeanList.isEmpty()) {
                    mAddressBeanList.clear();
                    mAddressBeanList.addAll(addressBeanList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAddressBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                onRefreshComplete();
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {

        switch (actionId) {
            case ActionIdConfig.GET_LIST_ADDRESS:
                onRefreshComplete();
                // The indicator is stopped before the action id and error code go to the base
                // view's failure handling.
                callFailureAction(actionId, error.getCode());
                break;
        }
    }

    public void getListAddress() {
        GetListAddress request = new GetListAddress();
        // The request is filtered by the logged-in user's id, so a login must exist.
        request.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
        viewAction(ActionIdConfig.GET_LIST_ADDRESS, request);
    }

    /**
     * 停止刷新
     */

    private void onRefreshComplete() {

        // Posted to the current thread's Looper, so the list's indicator stops
        // DataConfig.POST_DELAY milliseconds later.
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
        setTitleBarTitle("收货地址管理", true);
       mTvAdd.setText("新增收货地址");

        mPrlvCart.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPrlvCart.setmCurPage(mCurPage);
        // Page 1 with size 1000 loads everything in one request, and pull-up is left empty.
        mPrlvCart.setmPageSize(1000);
        mPrlvCart.setOnRefreshListener(this);

        // Built without an address id, unlike in the selection screen.
        mAdapter = new AddressListAdapter(mAddressBeanList, mActivity);

        mPrlvCart.setAdapter(mAdapter);
        mPrlvCart.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position includes the list's leading header row, so it is shifted by one. For
        // example, position 3 gives the third address, at index 2.
        AddressBean addressBean = mAdapter.getItem(position - 1);
        // Editing uses the same request code REQUESTCODE_ADD_NEW_ADDRESS as adding, so both paths
        // refetch the list on RESULT_OK.
        IntentHelp.toAddNewAddressActivity(mActivity,addressBean.getAddressId(),RequestcodeCofig.REQUESTCODE_ADD_NEW_ADDRESS);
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
                // A saved new address comes back as RESULT_OK under REQUESTCODE_ADD_NEW_ADDRESS and
                // triggers a refetch below.
                toActivityForResult(AddNewAddressActivity.class,RequestcodeCofig.REQUESTCODE_ADD_NEW_ADDRESS);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the base view handle the result first. Only RESULT_OK under
        // REQUESTCODE_ADD_NEW_ADDRESS leads to a refetch here, and other results leave the list as
        // it is.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case RequestcodeCofig.REQUESTCODE_ADD_NEW_ADDRESS:
                    getListAddress();
                    break;
            }
        }

    }
}
