package com.talroto.hyq.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talroto.hyq.R;

/**
 * Shows either its content (the children given in the layout) or one state page made here:
 * 1 服务器繁忙, 2 暂无数据, 3 加载中, 4 无网络, 5 404. Each error page is clickable as a whole and
 * carries the id the screens look it up by (R.id.ll_server_entry, ll_content_error, ll_net_error,
 * ll_404) to hang their retry on. The content shows until a state is set.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_SERVER_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    public static final int VIEW_STATE_NO_NET = 4;
    public static final int VIEW_STATE_NOT_FOUND = 5;

    private final SparseArray<View> stateViews = new SparseArray<>();
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewState() {
        return viewState;
    }

    /**
     * Shows the page of the given state; VIEW_STATE_CONTENT shows the content.
     */
    public void setViewState(int state) {
        if (state != VIEW_STATE_CONTENT) {
            // made before the loop so that it is shown below
            getView(state);
        }
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childState = stateOf(child);
            child.setVisibility(childState == state ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The page of a state, made on first use; for VIEW_STATE_CONTENT the first content child.
     */
    public View getView(int state) {
        if (state == VIEW_STATE_CONTENT) {
            for (int i = 0; i < getChildCount(); i++) {
                if (stateOf(getChildAt(i)) == VIEW_STATE_CONTENT) {
                    return getChildAt(i);
                }
            }
            return null;
        }
        View view = stateViews.get(state);
        if (view == null) {
            view = createStateView(state);
            stateViews.put(state, view);
            view.setVisibility(state == viewState ? View.VISIBLE : View.GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    private int stateOf(View child) {
        for (int i = 0; i < stateViews.size(); i++) {
            if (stateViews.valueAt(i) == child) {
                return stateViews.keyAt(i);
            }
        }
        return VIEW_STATE_CONTENT;
    }

    private View createStateView(int state) {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);

        TextView text = new TextView(context);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(15);
        text.setGravity(Gravity.CENTER);

        switch (state) {
            case VIEW_STATE_LOADING:
                page.addView(new ProgressBar(context));
                text.setText("加载中...");
                break;
            case VIEW_STATE_SERVER_ERROR:
                page.setId(R.id.ll_server_entry);
                text.setText("服务器繁忙，点击重试");
                break;
            case VIEW_STATE_EMPTY:
                page.setId(R.id.ll_content_error);
                text.setText("暂无数据，点击刷新");
                break;
            case VIEW_STATE_NO_NET:
                page.setId(R.id.ll_net_error);
                text.setText("网络不给力，点击重试");
                break;
            case VIEW_STATE_NOT_FOUND:
                page.setId(R.id.ll_404);
                text.setText("没有找到内容，点击重试");
                break;
            default:
                break;
        }
        page.addView(text);
        // clicks on the page itself must not fall through to the hidden content
        page.setClickable(true);
        return page;
    }
}
