// Stand-in for HackyViewPager (com.cc.img), which no registry serves: a ViewPager that swallows the
// IllegalArgumentException ("pointerIndex out of range") that touch interception can throw while
// a zoomable image inside it handles a multi-touch gesture.
package com.cc.img;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
