// Stand-in for WaveSideBarView (cc.solart.wave), which no registry serves: a vertical bar of the
// letters A to Z and # that reports the letter under the finger while it is touched. Written from
// the call in this app (setOnTouchLetterChangeListener).
package cc.solart.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBarView extends View {

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener mListener;
    /** The letter under the finger, or -1 when the bar is not touched. */
    private int mChoose = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes go only to View, and text size and colours are fixed in this stub. The
     * library view reads its own sidebar attributes for these.
     */
    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            // This stub only recolours and bolds the touched letter. The library view also draws a
            // wave and a bubble holding the letter beside the finger.
            mPaint.setColor(i == mChoose ? Color.parseColor("#2D7CF6") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            float baseline = getPaddingTop() + itemHeight * i + itemHeight / 2
                    - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                index = Math.max(0, Math.min(index, LETTERS.length - 1));
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float getItemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(1f, height / (float) LETTERS.length);
    }
}
