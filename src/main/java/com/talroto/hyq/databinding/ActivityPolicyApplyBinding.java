/*
 * Gives typed access to the views of the activity_policy_apply layout and ties them into the
 * data-binding lifecycle. A static table assigns eleven view ids to slots in an array that the
 * constructor fills in one walk of the view tree, and each public field is cast from its slot.
 * Inflating without a parent goes through bind, which rejects a view whose tag does not name this
 * layout. No expression or variable is bound, so a rebind only clears the dirty flags kept under
 * the object's lock.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityPolicyApplyBinding extends ViewDataBinding {
    /**
     * No sub-layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the root is not listed here and is read
     * from slot 0 instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at start, so a fresh binding reports pending work; invalidateAll replaces this
     * with 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView btApply;
    @NonNull
    public final CheckBox cb;
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llCb;
    @NonNull
    public final LinearLayout llJigou;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerview;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPayway;
    @NonNull
    public final TextView tvRegisterXieyi;

    static {
        // Example: iv_back takes slot 1, so after mapBindings bindings[1] is the ImageView stored
        // in ivBack.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_desc, 4);
        sViewsWithIds.put(R.id.ll_cb, 5);
        sViewsWithIds.put(R.id.cb, 6);
        sViewsWithIds.put(R.id.tv_register_xieyi, 7);
        sViewsWithIds.put(R.id.tv_payway, 8);
        sViewsWithIds.put(R.id.ll_jigou, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.bt_apply, 11);
    }

    public ActivityPolicyApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 12 is the root at slot 0 plus the eleven ids at slots 1 to 11; it has to stay
        // one above the highest slot in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btApply = (TextView) bindings[11];
        this.cb = (CheckBox) bindings[6];
        this.etDesc = (EditText) bindings[4];
        this.etName = (EditText) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.llCb = (LinearLayout) bindings[5];
        this.llJigou = (LinearLayout) bindings[9];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag held the layout name that bind checked; it is cleared once captured, and
        // setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[10];
        this.tvName = (TextView) bindings[2];
        this.tvPayway = (TextView) bindings[8];
        this.tvRegisterXieyi = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock, and the rebind is requested after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and true is returned; the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so there is no field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there are no binding expressions to evaluate.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPolicyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is true,
     * and its result is cast to this class.
     */
    @NonNull
    public static ActivityPolicyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPolicyApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_policy_apply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPolicyApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so XML layout params on its root are not applied,
        // and bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_policy_apply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPolicyApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; a view from another layout throws, and so does a view this
        // class already bound, since the constructor cleared its tag.
        if ("layout/activity_policy_apply_0".equals(view.getTag())) {
            return new ActivityPolicyApplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
