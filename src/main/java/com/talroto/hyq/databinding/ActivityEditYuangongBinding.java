/*
 * Gives typed access to the views of the activity_edit_yuangong layout. A static inflate or bind
 * call checks the root view's layout tag, and the constructor finds the nine views that have ids
 * in one mapBindings pass and stores each in a public final field. No variables or observed fields
 * are declared, so the dirty flag only records whether a rebind is pending, and executeBindings
 * just resets it.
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
import android.widget.TextView;

import com.talroto.hyq.R;

public class ActivityEditYuangongBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCallPhone;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvJob;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvTitle;
    /**
     * Nonzero means a rebind is pending. Every read and write happens under the instance lock, so
     * invalidateAll, hasPendingBindings and executeBindings see one consistent value.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root layout, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.iv_call_phone, 6);
        sViewsWithIds.put(R.id.tv_sex, 7);
        sViewsWithIds.put(R.id.tv_age, 8);
        sViewsWithIds.put(R.id.tv_job, 9);
    }

    public ActivityEditYuangongBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starting at -1 (all bits set), and then set to 1 by invalidateAll, keeps the flag
        // nonzero, so hasPendingBindings reports true until the first executeBindings clears it.
        this.mDirtyFlags = -1;
        // The size 10 is the nine ids above plus the root in slot 0. For example, R.id.tv_phone
        // was put at 5, so tvPhone is read back from bindings[5].
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivCallPhone = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind checked, so a second bind on the same root view fails
        // that check and throws.
        this.mboundView0.setTag(null);
        this.tvAge = (TextView) bindings[8];
        this.tvEdit = (TextView) bindings[3];
        this.tvJob = (TextView) bindings[9];
        this.tvName = (TextView) bindings[4];
        this.tvPhone = (TextView) bindings[5];
        this.tvSex = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[2];
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released, so the scheduled executeBindings can take the same
        // lock.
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
        return true;
    }

    /**
     * The super constructor was given 0 observed fields, so no field change can require a rebind.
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
    public static ActivityEditYuangongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditYuangongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEditYuangongBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_yuangong, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditYuangongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditYuangongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind directly.
        return bind(inflater.inflate(R.layout.activity_edit_yuangong, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditYuangongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditYuangongBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that shows the tag, rather than
        // returning null.
        if ("layout/activity_edit_yuangong_0".equals(view.getTag())) {
            return new ActivityEditYuangongBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
