/*
 * Binds the activity_modify_account layout to typed view fields with no data variables. Eight ids
 * get slots 1 to 8, and mapBindings fills a 9-slot array with the root LinearLayout at 0. The
 * constructor then casts each slot into a field. bind checks the root tag before constructing, the
 * inflate overloads go through DataBindingUtil or bind, and the dirty flag records only whether
 * executeBindings has run since the last invalidateAll.
 */
package com.talroto.hyq.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talroto.hyq.R;

public class ActivityModifyAccountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index for each id, matching the constructor's reads. For example, et_password is 3 and is
     * read back as etPassword from bindings[3].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.iv_show, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.tv_send_code, 7);
        sViewsWithIds.put(R.id.tv_register, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivShow;
    /**
     * Root LinearLayout from slot 0, used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.TextView tvSendCode;

    public ActivityModifyAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the highest index here plus one for the root, so a new id at index 9 would need 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etCode = (android.widget.EditText) bindings[6];
        this.etPassword = (android.widget.EditText) bindings[3];
        this.etPhone = (android.widget.EditText) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivShow = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag checked in bind before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[2];
        this.tvRegister = (android.widget.TextView) bindings[8];
        this.tvSendCode = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings after the lock is released.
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
        // Reports true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock and writes no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil so the view is added to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityModifyAccountBinding>inflate(inflater, com.talroto.hyq.R.layout.activity_modify_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind for the tag check.
        return bind(inflater.inflate(com.talroto.hyq.R.layout.activity_modify_account, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyAccountBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyAccountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or a null one, throws a RuntimeException that names the tag found.
        if (!"layout/activity_modify_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyAccountBinding(bindingComponent, view);
    }

    /**
     * All bits set until invalidateAll in the constructor narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
