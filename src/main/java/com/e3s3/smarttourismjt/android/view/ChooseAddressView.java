/*
 * Destination search screen backed by the map SDK's suggestion and POI search. Each non-empty edit
 * of the text field asks for suggestions in the city stored under "city_name", defaulting to 福州市,
 * and the suggestion keys fill the list. A tapped suggestion is either returned directly as text
 * or, when mIsSearch is false, searched as a POI in that city. The first POI found comes back as a
 * PoiInfoBean. onDestroy releases both searchers and sets mIsStop, so late POI results are
 * ignored.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.PoiInfoBean;
import com.e3s3.smarttourismjt.android.view.adapter.AddressAdapter;
import com.e3s3.smarttourismjt.app.AppConfig;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 搜索目的地
 */
public class ChooseAddressView extends BaseMainView implements OnItemClickListener, OnGetPoiSearchResultListener,
        OnGetSuggestionResultListener {

    @ViewInject(id = R.id.activity_choose_address_edt_address)
    private EditText mEdtAddress;
    @ViewInject(id = R.id.activity_choose_address_listview)
    private ListView mListView;
    private AddressAdapter mAdapter;
    /**
     * Routed to onClick through the click attribute.
     */
    @ViewInject(id = R.id.activity_choose_address_img_btn_left, click = "onClick")
    private ImageButton mImgBtnLeft;

    /**
     * Both searchers are created in initView and stay null until then; onDestroy checks for null
     * because it may run first.
     */
    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    /**
     * Suggestion keys shown in the list; the adapter holds this same instance, so it is updated in
     * place.
     */
    private List<String> mList = new ArrayList<String>();
    /**
     * Fixed at construction: true returns the tapped text at once, false runs a POI search on it
     * first.
     */
    private boolean mIsSearch = false;
    /**
     * Each screen has its own flag. initView clears it and onDestroy sets it; while set, POI
     * results are dropped so a late answer does not finish or toast over a closed screen.
     */
    public boolean mIsStop = false;

    public ChooseAddressView(AbsActivity activity, boolean isSearch) {
        super(activity);
        this.mIsSearch = isSearch;
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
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
        mIsStop = false;
        hideTitleBar();
        // Listeners are attached before any request can be sent from the text watcher.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        mEdtAddress.requestFocus();

        mEdtAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request, so the last suggestions stay on screen.
                if (s.length() > 0) {
                    // One request per edit; results arrive in onGetSuggestionResult.
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString()).city(
                            AppConfig.getString("city_name", "福州市")));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAdapter = new AddressAdapter(mList, mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    public void onDestroy() {
        mIsStop = true;
        if (mPoiSearch != null) {
            // destroy releases each searcher; neither can be used afterwards.
            mPoiSearch.destroy();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps while there are no suggestions.
        if (!mList.isEmpty()) {
            String content = mList.get(position);
            if (mIsSearch) {
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("search_content", content));
                mActivity.finish();
            } else {
                // Asks for the first page; the answer arrives in onGetPoiResult.
                mPoiSearch.searchInCity(new PoiCitySearchOption().city(
                        AppConfig.getString("city_name", "福州市")).keyword(content).pageNum(0));
            }
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // A missing result keeps the current list unchanged.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        // The list is replaced, not merged, and suggestions whose key is null are skipped, so it
        // can hold fewer rows than the suggestions.
        mList.clear();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            if (info.key != null) {
                mList.add(info.key);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult arg0) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (mIsStop) {
            return;
        }
        if (poiResult == null) {
            ToastUtil.showToast(mActivity, "抱歉，未找到结果");
            return;
        }
        boolean isOk = false;
        // Only the first POI is used; an error code or an empty result falls through to the toast
        // below.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR && !poiResult.getAllPoi().isEmpty()) {
            isOk = true;
            PoiInfo mkinfo = poiResult.getAllPoi().get(0);
            PoiInfoBean poiInfoBean = new PoiInfoBean();
            poiInfoBean.setName(mkinfo.name);
            poiInfoBean.setCityName(mkinfo.city);
            // RESULT_OK with only the name and city filled in.
            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("poiInfoBean", poiInfoBean));
            mActivity.finish();
        }

        if (!isOk) {
            ToastUtil.showToast(mActivity, "抱歉，未找到结果");
        }
    }

    /**
     * The back button closes the screen without calling setResult, so the caller gets no data.
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.activity_choose_address_img_btn_left:
            mActivity.finish();
            break;
        default:
            break;
        }
    }
}
