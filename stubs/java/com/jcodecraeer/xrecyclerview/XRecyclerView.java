// Stand-in for XRecyclerView (com.jcodecraeer), which no registry serves: a RecyclerView with
// header views, pull-to-refresh and load-more through LoadingListener, written from the calls in
// this app (setLinearLayoutManager, addHeaderView, setAdapter, reset, setNoMore,
// setPullRefreshEnabled, setLoadingMoreEnabled).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter given to setAdapter is wrapped: position 0 is the refresh header (0 px high until it
 * is pulled), then the header views in the order added, then the adapter's items, then the
 * load-more footer (0 px high unless loading or out of data). The wrapped adapter's notifications
 * are passed on with the offset added, and it is handed its own positions.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Told when the list is pulled down past the refresh height and released (onRefresh), and when
     * the last item comes into view while scrolling (onLoadMore).
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    /** Header view i gets view type TYPE_HEADER_BASE + i. */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 100;
    /** A pull moves the header by half the finger's travel. */
    private static final float DRAG_RATE = 2f;

    private final List<View> mHeaderViews = new ArrayList<>();
    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private boolean isRefreshing;
    private float mLastY = -1;
    private boolean mCheckAfterLayout;
    private TextView mRefreshHeader;
    private TextView mFooterView;
    private int mRefreshHeight;

    private final Runnable mCheckLoadMore = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = dp(60);
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setTextColor(Color.parseColor("#999999"));
        mRefreshHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRefreshHeader.setText("下拉刷新");
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.parseColor("#999999"));
        mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Gives the list a vertical LinearLayoutManager, switches pull-to-refresh and load-more on or
     * off, and sets the listener that both report to.
     */
    public void setLinearLayoutManager(Context context, boolean pullRefreshEnabled, boolean loadingMoreEnabled,
                                       LoadingListener listener) {
        setLayoutManager(new LinearLayoutManager(context));
        setPullRefreshEnabled(pullRefreshEnabled);
        setLoadingMoreEnabled(loadingMoreEnabled);
        mLoadingListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.detach();
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled && !isRefreshing) {
            setHeaderHeight(0);
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        updateFooter();
    }

    /**
     * true: the last page has come; the footer says so and load-more stops until reset().
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        updateFooter();
    }

    /**
     * Ends a refresh and a load-more in progress and clears the no-more state.
     */
    public void reset() {
        isNoMore = false;
        isLoadingData = false;
        updateFooter();
        isRefreshing = false;
        mRefreshHeader.setText("下拉刷新");
        setHeaderHeight(0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 || dx > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // The jump is laid out on the next layout pass; the last item is looked for after it.
        mCheckAfterLayout = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mCheckAfterLayout) {
            mCheckAfterLayout = false;
            post(mCheckLoadMore);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (canPull() && isOnTop()) {
                    int height = getHeaderHeight();
                    if (deltaY > 0 || height > 0) {
                        setHeaderHeight(Math.max(0, height + (int) (deltaY / DRAG_RATE)));
                        mRefreshHeader.setText(getHeaderHeight() >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                        if (getHeaderHeight() > 0) {
                            return true;
                        }
                    }
                }
                break;
            default:
                mLastY = -1;
                if (canPull() && isOnTop() && getHeaderHeight() > 0) {
                    if (getHeaderHeight() >= mRefreshHeight) {
                        isRefreshing = true;
                        setHeaderHeight(mRefreshHeight);
                        mRefreshHeader.setText("正在刷新...");
                        mLoadingListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean canPull() {
        return pullRefreshEnabled && mLoadingListener != null && !isRefreshing && mWrapAdapter != null;
    }

    /** The refresh header is laid out only while the top of the list is on screen. */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    private void checkLoadMore() {
        if (mLoadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore || isRefreshing
                || mWrapAdapter == null || mWrapAdapter.getDataCount() == 0) {
            return;
        }
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The footer is the wrapper's last position; the adapter's last item sits just before it.
        if (last >= mWrapAdapter.getItemCount() - 2) {
            isLoadingData = true;
            updateFooter();
            mLoadingListener.onLoadMore();
        }
    }

    private void updateFooter() {
        if (loadingMoreEnabled && isLoadingData) {
            mFooterView.setText("正在加载...");
            setFooterShown(true);
        } else if (loadingMoreEnabled && isNoMore) {
            mFooterView.setText("没有更多了");
            setFooterShown(true);
        } else {
            setFooterShown(false);
        }
    }

    private void setFooterShown(boolean shown) {
        ViewGroup.LayoutParams lp = mFooterView.getLayoutParams();
        lp.height = shown ? dp(48) : 0;
        mFooterView.setLayoutParams(lp);
    }

    private int getHeaderHeight() {
        return mRefreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = height;
        mRefreshHeader.setLayoutParams(lp);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The refresh header and the footer grow down a vertical list; across a horizontal one they take no width. */
    private View acrossList(View v) {
        if (getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            v.getLayoutParams().width = 0;
        }
        return v;
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            // The same view object comes back for its type, so it is never pooled.
            setIsRecyclable(false);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + getOffset() + i, toPosition + getOffset() + i);
                }
            }
        };

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(observer);
        }

        void detach() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        /** The refresh header and the header views come before the adapter's items. */
        int getOffset() {
            return 1 + mHeaderViews.size();
        }

        int getDataCount() {
            return adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return getOffset() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getOffset()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - getOffset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(acrossList(mRefreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(acrossList(mFooterView));
            }
            int headerIndex = viewType - TYPE_HEADER_BASE;
            if (headerIndex >= 0 && headerIndex < mHeaderViews.size()) {
                View header = mHeaderViews.get(headerIndex);
                if (!(header.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                    header.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new SimpleViewHolder(header);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int adjusted = position - getOffset();
            if (adjusted >= 0 && adjusted < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adjusted);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int adjusted = position - getOffset();
            if (adjusted >= 0 && adjusted < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adjusted, payloads);
            }
        }
    }
}
