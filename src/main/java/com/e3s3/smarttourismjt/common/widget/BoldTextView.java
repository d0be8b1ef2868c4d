/*
 * A TextView that draws its text fake-bold by setting that flag on its own TextPaint when built
 * from XML attributes.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class BoldTextView extends TextView {
    private TextPaint paint;

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = super.getPaint();
        paint.setFakeBoldText(true);
    }
}
