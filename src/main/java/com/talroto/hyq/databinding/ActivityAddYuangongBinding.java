/*
 * Maps the views of the activity_add_yuangong layout onto public typed fields. Either inflate path
 * or bind checks the root tag, and then the constructor casts each slot filled by mapBindings into
 * its field. The slot numbers come from the id-to-slot table built in the static block, so the
 * table and the constructor must agree. Dirty tracking follows the usual base-class contract, but
 * no variables exist, so a rebind pass changes no view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talroto.hyq.R;

public class ActivityAddYuangongBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etAge;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etZhiwu;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llPopRoot;
    /**
     * Pending-rebind flag; read and written only while holding this instance's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup radiogroup;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;

    public ActivityAddYuangongBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields to track, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll replaces the value with 1.
        this.mDirtyFlags = -1;
        // Array size 12 covers slot 0 for the root and slots 1 to 11 from the table.
        Object[] bindings = mapBindings(bindingComponent, root, 12, ActivityAddYuangongBinding.sIncludes, ActivityAddYuangongBinding.sViewsWithIds);
        this.etAge = (EditText) bindings[7];
        this.etName = (EditText) bindings[3];
        // R.id.et_phone was mapped to 10, so slot 10 holds this EditText.
        this.etPhone = (EditText) bindings[10];
        this.etZhiwu = (EditText) bindings[9];
        this.ivBack = (ImageView) bindings[1];
        this.llPopRoot = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag checked in bind before the binding is stored on the root.
        this.mboundView0.setTag(null);
        // The radio group and both buttons come from neighbouring slots 4, 5 and 6.
        this.radiogroup = (RadioGroup) bindings[4];
        this.rb1 = (RadioButton) bindings[5];
        this.rb2 = (RadioButton) bindings[6];
        this.tvSubmit = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Last step, so executeBindings cannot be scheduled before the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requests a later executeBindings run; it does not bind synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending; only executeBindings resets it to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set even though no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never invalidate this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags atomically; with no expressions to evaluate the copy
            // stays unused.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Slot numbers 1 to 11 here must match the bindings[] indexes in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back, 1);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.tv_title, 2);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.et_name, 3);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.radiogroup, 4);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.rb1, 5);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.rb2, 6);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.et_age, 7);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.ll_pop_root, 8);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.et_zhiwu, 9);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.et_phone, 10);
        ActivityAddYuangongBinding.sViewsWithIds.put(R.id.tv_submit, 11);
    }

    @NonNull
    public static ActivityAddYuangongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddYuangongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and attachToRoot decides whether the new root is
        // added to it.
        return (ActivityAddYuangongBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_yuangong, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddYuangongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddYuangongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with a null parent, then verified by bind.
        return bind(inflater.inflate(R.layout.activity_add_yuangong, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddYuangongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddYuangongBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from this layout. Any other tag, including none, makes
        // equals false and throws, naming the tag in the message.
        if ("layout/activity_add_yuangong_0".equals(view.getTag())) {
            return new ActivityAddYuangongBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
