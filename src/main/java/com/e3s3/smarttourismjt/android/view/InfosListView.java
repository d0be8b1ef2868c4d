/*
 * Shows a paged, pull-to-refresh list of information news items for the configured city and opens
 * a detail screen when an item is tapped. The -10000 response sets up the views and requests page
 * 1. After that, pulling down resets to page 1 and pulling up advances the page, and both go
 * through getInfosList. Results arrive in response or responseError, which replace or extend
 * mInfos depending on isRefresh, or step the page counter back after a failed load-more. isRefresh
 * and mCurPage are shared by all these callbacks and must be set before getInfosList, because the
 * delayed request reads them only when it runs.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.KnownCityActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.NewsListBean;
import com.e3s3.smarttourismjt.android.model.request.GetNewsList;
import com.e3s3.smarttourismjt.android.view.adapter.InfosListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.config.NewsTypeConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 资讯列表
 */
public class InfosListView extends BaseMainView implements PullToRefreshBase.OnRefreshListener2<ListView>, OnRetryListener {

    public InfosListView(AbsActivity activity) {
        super(activity);
    }

    @ViewInject(id = R.id.infos_list_pull_list_view)
    private PullToRefreshListView mPullToRefreshListView;

    private ListView mListView;
    private InfosListAdapter mAdapter;
    /**
     * The same list object is handed to InfosListAdapter in initView. response clears or appends
     * to it and then calls refresh, which notifies the adapter.
     */
    private List<NewsListBean> mInfos = new ArrayList<>();

    /**
     * 获取数据回调
     *
     * @param actionId
     * @param responseBean
     */
    @Override
    public void response(int actionId, ResponseBean responseBean) {
        // First call: the views must exist and mHandler must be created before getInfosList posts
        // to it, so initView runs first.
        switch (actionId) {
            case -10000:
                initView();
                getInfosList();
                break;
            case ActionIdConfig.GET_NEWS_LIST_INFO:
                mPullToRefreshListView.setmTotalNum(responseBean.getTotalNum());
                List<NewsListBean> newsListBeans = (List<NewsListBean>) responseBean.getResult();
                // A null or empty page is handled like an error. For a load-more the page counter
                // is stepped back, so the next pull-up asks for the same page again; for example,
                // pulling up from page 2 to 3 and getting nothing returns mCurPage to 2.
                if (newsListBeans != null && newsListBeans.size() > 0) {
                    // Old items are dropped only once new ones have arrived, so an empty or failed
                    // refresh leaves the previous list on screen.
                    if (isRefresh) {
                        this.mInfos.clear();
                    }
                    this.mInfos.addAll(newsListBeans);
                    refresh();
                } else {
                    if (!isRefresh) {
                        mCurPage--;
                        mPullToRefreshListView.setmCurPage(mCurPage);
                    }
                    mPullToRefreshListView.onRefreshComplete();
                    callFailureAction(actionId, "07");
                }
                break;
        }
    }

    /**
     * 获取数据失败回调
     *
     * @param actionId
     * @param errorBean
     */
    @Override
    public void responseError(int actionId, ErrorBean errorBean) {
        switch (actionId) {
            case ActionIdConfig.GET_NEWS_LIST_INFO:
                // Same rollback as for an empty page; a pull-down refresh stays on page 1 and
                // needs none.
                if (!isRefresh) {
                    mCurPage--;
                    mPullToRefreshListView.setmCurPage(mCurPage);
                }
                mPullToRefreshListView.onRefreshComplete();
                callFailureAction(actionId, errorBean.getCode());
                break;
        }
    }

    @Override
    public void onRetry(int actionId) {
        switch (actionId) {
            case ActionIdConfig.GET_NEWS_LIST_INFO:
                // A failed later page is asked for again, not the last one shown.
                if (!isRefresh) {
                    mCurPage++;
                    mPullToRefreshListView.setmCurPage(mCurPage);
                }
                getInfosList();
                break;
        }
    }

    /**
     * Called once from the -10000 response. It configures pulling in both directions, item clicks
     * and the adapter, then calls callFailureAction with code "0000"; refresh calls
     * discallFailureAction once the first data arrives.
     */
    private void initView() {
        setTitleBarTitle("资讯", true);
        mHandler = new Handler();
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(this);
        // The list view keeps its own copy of the page number and size, so every change to
        // mCurPage in this class is followed by setmCurPage.
        mPullToRefreshListView.setmCurPage(mCurPage);
        mPullToRefreshListView.setmPageSize(DataConfig.PAGE_SIZE);

        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setDivider(getResources().getDrawable(R.drawable.bg_solid_line));
        mListView.setSelector(getResources().getDrawable(R.drawable.selector_news_listitem));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull-to-refresh header occupies position 0
                String infoUrl = "http://www.news.example/WapNews.aspx?id=" + mInfos.get(position - 1).getId();
                IntentHelp.toInfoDetail(mActivity, infoUrl);
            }
        });
        mAdapter = new InfosListAdapter(mActivity, mInfos);
        mListView.setAdapter(mAdapter);
        setOnRetryListener(this);
        callFailureAction(ActionIdConfig.GET_NEWS_LIST_INFO, "0000");
    }

    private Handler mHandler;

    /**
     * true means the next response replaces mInfos and the request calls delCache; false means the
     * response is appended as a further page. It starts true so the first load replaces.
     */
    private boolean isRefresh = true;
    /**
     * Page index sent as pageIndex, starting at 1 and reset to 1 by every pull-down.
     */
    private int mCurPage = 1;

    /**
     * Posts the request on mHandler after DataConfig.POST_DELAY. mCurPage and isRefresh are read
     * when the task runs, not when it is posted.
     */
    private void getInfosList() {
        mHandler.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     GetNewsList request = new GetNewsList();
                                     request.setCityId(DataConfig.CITY_ID);
                                     request.setPageIndex(mCurPage);
                                     request.setPageSize(DataConfig.PAGE_SIZE);
                                     request.setNewsType(NewsTypeConfig.INFORMATION);
                                     request.setPlatformType(2);
                                     // Only a refresh calls delCache before sending; load-more
                                     // requests skip that call.
                                     if (isRefresh) {
                                         request.delCache();
                                     }
                                     // The result comes back through response or responseError
                                     // under GET_NEWS_LIST_INFO.
                                     viewAction(ActionIdConfig.GET_NEWS_LIST_INFO, request);
                                 }
                             }
                , DataConfig.POST_DELAY
        );
    }

    /**
     * Called only after mInfos has changed: it clears the failure state, redraws the rows from
     * mInfos and ends the pull animation.
     */
    private void refresh() {
        discallFailureAction();
        mAdapter.notifyDataSetChanged();
        mPullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = true;
        mCurPage = 1;
        mPullToRefreshListView.setmCurPage(mCurPage);
        getInfosList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView, boolean isMaxium) {
        // When isMaxium is set nothing is requested. Otherwise the page is advanced before
        // getInfosList, so the delayed request carries the new index, for example 2 becomes 3.
        if (!isMaxium) {
            isRefresh = false;
            mCurPage++;
            mPullToRefreshListView.setmCurPage(mCurPage);
            getInfosList();
        }
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.fragment_infos_list;
    }

    @ViewInject(id = R.id.infos_list_ll_known_city, click = "onClick")
    private LinearLayout mLlKnownCity;

    /**
     * Bound through the click attribute of the ViewInject annotation on mLlKnownCity; that view
     * opens KnownCityActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.infos_list_ll_known_city:
                toActivity(KnownCityActivity.class);
                break;
        }
    }

}
