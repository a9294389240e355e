/*
 * Holds typed references to the activity_policy_check_result layout's root LinearLayout and four
 * views: two ImageViews, a MultiStateView and an XRecyclerView. The constructor relies on
 * sViewsWithIds to number the views, reads them from the mapBindings array and finally calls
 * invalidateAll. mDirtyFlags is shared state that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each under the same lock. Callers get an instance from an inflate
 * overload or from bind on an already inflated view, and bind rejects views whose tag does not
 * match this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.MultiStateView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityPolicyCheckResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivOrder;
    /**
     * Access is synchronized on this instance in invalidateAll, hasPendingBindings and
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MultiStateView multiply;
    @NonNull
    public final XRecyclerView policyRecyclerview;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_order, 2);
        sViewsWithIds.put(R.id.multiply, 3);
        sViewsWithIds.put(R.id.policy_recyclerview, 4);
    }

    public ActivityPolicyCheckResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // All bits set marks the binding dirty before invalidateAll runs.
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 1 to 4 come from sViewsWithIds, hence an array of 5.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivOrder = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag string that bind() compared; calling bind() again on this root would
        // throw because the tag no longer matches.
        this.mboundView0.setTag(null);
        // If the view at the multiply id is not a MultiStateView, this cast throws
        // ClassCastException during construction.
        this.multiply = (MultiStateView) bindings[3];
        this.policyRecyclerview = (XRecyclerView) bindings[4];
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to the one bit in use.
            this.mDirtyFlags = 1;
        }
        // The lock is released before the rebind is scheduled.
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
        // No variables exist, so any id is accepted and the value is dropped.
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
    public static ActivityPolicyCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPolicyCheckResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_policy_check_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPolicyCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_policy_check_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPolicyCheckResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyCheckResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException and leads to the exception below.
        if ("layout/activity_policy_check_result_0".equals(view.getTag())) {
            return new ActivityPolicyCheckResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
