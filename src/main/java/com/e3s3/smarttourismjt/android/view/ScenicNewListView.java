/*
 * Shows a pull-up-to-load list of scenic areas for one fixed query and opens an area's details
 * when a row is tapped. When the framework calls response with id -10000, the list is built and
 * the first page is requested. getSuccess and getFail then handle each answer, both keyed on
 * mCurPage: page 1 means replace and any later page means append. The adapter is created on the
 * first non-empty page in initListView. Failures go through callFailureAction, and onRetry sends
 * the request again through getAllScenicAreas.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.model.request.GetScenicAreasList;
import com.e3s3.smarttourismjt.android.view.adapter.ScenicNewListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.ToTopWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * List of scenic areas for a fixed query (star 0, area 350102, no ordering), 16 per page under
 * action id GET_SCENIC_AREAS_LIST_INFO. Page 1 replaces the list; later pages append. mCurPage only
 * rises through pull-up and falls back on empty or failed pages.
 */
public class ScenicNewListView extends BaseMainTopSuspendView implements AdapterView.OnItemClickListener, OnRetryListener {

    @ViewInject(id = R.id.pullListView_scenic_new_list)
    private PullToRefreshListView mPullListView;
    private ListView mListView;
    /**
     * Created in the constructor and afterwards only cleared or appended to in place; onRetry uses
     * its emptiness to tell whether any page has loaded.
     */
    private List<ScenicAreaBean> mScenicAreaBeanList = null;

    private ScenicNewListAdapter mAdapter;

    private Handler mHandler;
    // 头部空视图
    private View mTopNullView;

    // 页号
    private int mCurPage = 1;

    // 返回顶部
    @ViewInject(id = R.id.scenic_new_list_to_top_widget, click = "onClick")
    private ToTopWidget mToTopWidget;

    public ScenicNewListView(AbsActivity activity) {
        super(activity);
        this.mScenicAreaBeanList = new ArrayList<ScenicAreaBean>();
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_scenic_new_list;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
            case -10000:
                initView();
                getAllScenicAreas();
                break;
            case ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO:
                getSuccess(responseBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
            case ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO:
                // getFail shows the cause as a toast and rolls the page back before the failure
                // view is shown with the error code.
                getFail(error.getCause());
                callFailureAction(actionId, error.getCode());
                break;
            default:
                break;
        }
    }

    private void getFail(String msg) {
        ToastUtil.showQuickToast(mActivity, msg);
        // Example: a pull-up asked for page 3 and failed, so mCurPage returns to 2; on page 1
        // there is nothing to step back to.
        if (mCurPage != 1) {
            //  如果是上拉刷新回调，将页面回到刷新前
            mCurPage--;
            mPullListView.setmCurPage(mCurPage);
        }
        mPullListView.onRefreshComplete();
    }

    private void initView() {
        setTitleBarTitle("景区推荐", true);
        mHandler = new Handler();
        setOnRetryListener(this);
        // The failure view is shown with code "0000" before the list exists; refresh() removes it
        // once a page has loaded.
        callFailureAction(ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO, "0000");

        // 初始化列表
        mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullListView.setmCurPage(mCurPage);
        mPullListView.setmPageSize(DataConfig.PAGE_SIZE);
        // Pull-up only moves forward; when the widget signals noMoreData, the page and the request
        // are left untouched.
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView, boolean noMoreData) {
                if (!noMoreData) {
                    mCurPage++;
                    mPullListView.setmCurPage(mCurPage);
                    getAllScenicAreas();
                }
            }
        });
        mListView = mPullListView.getRefreshableView();
        initHeadView();
    }

    private void initHeadView() {
        mTopNullView = LayoutInflater.from(mActivity).inflate(R.layout.layout_list_head_null_view, null);
        // This empty header is one of the leading rows that onItemClick skips before it indexes
        // the adapter.
        mListView.addHeaderView(mTopNullView);
    }

    private void getAllScenicAreas() {
        // The runnable reads mCurPage when it runs, so it requests the page set by onRefresh or
        // onRetry. Star, area and order values are fixed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GetScenicAreasList request = new GetScenicAreasList();
                request.setCityID(DataConfig.CITY_ID);
                request.setPageIndex(mCurPage);
                request.setPageSize(DataConfig.PAGE_SIZE);
                request.setIsFeature(0);
                request.setScenicStar(0);
                request.setScenicSpotAreaID(350102);
                request.setOrderBy("");
                viewAction(ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO, request);
            }
        }, DataConfig.POST_DELAY);
    }

    @Override
    public void onRetry(int actionId) {
        switch (actionId) {
            case ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO:
                // With rows shown, the failure was a later page: that page is asked for again.
                if (!mScenicAreaBeanList.isEmpty()) {
                    // Example: page 3 failed and getFail lowered mCurPage to 2; this raises it
                    // back to 3 before asking again.
                    mCurPage++;
                    mPullListView.setmCurPage(mCurPage);
                }
                getAllScenicAreas();
                break;
            default:
                break;
        }
    }

    private void getSuccess(ResponseBean responseBean) {
        mPullListView.setmTotalNum(responseBean.getTotalNum());
        List<ScenicAreaBean> scenicAreaBeanList = (List<ScenicAreaBean>) responseBean.getResult();
        if (scenicAreaBeanList != null && scenicAreaBeanList.size() > 0) {
            // Only page 1 clears earlier rows, so reloading page 1 replaces the list and any later
            // page appends to it.
            if (mCurPage == 1) {
                mScenicAreaBeanList.clear();
            }
            mScenicAreaBeanList.addAll(scenicAreaBeanList);
            initListView();
        } else {
            // An empty first page shows the failure view with code "07" and returns before
            // refresh(), so the failure view stays up.
            if (mCurPage == 1) {
                callFailureAction(ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO, "07");
                return;
            } else {
                // An empty later page steps back one page and tells the user there is no more
                // data; the rows already shown stay.
                mCurPage--;
                mPullListView.setmCurPage(mCurPage);
                ToastUtil.showQuickToast(mActivity, getResources().getString(R.string.none_more_data));
            }
        }
        refresh();
    }

    private void initListView() {
        // The adapter and its listeners are set up once; later pages hand the same list to
        // initData.
        if (mAdapter == null) {
            mAdapter = new ScenicNewListAdapter(mActivity, mScenicAreaBeanList);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // The back-to-top widget appears each time scrolling comes to rest.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        mToTopWidget.show();
                    }
                }

                @Override
                public void onScroll(AbsListView view,
                                     int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                }
            });
        } else {
            mAdapter.initData(mScenicAreaBeanList);
        }
    }

    private void refresh() {
        discallFailureAction();

        // onRefreshComplete is posted rather than called directly, and only while the widget is in
        // its refreshing state.
        if (mPullListView.isRefreshing()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPullListView.onRefreshComplete();
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the first two rows are header views
        if (position - 2 >= 0) {
            // With two header rows before the data, position 2 maps to adapter item 0.
            IntentHelp.toScenicAreaDetail(mActivity, mAdapter.getItem(position - 2).getScenicId());
        }
    }

    private void toTop() {
        // Forcing stack-from-bottom on and then off makes the list lay out again from its first
        // row; setting it to false alone changes nothing when it is already false.
        if (!mListView.isStackFromBottom()) {
            mListView.setStackFromBottom(true);
        }
        mListView.setStackFromBottom(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scenic_new_list_to_top_widget:
                toTop();
                break;
        }
    }

}
