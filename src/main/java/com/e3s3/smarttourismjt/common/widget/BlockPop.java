/*
 * Popup that lists RegionalBean items through a BlockAdapter; when a row is tapped it passes the
 * click to the caller's listener and closes. Each constructor stores a context and then calls
 * init, which builds the list view and sets up the window. Only the list-and-listener constructor
 * supplies data and a listener.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.RegionalBean;
import com.e3s3.smarttourismjt.android.view.adapter.BlockAdapter;

import java.util.List;

public class BlockPop extends PopupWindow{
    private Context mContext;
    /**
     * Only the three-argument constructor sets this and the listener; both must be set before
     * init, which hands them to the adapter and the row click handler.
     */
    private List<RegionalBean> mRegionalBeanList;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public BlockPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public BlockPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BlockPop(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public BlockPop(View contentView, int width, int height) {
        super(contentView, width, height);
        // This constructor gets no Context argument, so the content view's context is used for
        // inflating.
        mContext = contentView.getContext();
        init();
    }

    public BlockPop(Context context, List<RegionalBean> regionalBeanList, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        mContext = context;
        mRegionalBeanList = regionalBeanList;
        mOnItemClickListener = onItemClickListener;
        init();
    }

    private void init(){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_block, null);
        ListView listView = (ListView) contentView.findViewById(R.id.pop_block_listview);
        listView.setAdapter(new BlockAdapter(mContext, mRegionalBeanList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener runs before dismiss, while the popup is still showing.
                mOnItemClickListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });

        // Sizes to the list's content; being focusable and outside-touchable with a transparent
        // background lets a tap outside the popup close it.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(contentView);
        this.setAnimationStyle(R.style.PopupAnimation_up);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
