// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no
// registry serves: a horizontal strip of the title views that a CommonNavigatorAdapter supplies,
// told of page scrolls and selections by its MagicIndicator. Written from the calls in this app
// (setAdapter, setAdjustMode, setLeftPadding, setRightPadding).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * In adjust mode the titles share the width equally; otherwise each takes its own width and the
 * strip scrolls sideways, keeping the selected title in view.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private int mLeftPadding;
    private int mRightPadding;
    private boolean mAttached;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private int mSelectedIndex;
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            build();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }

    /** Called by MagicIndicator.setNavigator: the titles are made now. */
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        mScrollView = null;
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        FrameLayout content = new FrameLayout(getContext());
        LinearLayout titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        content.addView(titleContainer, new FrameLayout.LayoutParams(
                mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            // The indicator is added after the title container and so draws over the titles,
            // whereas the library's CommonNavigator by default keeps its indicator under them
            // unless told to put it on top.
            content.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mAdjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new HorizontalScrollView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        if (count > 0) {
            onPageSelected(mSelectedIndex);
        }
    }

    /**
     * The title at position is leaving by positionOffset and the next one entering by as much;
     * all others are fully left.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (count == 0) {
            return;
        }
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                mTitles.get(i).onEnter(i, count, positionOffset, leftToRight);
            } else {
                mTitles.get(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (position < 0 || position >= count) {
            return;
        }
        boolean leftToRight = position >= mSelectedIndex;
        mSelectedIndex = position;
        mLastScroll = position;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onSelected(i, count);
                mTitles.get(i).onEnter(i, count, 1f, leftToRight);
            } else {
                mTitles.get(i).onDeselected(i, count);
                mTitles.get(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // The strip does not follow the pager while it is being dragged and scrolls only here,
        // once a page is selected, whereas the library's CommonNavigator by default follows the
        // touch as the pages scroll.
        if (mScrollView != null) {
            final View title = (View) mTitles.get(position);
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    if (mScrollView != null) {
                        mScrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - mScrollView.getWidth() / 2, 0);
                    }
                }
            });
        }
    }
}
