/*
 * A labeled input row that inflates a tip TextView and a ClearEditText into itself and swaps its
 * background and text alignment as the input gains or loses focus. It registers itself as the
 * ClearEditText's focus listener. onInputFocus applies the focus background with left-aligned
 * text, or the normal background with right-aligned text. Tip text, hint and both backgrounds come
 * from the InputBox XML attributes, with drawable fallbacks.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e3s3.smarttourismjt.R;

public class ChangedInputBox extends RelativeLayout implements ClearEditText.OnInputFocusListener {
    private Drawable mNormalBackground;
    private Drawable mFocusBackground;
    private ClearEditText mInputEt;
    private TextView mTextTv;
    private RelativeLayout inputBox;

    public ChangedInputBox(Context context) {
        this(context, null);
    }

    public ChangedInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root returns this widget itself, so inputBox is this view and
        // its background is the one being swapped.
        inputBox = (RelativeLayout)inflater.inflate(R.layout.layout_input_box, this);
        mTextTv = (TextView) inputBox.findViewById(R.id.input_box_tv_text);
        mInputEt = (ClearEditText) inputBox.findViewById(R.id.input_box_et_input);
        mInputEt.setOnInputFocusListener(this);

        if(attrs != null) {
            // InputBox attributes by index: 0 is the tip text, 1 the hint, 2 the normal background
            // and 3 the focus background.
            TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.InputBox);
            String tipText = a.getString(0);
            String hinText = a.getString(1);

            mTextTv.setText(tipText);
            mInputEt.setHint(hinText);

            // A missing drawable attribute falls back to the gray selector for normal and the blue
            // selector for focus.
            if(a.getDrawable(2) != null) {
                mNormalBackground = a.getDrawable(2);
            } else {
                mNormalBackground = getContext().getResources().getDrawable(R.drawable.selector_input_box_gray);
            }

            if(a.getDrawable(3) != null) {
                mFocusBackground = a.getDrawable(3);
            } else {
                mFocusBackground = getContext().getResources().getDrawable(R.drawable.selector_input_box_blue);
            }

            a.recycle();
        }

        // Without attrs both backgrounds are still null here, so the box starts with no
        // background.
        inputBox.setBackgroundDrawable(mNormalBackground);
    }

    public void setNormalBackground(Drawable background) {
        // Only stores the drawable; it is applied the next time focus changes.
        mNormalBackground = background;
    }

    public void setFocusBackground(Drawable background) {
        mFocusBackground = background;
    }

    public TextView getTipTextView() {
        return mTextTv;
    }

    public ClearEditText getInputEt() {
        return mInputEt;
    }

    public void setTipText(String text) {
        mTextTv.setText(text);
    }

    public void setContentColor(int color){
        mInputEt.setTextColor(color);
    }

    public void setInputText(String text) {
        mInputEt.setText(text);
    }

    public void shake() {
        mInputEt.shake();
    }

    public String getInputText() {
        // Leading and trailing whitespace is removed, so input of only spaces gives an empty
        // string.
        return mInputEt.getText().toString().trim();
    }

    @Override
    public void onInputFocus(boolean hasFocus, String input) {
        if (hasFocus) {
            mInputEt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            inputBox.setBackgroundDrawable(mFocusBackground);
        } else {
            mInputEt.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            inputBox.setBackgroundDrawable(mNormalBackground);
        }
    }
}
