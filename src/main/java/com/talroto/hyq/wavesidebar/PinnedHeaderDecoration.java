/*
 * Pins a header row over the top of a list. On each draw it walks back from the first visible row
 * to the nearest row whose registered creator accepts it, and it draws a copy of that row at the
 * top. The copy comes from a fresh view holder that the adapter binds and that is measured by
 * hand. It is kept and reused until the header position or the adapter changes. The next accepted
 * row below the copy pushes it up once that row's top comes within the copy's height. The copy is
 * only painted on the canvas, so touches reach the rows under it.
 */
package com.talroto.hyq.wavesidebar;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the header row of the group at the top of a list drawn over the list while the group
 * scrolls by; the next group's header pushes it up. Which rows are headers is told per view type
 * with registerTypePinnedHeader.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Creators are keyed by view type, and a type with no creator is never pinned.
     */
    private final SparseArray<PinnedHeaderCreator> creators = new SparseArray<>();

    /**
     * These three fields cache the drawn copy, and all three are compared to decide whether to
     * rebuild it.
     */
    private int headerPosition = RecyclerView.NO_POSITION;
    private RecyclerView.Adapter headerAdapter;
    private View headerView;

    public interface PinnedHeaderCreator {
        /**
         * Whether the row at adapterPosition, of a registered type, is pinned.
         */
        boolean create(RecyclerView parent, int adapterPosition);
    }

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator pinnedHeaderCreator) {
        creators.put(itemType, pinnedHeaderCreator);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int position = firstPosition;
        // Example: header A at 0, employees at 1 to 5, first visible row 3, so the loop stops at
        // 0. Each step asks the adapter for a view type.
        while (position >= 0 && !isPinnedHeader(parent, adapter, position)) {
            position--;
        }
        // No header lies at or above the first visible row, so nothing is drawn.
        if (position < 0) {
            return;
        }

        // The copy is rebuilt only when the position or the adapter changes, so new data bound at
        // the same position keeps the old copy on screen.
        if (headerView == null || position != headerPosition || adapter != headerAdapter) {
            int type = adapter.getItemViewType(position);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, type);
            adapter.bindViewHolder(holder, position);
            headerView = holder.itemView;
            headerPosition = position;
            headerAdapter = adapter;
            measureHeader(parent, headerView);
        }

        int headerHeight = headerView.getMeasuredHeight();
        int offset = 0;
        // Starts at 1 because child 0 lies under the copy anyway.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && childPosition > position
                    && isPinnedHeader(parent, adapter, childPosition)) {
                int top = child.getTop() - parent.getPaddingTop();
                // Example: the copy is 84 px tall and the next header's top is 50 px below the
                // padding, so offset is -34 and the copy's bottom meets that header.
                if (top < headerHeight) {
                    offset = top - headerHeight;
                }
                // Only the first header below the pinned one can push it.
                break;
            }
        }

        // save and restore keep the translation from affecting other drawing on this canvas.
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        headerView.draw(c);
        c.restore();
    }

    private boolean isPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        PinnedHeaderCreator creator = creators.get(adapter.getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    private void measureHeader(RecyclerView parent, View view) {
        // The width matches the list's inner width exactly. A positive layout height, such as the
        // 28 dp header of CityAdapter, is used as is. Otherwise the view takes its content height.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec;
        if (params != null && params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // Without a layout pass the view has no bounds, and draw would paint nothing.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
