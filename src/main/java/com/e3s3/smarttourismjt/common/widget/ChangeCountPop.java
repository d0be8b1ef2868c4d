/*
 * Full-screen popup for changing a count with minus and plus buttons; it shows the value in a
 * TextView and reports it through ChangeCountOkClick when OK is pressed. The count starts at 1
 * unless a constructor passes one, and init records it as the old count before showing it. onClick
 * handles the background, minus, plus and OK views. OK calls the callback only if the count
 * changed, then closes the popup.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.e3s3.smarttourismjt.R;

public class ChangeCountPop extends PopupWindow implements View.OnClickListener{
    private Context mContext;
    /**
     * Value the popup opened with; OK compares against it so an unchanged count does not fire the
     * callback.
     */
    private int mOldCount = 1;
    private int mCount = 1;
    private ChangeCountOkClick mChangeCountOkClick;
    private TextView mTvCount;
    public ChangeCountPop(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ChangeCountPop(Context context, int count, ChangeCountOkClick changeCountOkClick) {
        super(context);
        mContext = context;
        mChangeCountOkClick = changeCountOkClick;
        // Must be set before init, which copies it into mOldCount and the text view.
        mCount = count;
        init();
    }

    public ChangeCountPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ChangeCountPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public ChangeCountPop(Context context, ChangeCountOkClick changeCountOkClick) {
        super(context);
        mContext = context;
        mChangeCountOkClick = changeCountOkClick;
        init();
    }

    public ChangeCountPop(View contentView, int width, int height) {
        super(contentView, width, height);
        mContext = contentView.getContext();
        init();
    }

    private void init(){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_change_count, null);
        mTvCount = (TextView) contentView.findViewById(R.id.pop_change_count_tv_count);
        mOldCount = mCount;
        mTvCount.setText(String.valueOf(mCount));
        // Tapping v_bg closes the popup without reporting the count.
        contentView.findViewById(R.id.v_bg).setOnClickListener(this);
        contentView.findViewById(R.id.pop_change_count_btn_subtract).setOnClickListener(this);
        contentView.findViewById(R.id.pop_change_count_btn_plus).setOnClickListener(this);
        contentView.findViewById(R.id.pop_change_count_btn_ok).setOnClickListener(this);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(contentView);
        this.setAnimationStyle(R.style.PopupAnimation_up);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_bg:
                dismiss();
                break;
            case R.id.pop_change_count_btn_subtract:
                // The count stays from 1 to 1000: minus stops at 1 and plus stops at 1000, so at
                // 1000 plus changes nothing.
                if(mCount > 1){
                    mCount--;
                    mTvCount.setText(String.valueOf(mCount));
                }

                break;
            case R.id.pop_change_count_btn_plus:
                if(mCount < 1000){
                    mCount++;
                    mTvCount.setText(String.valueOf(mCount));
                }

                break;
            case R.id.pop_change_count_btn_ok:
                // Opening at 3, going to 4 and back to 3, then OK, calls nothing because the value
                // equals the old count; the popup closes either way.
                if(mOldCount!=mCount && mChangeCountOkClick!=null){
                    mChangeCountOkClick.onOkClick(mCount);
                }
                dismiss();
                break;
        }
    }

    public interface ChangeCountOkClick{
        public void onOkClick(int count);
    }

}
