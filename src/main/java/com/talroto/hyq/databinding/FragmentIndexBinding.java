/*
 * Binds the fragment_index layout, whose FrameLayout root holds a MultiStateView, an
 * XRecyclerView, a LinearLayout, two TextViews, an ImageView and a FrameLayout, all exposed as
 * public fields. The inflate and bind factories lead to the constructor, and bind checks the
 * root's tag before building. The constructor resolves the seven children in one mapBindings pass
 * using the slot numbers in sViewsWithIds. No data is bound; mDirtyFlags, set through
 * invalidateAll and cleared by executeBindings, is the only state.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.MultiStateView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentIndexBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fmMessage;
    @NonNull
    public final XRecyclerView indexRecyclerview;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llTop;
    /**
     * Pending-rebind bits; invalidateAll, hasPendingBindings and executeBindings read and write it
     * under synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final MultiStateView multiply;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTitle;

    static {
        // Seven ids take slots 1 to 7 in put order; for example, R.id.tv_hint lands at 7 and is
        // cast to TextView. A slot changed here must change in the constructor too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multiply, 1);
        sViewsWithIds.put(R.id.index_recyclerview, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.fm_message, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
    }

    public FragmentIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 1 to 7 come from sViewsWithIds, hence an array of 8.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fields are assigned in name order rather than slot order, which is harmless since each
        // reads its own fixed slot.
        this.fmMessage = (FrameLayout) bindings[6];
        this.indexRecyclerview = (XRecyclerView) bindings[2];
        this.ivSearch = (ImageView) bindings[5];
        this.llTop = (LinearLayout) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's plain tag is cleared, so calling bind on this same view later finds null and
        // throws.
        this.mboundView0.setTag(null);
        this.multiply = (MultiStateView) bindings[1];
        this.tvHint = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and discards any id and value, still returning true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change can schedule a rebind.
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_index under root and attaches only if
        // attachToRoot is true; the cast assumes the layout maps to this class.
        return (FragmentIndexBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_index, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_index, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_index_0".equals(view.getTag())) {
            return new FragmentIndexBinding(bindingComponent, view);
        }
        // The message shows the tag found, such as null for a view already bound once.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
