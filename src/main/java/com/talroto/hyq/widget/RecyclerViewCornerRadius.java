package com.talroto.hyq.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;

/**
 * Rounds the corners of a whole list: the list is clipped to a rounded rectangle before its
 * items are drawn.
 */
public class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration {

    private final RecyclerView recyclerView;
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private float cornerRadius;

    public RecyclerViewCornerRadius(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The radius of every corner, in px.
     */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        recyclerView.invalidate();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (cornerRadius <= 0) {
            return;
        }
        rect.set(0, 0, parent.getWidth(), parent.getHeight());
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip stays on the canvas while the items are drawn after this.
        c.clipPath(path);
    }
}
