/*
 * Draws a row of star outlines and lets touches pick a whole-star score. The constructor reads the
 * star count and starting score from XML. onMeasure may resize the stars from the view's height.
 * onDraw rebuilds one shared star shape per star through makeStarPath. It paints each star grey,
 * then paints a gold copy clipped to that star's filled fraction. onTouchEvent turns the finger's
 * x position into a star count and reports changes to the listener. Scores are kept in the star
 * field, which setStar, touches and onDraw all share.
 */
package com.talroto.hyq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars showing a score, halves and other fractions included. It takes the framework
 * attributes android:numStars (5 when absent) and android:rating (0 when absent). The stars fill
 * the view's height when that is fixed, else they are 18dp. It follows touches (whole stars, 1 at
 * least) only once an OnRatingChangeListener is set; without one it only shows the score.
 */
public class RatingBar extends View {

    /**
     * The constructor reads these by position: index 0 is the star count and index 1 is the
     * starting score.
     */
    private static final int[] ATTRS = {android.R.attr.numStars, android.R.attr.rating};
    private static final int COLOR_FILLED = Color.parseColor("#FFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#E0E0E0");

    private int starCount = 5;
    /**
     * The current score. setStar clamps it and touches set whole numbers, but the XML value is
     * stored as read; onDraw caps each star's fill to between 0 and 1, so any value draws within
     * the row.
     */
    private float star;
    /**
     * The side of each star's square in px. onMeasure overwrites it when the height is exact, and
     * onDraw and onTouchEvent both read it.
     */
    private float starSize;
    /**
     * The gap between stars. The width sum and the touch mapping both count it.
     */
    private float starPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single path reused for every star. makeStarPath resets and rebuilds it before each star is
     * drawn.
     */
    private final Path starPath = new Path();
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        starPadding = 4 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            // Keeps at least one star, so the width sum and the touch clamp always have a star to
            // land on.
            starCount = Math.max(1, a.getInt(0, starCount));
            star = a.getFloat(1, 0f);
            a.recycle();
        }
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Shows the score, kept within 0 and the star count.
     */
    public void setStar(float starCount) {
        // The parameter hides the field; this.starCount is the number of stars. With 5 stars,
        // setStar(7) gives 5 and setStar(-1) gives 0.
        star = Math.max(0f, Math.min(this.starCount, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact height resizes the stars; wrap_content keeps the 18dp default. A height
        // smaller than the padding gives fitted ≤ 0, and the old size is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            float fitted = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
            if (fitted > 0) {
                starSize = fitted;
            }
        }
        // With 5 stars at density 2 (36px stars, 8px gaps), the stars need 5·36 + 4·8 = 212px plus
        // padding. resolveSize then fits this to the parent's spec.
        int width = (int) (getPaddingLeft() + getPaddingRight() + starCount * starSize + (starCount - 1) * starPadding);
        int height = (int) (getPaddingTop() + getPaddingBottom() + starSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            makeStarPath(left, top, starSize);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // The part of star i that is filled. With a score of 3.5, i=2 gives 1 (full), i=3
            // gives 0.5 (left half) and i=4 gives 0 (grey only).
            float fill = Math.max(0f, Math.min(1f, star - i));
            if (fill > 0f) {
                // Save and restore keep the clip from carrying over to the next star.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(COLOR_FILLED);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, or when disabled, the view handles touches like a plain View and the
        // score never changes.
        if (onRatingChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Each star plus its following gap is one step. With 36px stars and 8px gaps the
                // step is 44. x=50 gives ceil(1.14)=2, and x=40 (in the gap after star 1) gives 1.
                // x≤0 gives 0 and is raised to 1 on the next line.
                int touched = (int) Math.ceil(x / (starSize + starPadding));
                touched = Math.max(1, Math.min(starCount, touched));
                // Compares the whole number with a possibly fractional score. Moving within one
                // star does not repeat the callback, but a score of 3.5 changes on the first
                // touch.
                if (touched != star) {
                    star = touched;
                    invalidate();
                    onRatingChangeListener.onRatingChange(star);
                }
                // Reports a click once the finger lifts, so click listeners see one click per
                // gesture.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            // Other actions such as ACTION_CANCEL are consumed and keep the last score set.
            default:
                return true;
        }
    }

    /**
     * A five-pointed star filling the square at (left, top) with the given side.
     */
    private void makeStarPath(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        // Moves the centre down by 5% of the size. The star's top point then sits at 0.05·size and
        // its lowest points at about 0.95·size, which centres the star in the square.
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        // Sets the depth of the notches between points.
        float inner = outer * 0.4f;
        // Builds ten corners 36° apart, alternating outer and inner radius. It starts at -90°,
        // which is straight up because y grows downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }
}
