package com.talroto.hyq.titles;

import android.content.Context;
import android.view.MotionEvent;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that grows to full size as its page comes in and shrinks as it goes, on top of the
 * colour change of SimplePagerTitleView. Made with type 0 it ignores taps, for the step bar whose
 * pages are changed only by the steps' own buttons.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private float mMinScale = 0.85f;
    private boolean mTappable = true;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * @param type 0: taps on the title do nothing
     */
    public ScaleTransitionPagerTitleView(Context context, int type) {
        super(context);
        mTappable = type != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTappable && super.onTouchEvent(event);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
