/*
 * Shows a list of buses handed in by the calling screen and returns the tapped one. The list is
 * shown only once the response for action -10000 arrives. A tap sends the row's position and
 * content back as the result and closes the screen.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.BusBean;
import com.e3s3.smarttourismjt.android.view.adapter.BusListAdapter;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 公交车列表
 */
public class BusListView extends BaseMainView implements OnItemClickListener {

    @ViewInject(id = R.id.activity_bus_list_listview)
    private ListView mListView;

    private BusListAdapter mAdapter;
    private List<BusBean> mBusBeanList;

    /**
     * The caller's list is stored by reference and later handed to the adapter unchanged.
     */
    public BusListView(AbsActivity activity, List<BusBean> busBeanList) {
        super(activity);
        this.mBusBeanList = busBeanList;
    }

    @Override
    protected int getMiddleLayoutId() {
        return R.layout.activity_bus_list;
    }

    @Override
    public void response(int actionId, ResponseBean responseBean) {
        switch (actionId) {
        // The adapter is built only on this action; before it, mAdapter is null.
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
        setTitleBarTitle("公交车列表", true);
        // The adapter takes the list first and the activity second.
        mAdapter = new BusListAdapter(mBusBeanList, mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns RESULT_OK with the tapped row index as "bus_index" and that row's content
        // as "bus_content", then closes.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("bus_index", position).putExtra(
                PubConfig.BUS_CONTENT, mAdapter.getItem(position).getContent()));
        // Finishing hands the result set just above back to the screen that started this one.
        mActivity.finish();
    }
}
