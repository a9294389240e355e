/*
 * Holds typed references to the views of activity_webview: back and share images, title and cancel
 * texts, a progress bar, a MultiStateView and a WebView. Construction goes through inflate or bind
 * and ends in mapBindings, which places the root at slot 0 and the seven views with ids at slots 1
 * to 7, as listed in sViewsWithIds. The class binds no data. mDirtyFlags only records, under the
 * instance lock, whether executeBindings has run since the last invalidateAll.
 */
package com.talroto.hyq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.MultiStateView;

public class ActivityWebviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids map to slots 1 through 7; adding a view here means growing the array size passed
     * to mapBindings as well.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    /**
     * 0 when bound, 1 after invalidateAll, and every bit set from the start of the constructor
     * until its final invalidateAll call.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MultiStateView multiply;
    @NonNull
    public final ImageView newsDetailShareIv;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvCancleNew;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webview;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_cancle_new, 3);
        sViewsWithIds.put(R.id.news_detail_share_iv, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.multiply, 6);
        sViewsWithIds.put(R.id.webview, 7);
    }

    public ActivityWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 1 to 7 come from sViewsWithIds, hence an array of 8.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 6 belongs to R.id.multiply; the cast needs the view with that id to be a
        // MultiStateView.
        this.multiply = (MultiStateView) bindings[6];
        this.newsDetailShareIv = (ImageView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.tvCancleNew = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.webview = (WebView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads under the lock, so a flag written by invalidateAll on another thread is seen.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false: with no observables, no field change can mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form lets the caller give a parent for layout params and choose
        // whether to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Skips DataBindingUtil.inflate and checks the inflated root's tag in bind instead.
        return bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag string is bound; otherwise the exception message
        // includes the tag found, which may be null.
        if ("layout/activity_webview_0".equals(view.getTag())) {
            return new ActivityWebviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
