/*
 * A Button whose text switches to a pressed color on touch down and back to a normal color on
 * release or cancel. The colors come from the ChangeableButton XML attributes, read by index, or
 * from the two setters.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.e3s3.smarttourismjt.R;

public class ChangeableButton extends Button {
    private int mNormalColor;
    private int mPressColor;

    public ChangeableButton(Context context) {
        this(context, null);
    }

    public ChangeableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if(attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.ChangeableButton);
            // Attribute index 0 is the normal color and 1 the pressed color; either falls back to
            // the gray_all color resource.
            mNormalColor = a.getColor(0, getResources().getColor(R.color.gray_all));
            mPressColor = a.getColor(1, getResources().getColor(R.color.gray_all));

            setTextColor(mNormalColor);

            a.recycle();
        } else {
            // Without attributes mPressColor stays 0, so a touch changes no color until
            // setPressColor is called.
            mNormalColor = getCurrentTextColor();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            // A stored color of 0 is treated as unset and leaves the text color as it is.
            if(mNormalColor != 0) {
                setTextColor(mNormalColor);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(mPressColor != 0) {
                setTextColor(mPressColor);
            }
        }

        // The color is changed first, then the usual Button touch handling runs and its result is
        // returned.
        return super.onTouchEvent(event);
    }

    public void setNormalColor(int normalColor) {
        this.mNormalColor = normalColor;
        super.setTextColor(normalColor);
    }

    public void setPressColor(int pressColor) {
        this.mPressColor = pressColor;
    }
}
