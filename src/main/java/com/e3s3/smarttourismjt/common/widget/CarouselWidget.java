/*
 * A ViewFlipper whose pages can be swiped horizontally or vertically, with page animations chosen
 * by orientation. Every touch goes through dispatchTouchEvent to a GestureDetector, and onFling
 * turns a long enough drag into showNextView or showPreviousView. Those methods keep mPosition in
 * step with the displayed child and tell an optional OnFlingListener the new position, or that the
 * first or last page was reached. A fling that comes within 500 ms of the previous one is ignored.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.e3s3.smarttourismjt.R;

import java.util.List;

public class CarouselWidget extends ViewFlipper implements GestureDetector.OnGestureListener {
    private static final String TAG = "CarouselWidget";
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Minimum drag distance in pixels along the orientation's axis for a fling to turn a page;
     * velocity thresholds of 0 require only a nonzero speed.
     */
    public static final int X_DISTANCE = 40;
    public static final int Y_DISTANCE = 40;
    public static final int VELOCITY_X = 0;
    public static final int VELOCITY_Y = 0;
    private GestureDetector mGestureDetector;
    private OnFlingListener mOnFlingListener;
    /**
     * Index of the page this widget tracks as shown; select, showNextView and showPreviousView
     * update it and reset sets it back to 0.
     */
    private int mPosition = 0;
    private int mOrientation = HORIZONTAL;
    /**
     * Static, so every CarouselWidget instance shares one last-fling time.
     */
    private static long mLastFlingTimeMillis;

    /**
     * Stores now as the last fling time and reports whether less than 500 ms passed since the
     * previous call; flings at 1000 and then 1300 give a delta of 300 and return true. A delta of
     * 0 or less counts as not too fast.
     */
    private boolean isFlingTooFast(){
        long toc = System.currentTimeMillis();
        long delta = toc - mLastFlingTimeMillis;
        mLastFlingTimeMillis = toc;
        return (0 < delta && delta < 500);
    }

    public CarouselWidget(Context context) {
        this(context, null);
    }

    public CarouselWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void reset(){
        // Removes every page and goes back to the first position and horizontal swiping; the
        // listener and flip settings are kept.
        removeAllViews();
        mPosition = 0;
        mOrientation = HORIZONTAL;
    }

    public interface OnFlingListener {
        void onNext(int position);
        void onPrevious(int position);
        void onFirst();
        void onLast();
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        mOnFlingListener = onFlingListener;
    }

    private void init() {
        // The single-argument GestureDetector constructor takes this widget as its
        // OnGestureListener, so the overrides below receive the gestures.
        mGestureDetector = new GestureDetector(this);
    }

    public void showCarouselWidget() {
        setVisibility(VISIBLE);
    }

    public void hideCarouselWidget() {
        setVisibility(GONE);
    }

    public void addChildViews(List<View> childViews) {
        addChildViews(childViews, null);
    }

    public void addChildViews(List<View> childViews, FrameLayout.LayoutParams params) {
        // A null or empty list adds nothing; a null params becomes full-size in addChild.
        if (childViews == null || childViews.size() == 0) return;

        int count = childViews.size();
        for (int i = 0; i < count; i++) {
            addChildView(childViews.get(i), params);
        }
    }

    public void addChildView(View childView) {
        addChildView(childView, null);
    }

    public void addChildView(View childView, FrameLayout.LayoutParams params) {
        addChild(childView, params);
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    public void select(int position) {
        // Out-of-range positions are ignored; with no children getChildCount() - 1 is -1, so every
        // position is out of range.
        if (position < 0 || position > getChildCount() - 1) {
            return;
        }

        setDisplayedChild(position);
        mPosition = position;
    }

    private void addChild(View childView, FrameLayout.LayoutParams params) {
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        addView(childView, params);
    }

    public void showPreviousView() {
        // Moves back only from a page after the first; at position 0 it just reports onFirst.
        if (mPosition > 0) {
            mPosition--;
            if (mOrientation == HORIZONTAL) {
                // Animations are set before showPrevious so this page change uses them.
                setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in));
                setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out));
            } else if (VERTICAL == mOrientation) {
                setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_bot_in));
                setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_bot_out));
            }

            showPrevious();

            if (mOnFlingListener != null) {
                mOnFlingListener.onPrevious(mPosition);
            }

        } else if (mPosition == 0) {
            if (mOnFlingListener != null) {
                mOnFlingListener.onFirst();
            }
        }
    }

    public void showNextView() {
        final int count = getChildCount();
        // With three pages, positions 0 and 1 advance, and position 2 reports onLast.
        if (mPosition < count - 1) {
            mPosition++;
            if (mOrientation == HORIZONTAL) {
                setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in));
                setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out));
            } else if (VERTICAL == mOrientation) {
                setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_top_in));
                setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_top_out));
            }

            showNext();

            if (mOnFlingListener != null) {
                mOnFlingListener.onNext(mPosition);
            }

        } else if (count - 1 == mPosition) {
            if (mOnFlingListener != null) {
                mOnFlingListener.onLast();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the gesture detector before the children, and returning true keeps
        // the rest of the gesture coming to this view.
        mGestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Being clickable on down lets this view's own touch handling take the event stream even
        // when no child does.
        setClickable(true);

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Clearing clickable before the up event reaches the normal touch handling keeps a fling
        // from also counting as a click.
        setClickable(false);

        if(!isFlingTooFast()){
            if (mOrientation == HORIZONTAL) {
                // Horizontal: dragging right by more than X_DISTANCE goes back and dragging left
                // goes forward; x going from 300 to 200 is 100 > 40, so the next page is shown.
                if ((e2.getX() - e1.getX()) > X_DISTANCE && (Math.abs(velocityX) > VELOCITY_X)) {
                    showPreviousView();

                    return true;
                } else if ((e1.getX() - e2.getX()) > X_DISTANCE && (Math.abs(velocityX) > VELOCITY_X)) {
                    showNextView();

                    return true;
                }

            } else if (VERTICAL == mOrientation) {
                // Vertical: dragging up goes forward and dragging down goes back.
                if ((e1.getY() - e2.getY()) > Y_DISTANCE && (Math.abs(velocityY) > VELOCITY_Y)) {
                    showNextView();

                    return true;
                } else if ((e2.getY() - e1.getY()) > Y_DISTANCE && (Math.abs(velocityY) > VELOCITY_Y)) {
                    showPreviousView();

                    return true;
                }
            }
        }

        // Reached when the fling came too soon after the last one or moved no more than the
        // distance threshold.
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // If the detach in the superclass throws IllegalArgumentException, flipping is stopped
        // here and the exception is not rethrown.
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
