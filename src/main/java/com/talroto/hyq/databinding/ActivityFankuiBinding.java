/*
 * Binds the activity_fankui layout and gives typed fields for its six views with ids: two text
 * inputs, a grid, a back image, a nested linear layout and a submit text view. The views are
 * located once in the constructor through mapBindings and are never updated by bindings
 * afterwards, because the class declares no variables or observable fields. bind accepts a view
 * only if its tag names this layout.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;

public class ActivityFankuiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etProblem;
    @NonNull
    public final GridView gridview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llPopRoot;
    /**
     * Guarded by the instance lock. A nonzero value means executeBindings is still owed.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSubmit;

    static {
        // Slots 1 to 6 follow the order in which the ids are put here. Slot 0 is the root layout
        // and needs no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_problem, 2);
        sViewsWithIds.put(R.id.gridview, 3);
        sViewsWithIds.put(R.id.ll_pop_root, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }

    public ActivityFankuiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the six ids plus the root. etPhone, for example, was put at 5 and is read
        // from bindings[5].
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[5];
        this.etProblem = (EditText) bindings[2];
        this.gridview = (GridView) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.llPopRoot = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the layout tag removed, calling bind on this root view again throws instead of
        // creating a second binding.
        this.mboundView0.setTag(null);
        this.tvSubmit = (TextView) bindings[6];
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and requests a rebind. Both values count as pending.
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
            // Any nonzero value, including the initial -1, counts as pending.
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
     * No observable fields are registered (the super constructor got 0), so nothing ever triggers
     * a rebind here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    protected void executeBindings() {
        // Reset under the lock so that a concurrent invalidateAll either runs before the reset or
        // leaves the flag at 1 after it.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component. DataBindingUtil does the inflation and, with attachToRoot, adds
     * the view to root.
     */
    @NonNull
    public static ActivityFankuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFankuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFankuiBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fankui, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFankuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFankuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly. A null bindingComponent is
        // passed through as is.
        return bind(inflater.inflate(R.layout.activity_fankui, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFankuiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFankuiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag string for this layout is accepted. Any other tag or no tag throws a
        // RuntimeException.
        if ("layout/activity_fankui_0".equals(view.getTag())) {
            return new ActivityFankuiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
