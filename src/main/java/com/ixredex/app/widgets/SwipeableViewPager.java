/*
 * A ViewPager that ignores drags while the swipeEnabled flag is false; the flag starts true and is
 * changed with setSwipeEnabled.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off.
 */
public class SwipeableViewPager extends ViewPager {

    private boolean swipeEnabled;

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeEnabled = true;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here keeps the pager from intercepting, so its child pages still receive
        // touches while paging is off.
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }
}
