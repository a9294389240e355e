/*
 * Wraps a BaseAdapter in ImagesPageAdapter, which repeats its items ROUNDS times, and starts
 * paging near the middle. loopTask advances one page each interval, reposting itself while looping
 * is true. Touches, detach and attach pause or reschedule the task. setAdapter must run before
 * startLoop for the middle start to apply. Page changes reach the listener as raw indexes.
 */
package com.talroto.hyq.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The home banner: pages through the views of a BaseAdapter without end and moves on by itself
 * every few seconds once startLoop has been called. A touch holds the loop until the finger is
 * lifted. Page indexes grow past the item count; callers reduce them with % count.
 */
public class LunBoViewPager extends ViewPager {

    /**
     * 自动翻页间隔
     */
    private static final long LOOP_INTERVAL = 3000;
    /**
     * Pages offered per item, so that swiping either way seldom meets an end.
     */
    private static final int ROUNDS = 200;

    /**
     * Set only by startLoop and stopLoop; loopTask, touches and re-attach read it. Detaching does
     * not clear it, so looping resumes on attach.
     */
    private boolean looping = false;
    private OnScreenChangeListener onScreenChangeListener;

    /**
     * Each run posts itself again, so at most one copy should be queued; every post is preceded by
     * removeCallbacks.
     */
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Ends the chain when looping has stopped or there is at most one page.
            if (!looping || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            int next = getCurrentItem() + 1;
            // At the last page, jumps back to the start without animation. With 3 items there are
            // 600 pages; from 599 it jumps to 300. 300 % 3 = 0 is the item that page 600 would
            // have shown.
            if (next >= adapter.getCount()) {
                setCurrentItem(startPosition(adapter), false);
            } else {
                setCurrentItem(next, true);
            }
            // Reschedules only after a page change, so the chain runs until stopped or cut short.
            postDelayed(this, LOOP_INTERVAL);
        }
    };

    public interface OnScreenChangeListener {
        void onScreenChange(int currentIndex);
    }

    public LunBoViewPager(Context context) {
        this(context, null);
    }

    public LunBoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onScreenChangeListener != null) {
                    // Passes the raw page index, such as 301 for the second of 3 items.
                    onScreenChangeListener.onScreenChange(position);
                }
            }
        });
    }

    public void setOnScreenChangeListener(OnScreenChangeListener onScreenChangeListener) {
        this.onScreenChangeListener = onScreenChangeListener;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // With two or more pages, starts in the middle so the user can swipe back from the first
        // item.
        if (adapter != null && adapter.getCount() > 1) {
            setCurrentItem(startPosition(adapter), false);
        }
    }

    /**
     * Starts (or restarts) moving on every few seconds.
     */
    public void startLoop() {
        looping = true;
        // Clears any queued run so repeated calls don't make the pager advance twice per interval.
        removeCallbacks(loopTask);
        postDelayed(loopTask, LOOP_INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loopTask);
    }

    private int startPosition(PagerAdapter adapter) {
        if (adapter instanceof ImagesPageAdapter) {
            int real = ((ImagesPageAdapter) adapter).getRealCount();
            if (real > 1) {
                // real·100 is a multiple of the item count, so the start page shows item 0. Other
                // adapters start at 0.
                return real * (ROUNDS / 2);
            }
        }
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (looping) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Holds the loop while the finger is down.
                removeCallbacks(loopTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(loopTask);
                // Restarts the full interval from the moment the finger lifts.
                postDelayed(loopTask, LOOP_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops queued runs once the view leaves the window; looping stays true for re-attach.
        removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if startLoop was called and stopLoop was not.
        if (looping) {
            removeCallbacks(loopTask);
            postDelayed(loopTask, LOOP_INTERVAL);
        }
    }

    /**
     * Pages made from the views of a BaseAdapter; page i shows item i % count.
     */
    public class ImagesPageAdapter extends PagerAdapter {

        private final BaseAdapter baseAdapter;

        public ImagesPageAdapter(BaseAdapter baseAdapter) {
            this.baseAdapter = baseAdapter;
        }

        int getRealCount() {
            return baseAdapter.getCount();
        }

        @Override
        public int getCount() {
            int real = getRealCount();
            // With 0 or 1 item, no repeats are added, so there is nothing to loop.
            return real <= 1 ? real : real * ROUNDS;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the page to its item. A null convertView makes the BaseAdapter build a fresh
            // view for every page.
            View view = baseAdapter.getView(position % getRealCount(), null, container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page.
            return POSITION_NONE;
        }
    }
}
