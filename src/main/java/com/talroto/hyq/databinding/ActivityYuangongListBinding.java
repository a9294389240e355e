/*
 * Provides typed fields for activity_yuangong_list: two ImageViews, a search LinearLayout, a
 * MultiStateView, a RecyclerView and a WaveSideBarView. The static inflate overloads either go
 * through DataBindingUtil or inflate directly and pass the root to bind, which accepts it only
 * with this layout's tag. mapBindings then resolves six view ids into slots 1 to 6, which the
 * constructor casts into final fields. No data is bound, so the only state is mDirtyFlags, set to
 * 1 by invalidateAll and back to 0 by executeBindings.
 */
package com.talroto.hyq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.MultiStateView;

import cc.solart.wave.WaveSideBarView;

public class ActivityYuangongListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six entries, from iv_back at 1 through side_view at 6; the casts in the constructor use
     * these same indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAddYuangong;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llSearch;
    /**
     * Only the values -1, 1 and 0 are ever stored here, each under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MultiStateView multiply;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WaveSideBarView sideView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_add_yuangong, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.multiply, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.side_view, 6);
    }

    public ActivityYuangongListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 1 to 6 come from sViewsWithIds, hence an array of 7.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slot 2, from R.id.iv_add_yuangong, even though this field is declared before ivBack.
        this.ivAddYuangong = (ImageView) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        this.llSearch = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiply = (MultiStateView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        // WaveSideBarView comes from an outside library; the cast holds only if the view with id
        // side_view is of that type.
        this.sideView = (WaveSideBarView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules the rebind; hasPendingBindings reports true until it runs.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Takes any id without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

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
    public static ActivityYuangongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYuangongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated layout to root when attachToRoot is true; otherwise root only
        // supplies layout params.
        return (ActivityYuangongListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_yuangong_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityYuangongListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYuangongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Any tag mismatch surfaces as the exception in bind below.
        return bind(inflater.inflate(R.layout.activity_yuangong_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityYuangongListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYuangongListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root inflated from activity_yuangong_search carries a different tag and
        // is rejected.
        if ("layout/activity_yuangong_list_0".equals(view.getTag())) {
            return new ActivityYuangongListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
