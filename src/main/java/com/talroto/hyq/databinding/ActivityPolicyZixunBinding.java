/*
 * Gives typed access to the views of the activity_policy_zixun layout and ties them into the
 * data-binding lifecycle. A static table assigns seven view ids to array slots that the
 * constructor fills in one walk of the view tree, then casts into the public fields. Inflating
 * without a parent passes through bind, which throws unless the view's tag names this layout. With
 * no variables or expressions, the dirty flags, guarded by the object's lock, only track whether a
 * rebind is pending.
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

public class ActivityPolicyZixunBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, hence null for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; the root LinearLayout is not listed and
     * occupies slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 makes a new binding report pending work; invalidateAll sets 1 and executeBindings clears
     * it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView btApply;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final GridView gridview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvName;

    static {
        // Example: et_name takes slot 5 and et_phone slot 6, so etName and etPhone are cast from
        // bindings[5] and bindings[6].
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.gridview, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.bt_apply, 7);
    }

    public ActivityPolicyZixunBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers slot 0 for the root and slots 1 to 7 from the table.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btApply = (TextView) bindings[7];
        this.etContent = (EditText) bindings[3];
        this.etName = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[6];
        this.gridview = (GridView) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout-name tag is cleared once the root is captured; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag changes under the lock, and the rebind is requested outside it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the starting -1, means pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id with true and keeps no value; the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (0 was passed to super), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPolicyZixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates into root, attaching only when attachToRoot is true, and the result
     * is cast to this class.
     */
    @NonNull
    public static ActivityPolicyZixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPolicyZixunBinding) DataBindingUtil.inflate(inflater, R.layout.activity_policy_zixun, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPolicyZixunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyZixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so XML layout params on the root are not applied; bind then
        // validates the tag.
        return bind(inflater.inflate(R.layout.activity_policy_zixun, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPolicyZixunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyZixunBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Needs this exact tag; other layouts, and a root this class already bound whose tag was
        // cleared, throw.
        if ("layout/activity_policy_zixun_0".equals(view.getTag())) {
            return new ActivityPolicyZixunBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
