/*
 * Shows a pull-to-refresh waterfall list of scenic areas that the user narrows by star level and
 * sorts through a filter bar. When the framework calls response with id -10000, the view is built
 * and the first page is requested. Every load goes through getAllScenicAreas, which reads the
 * shared filter fields and mCurPage only when its delayed runnable runs. Answers come back through
 * response and responseError, which either fill mScenicAreas and refresh the adapter or roll the
 * page number back. Filter changes and pull-down restart at page 1 in replace mode; pull-up adds
 * one page in append mode.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.FilterBean;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.model.request.GetScenicAreasList;
import com.e3s3.smarttourismjt.android.view.adapter.ScenicAreasListAdapter;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.config.OrderByConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.imp.OnViewReadyListener;
import com.e3s3.smarttourismjt.common.widget.FilterDialog;
import com.e3s3.smarttourismjt.common.widget.StFilterWidget;
import com.e3s3.smarttourismjt.common.widget.ToTopWidget;
import com.e3s3.smarttourismjt.common.widget.waterfallflow.PullToRefreshWaterfallFlow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Waterfall list of scenic areas with star and sort filters, loaded 16 per page under action id
 * GET_SCENIC_AREAS_LIST_INFO. mIsRefresh decides whether a response replaces the list or appends to
 * it.
 */
