/*
 * Gives typed access to the views of the activity_service_jinrong_detail layout, whose root is a
 * RelativeLayout. The static inflate and bind methods produce the view tree and check its root
 * tag, then the constructor maps twelve ids plus the root into an array and stores each as a final
 * field. Nothing is bound from data: variables are ignored and no fields are observed, and the
 * single dirty bit set at construction is cleared by the first executeBindings pass.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.MultiStateView;

public class ActivityServiceJinrongDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id-to-slot table for mapBindings; ids use slots 1 to 12 and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    // views
    @NonNull
    public final TextView btApply;
    @NonNull
    public final FrameLayout flApply;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llEndTime;
    @NonNull
    public final LinearLayout llStartTime;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MultiStateView multiply;
    @NonNull
    public final ImageView newsDetailShareIv;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webview;
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.news_detail_share_iv, 3);
        sViewsWithIds.put(R.id.multiply, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.ll_start_time, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.ll_end_time, 8);
        sViewsWithIds.put(R.id.tv_end_time, 9);
        sViewsWithIds.put(R.id.webview, 10);
        sViewsWithIds.put(R.id.fl_apply, 11);
        sViewsWithIds.put(R.id.bt_apply, 12);
    }
    
    /**
     * Any non-zero value, including this initial -1, tells hasPendingBindings a pass is still due.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityServiceJinrongDetailBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 13 slots, the root and the 12 ids; webview was put at 10, so bindings[10] is cast
        // to WebView, and a changed view type for an id fails that cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btApply = (TextView) bindings[12];
        this.flApply = (FrameLayout) bindings[11];
        this.ivBack = (ImageView) bindings[1];
        this.llEndTime = (LinearLayout) bindings[8];
        this.llStartTime = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root after mapping has read it.
        this.mboundView0.setTag(null);
        this.multiply = (MultiStateView) bindings[4];
        this.newsDetailShareIv = (ImageView) bindings[3];
        this.tvEndTime = (TextView) bindings[9];
        this.tvName = (TextView) bindings[5];
        this.tvStartTime = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[2];
        this.webview = (WebView) bindings[10];
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind pass that ends in executeBindings.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, since this binding tracks no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and discards the value, returning true whatever is passed.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the constructor, so this always reports no
        // change.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags atomically, so an invalidateAll from another thread is
            // either cleared here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityServiceJinrongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceJinrongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityServiceJinrongDetailBinding>inflate(inflater, R.layout.activity_service_jinrong_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceJinrongDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceJinrongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached and without a parent, then passed to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_service_jinrong_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceJinrongDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceJinrongDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/activity_service_jinrong_detail_0"; otherwise a
        // RuntimeException is thrown that shows the tag found, which may be null.
        if (!"layout/activity_service_jinrong_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceJinrongDetailBinding(bindingComponent, view);
    }
}