public class ScenicAreasListView extends BaseMainView implements
        PullToRefreshBase.OnRefreshListener2<MultiColumnListView>, OnRetryListener, View.OnClickListener {
    @ViewInject(id = R.id.all_scenic_areas_list_pull_water_fall_flow)
    private PullToRefreshWaterfallFlow mPullWaterFallFlow;
    @ViewInject(id = R.id.all_scenic_areas_list_llyt_filter)
    private LinearLayout mLlytFilter;
    @ViewInject(id = R.id.all_scenic_areas_list_to_top_widget, click = "onClick")
    private ToTopWidget mToTopWidget;

    private Handler mHandler;
    private StFilterWidget mFilterWidget;
    private MultiColumnListView mListView;
    private ScenicAreasListAdapter mAdapter;
    /**
     * Passed to the adapter in initView and afterwards only cleared or appended to in place, never
     * replaced by another list.
     */
    private ArrayList<ScenicAreaBean> mScenicAreas = new ArrayList<ScenicAreaBean>();

    // 筛选参数
    private int mAreaId, mStar;
    // 筛选星级
    private String[]  mStarTexts = new String[]{"全部", "5A", "4A", "3A", "其他"},
            mStarIds = new String[]{"", "3", "2", "1", "0"};
    /**
     * Built once in initView by pairing mStarTexts[i] with mStarIds[i]; the loop is bounded by the
     * text array, so the id array must be at least as long and in the same order.
     */
    private ArrayList<FilterBean> mStarFilters = new ArrayList<FilterBean>();
    // 结果排序
    private String[] mOrderByIds = new String[]{OrderByConfig.DEFAULT_CODE, OrderByConfig.LIKES_DESC_CODE,
            OrderByConfig.LIKES_ASC_CODE, OrderByConfig.STARS_DESC_CODE, OrderByConfig.STARS_ASC_CODE},
            mOrderByTexts = new String[]{OrderByConfig.DEFAULT_MSG, OrderByConfig.LIKES_DESC_MSG,
            OrderByConfig.LIKES_ASC_MSG, OrderByConfig.STARS_DESC_MSG, OrderByConfig.STARS_ASC_MSG};
    /**
     * Built in initView by pairing mOrderByTexts[i] with mOrderByIds[i]; the loop is bounded by
     * the text array, so the id array must be at least as long and in the same order.
     */
    private ArrayList<FilterBean> mOrderByFilters = new ArrayList<FilterBean>();
    /**
     * Stays empty until the user picks a sort option, and is sent as the request's orderBy value.
     */
    private String mOrderBy = "";
    // 页号
    private int mCurPage = 1;

    /**
     * True while a load should replace the list (first load, pull-down, filter change) and false
     * for a pull-up page that appends; response, responseError, getAllScenicAreas and refresh all
     * branch on it.
     */
    private boolean mIsRefresh = true;

    public ScenicAreasListView(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.fragment_all_scenic_areas_list;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        // Only id -10000 calls initView, so the view is built and the first page is requested on
        // that call alone.
        switch (actionId) {
            case -10000:
                initView();
                getAllScenicAreas();
                break;
            case ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO:
                // The total count is handed to the pull widget before the result is checked, so it
                // is updated even when the page is empty.
                mPullWaterFallFlow.setmTotalNum(responseBean.getTotalNum());
                List<ScenicAreaBean> ss = (List<ScenicAreaBean>) responseBean.getResult();
                if (ss != null && ss.size() > 0) {
                    // Replace mode clears the old rows only after a non-empty page has arrived, so
                    // an empty or failed refresh keeps the previous rows on screen.
                    if (mIsRefresh) {
                        mScenicAreas.clear();
                    }
                    mScenicAreas.addAll(ss);
                    refresh();
                } else {
                    // An empty appended page means the advanced page did not exist. For example,
                    // pulling from page 2 set mCurPage to 3; an empty answer sets it back to 2, so
                    // the next pull asks for page 3 again.
                    if (!mIsRefresh) {
                        mCurPage--;
                        mPullWaterFallFlow.setmCurPage(mCurPage);
                    }
                    mPullWaterFallFlow.onRefreshComplete();
                    // An empty result is reported with code "07" through the same failure path
                    // that network errors use.
                    callFailureAction(actionId, "07");
                }
                break;
        }
    }

    @Override
    public void responseError(int actionId, ErrorBean error) {
        switch (actionId) {
            case ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO:
                // Same rollback as for an empty appended page; a failed replacing load stays on
                // page 1.
                if (!mIsRefresh) {
                    mCurPage--;
                    mPullWaterFallFlow.setmCurPage(mCurPage);
                }
                mPullWaterFallFlow.onRefreshComplete();
                callFailureAction(actionId, error.getCode());
                break;
        }
    }

    @Override
    public void onRetry(int actionId) {
        switch (actionId) {
            case ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO:
                getAllScenicAreas();
                break;
        }
    }

    private void initView() {
        setTitleBarTitle("景区推荐", true);
        // The handler is created here, so getAllScenicAreas must not run before initView.
        mHandler = new Handler();
        mAdapter = new ScenicAreasListAdapter(mActivity, mScenicAreas);

        // 初始化筛选
        //星级
        int starsSize = mStarTexts.length;
        for (int i = 0; i < starsSize; i++) {
            FilterBean fb = new FilterBean();
            fb.setId(mStarIds[i]);
            fb.setFilter(mStarTexts[i]);
            mStarFilters.add(fb);
        }
        // 结果排序
        int orderBysSize = mOrderByTexts.length;
        for (int i = 0; i < orderBysSize; i++) {
            FilterBean fb = new FilterBean();
            fb.setId(mOrderByIds[i]);
            fb.setFilter(mOrderByTexts[i]);
            mOrderByFilters.add(fb);
        }
        mFilterWidget = new StFilterWidget(mActivity);
        // The filter listener is registered inside the ready callback, so no filter choice is
        // handled before the widget has reported ready and been added to mLlytFilter.
        mFilterWidget.setOnViewReadyListener(new OnViewReadyListener() {
            @Override
            public void onViewReady() {
                mLlytFilter.addView(mFilterWidget, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Index 0 holds the star options and index 2 the sort options; getSelected in
                // onFilter returns the tag index, and the switch below must use the same indices.
                mFilterWidget.setFiltersAt(0, mStarFilters);
                mFilterWidget.setFiltersAt(2, mOrderByFilters);
                mFilterWidget.setOnFilterListener(new FilterDialog.OnFilterListener() {
                    @Override
                    public void onFilter(FilterDialog filterDialog, Object filterData) {
                        int selected = mFilterWidget.getSelected();
                        FilterBean fb = (FilterBean) filterData;
                        // The chosen option's text replaces that tag's label before the value is
                        // applied.
                        mFilterWidget.setTagTextAt(selected, fb.getFilter());
                        switch (selected) {
                            case 0:
                                // 星级
                                try {
                                    // The "全部" option has an empty id, which maps to star 0
                                    // without parsing; "5A" has id "3" and gives mStar 3. If
                                    // parsing throws, mStar keeps its previous value.
                                    mStar = StringUtil.isEmpty(fb.getId()) ? 0 : Integer.parseInt(fb.getId());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                // 行政区域
                                try {
                                    // A non-numeric id leaves mAreaId unchanged; this view sets no
                                    // options at index 1.
                                    mAreaId = Integer.parseInt(fb.getId());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                // 结果排序
                                mOrderBy = fb.getId();
                                break;
                        }
                        // Any filter change restarts at page 1 in replace mode, so rows for the
                        // new criteria are not mixed with rows for the old ones.
                        mIsRefresh = true;
                        mCurPage = 1;
                        mPullWaterFallFlow.setmCurPage(mCurPage);
                        getAllScenicAreas();
                    }
                });
            }
        });

        // 初始化列表
        mPullWaterFallFlow.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The widget is kept in step with mCurPage and the page size here and on every later page
        // change.
        mPullWaterFallFlow.setOnRefreshListener(this);
        mPullWaterFallFlow.setmCurPage(1);
        mPullWaterFallFlow.setmPageSize(DataConfig.PAGE_SIZE);
        mListView = mPullWaterFallFlow.getRefreshableView();
        mListView.setAdapter(mAdapter);
        // A transparent selector hides the pressed highlight on items.
        mListView.setSelector(getResources().getDrawable(R.color.transparent));
        mListView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLA_AdapterView<?> parent, View view,
                                    int position, long id) {

            }
        });
        mListView.setOnScrollListener(new PLA_AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
                // 0: scrolling has stopped
                if (scrollState == 0) {
                    mToTopWidget.show();
                }
            }

            @Override
            public void onScroll(PLA_AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        // Retry requests from the failure view come back to onRetry.
        setOnRetryListener(this);

        // The failure view is shown for this action with code "0000" right after setup. It stays
        // until refresh() calls discallFailureAction after the first non-empty page.
        callFailureAction(ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO, "0000");
    }

    private void getAllScenicAreas() {
        // The request is built inside the delayed runnable, so it uses the page, star, area and
        // order values current when it runs, not when it was posted; two quick calls post two
        // requests.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GetScenicAreasList request = new GetScenicAreasList();
                request.setCityID(DataConfig.CITY_ID);
                request.setPageIndex(mCurPage);
                request.setPageSize(DataConfig.PAGE_SIZE);
                request.setIsFeature(0);
                request.setScenicStar(mStar);
                request.setScenicSpotAreaID(mAreaId);
                request.setOrderBy(mOrderBy);
                // Only replacing loads call delCache on the request; appended pages skip it.
                if (mIsRefresh) {
                    request.delCache();
                }
                viewAction(ActionIdConfig.GET_SCENIC_AREAS_LIST_INFO, request);
            }
        }, DataConfig.POST_DELAY);
    }

    /**
     * 刷新列表
     */
    private void refresh() {
        // Reached only after rows were added. In replace mode the list also jumps back to its
        // first row, so new results start at the top.
        mAdapter.notifyDataSetChanged();
        if (mIsRefresh) {
            toTop();
        }
        mPullWaterFallFlow.onRefreshComplete();
        discallFailureAction();
    }

    private void toTop() {
        // setStackFromBottom does nothing when the value is unchanged, so it is forced to true
        // first; switching it back to false makes the list lay out again from the top.
        if (!mListView.isStackFromBottom()) {
            mListView.setStackFromBottom(true);
        }
        mListView.setStackFromBottom(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_scenic_areas_list_to_top_widget:
                toTop();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<MultiColumnListView> refreshView) {
        // Pull-down restarts at page 1 in replace mode, the same reset that a filter change makes.
        mIsRefresh = true;
        mCurPage = 1;
        mPullWaterFallFlow.setmCurPage(mCurPage);
        getAllScenicAreas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<MultiColumnListView> refreshView, boolean noMoreData) {
        // When the widget reports no more data, nothing is requested and mCurPage stays put;
        // otherwise the next page is fetched and appended.
        if (!noMoreData) {
            mIsRefresh = false;
            mCurPage++;
            mPullWaterFallFlow.setmCurPage(mCurPage);
            getAllScenicAreas();
        }
    }
}
