/*
 * Binds the activity_forget_password layout and exposes its eleven views with ids: four text
 * inputs, three images, a frame layout and three text views. The constructor fills each field from
 * one mapBindings pass, attaches the binding to the root, and marks it dirty. The rebind that
 * follows only resets the flag, since nothing in the layout is bound to data. Instances come from
 * the static inflate and bind methods, and bind rejects any view whose tag does not name this
 * layout.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;

public class ActivityForgetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordAgain;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShow;
    @NonNull
    public final ImageView ivShowRepeat;
    @NonNull
    public final FrameLayout llPark;
    /**
     * Guarded by the instance lock. Zero means no rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPark;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvSendCode;

    static {
        // The eleven ids map to slots 1 to 11 in the order they are put here. Slot 0 stays free
        // for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.ll_park, 3);
        sViewsWithIds.put(R.id.tv_park, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_send_code, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.iv_show, 8);
        sViewsWithIds.put(R.id.et_password_again, 9);
        sViewsWithIds.put(R.id.iv_show_repeat, 10);
        sViewsWithIds.put(R.id.tv_register, 11);
    }

    public ActivityForgetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 12 is the eleven ids plus the root. For example, R.id.iv_show_repeat was put at
        // 10, so ivShowRepeat reads bindings[10].
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etCode = (EditText) bindings[5];
        this.etPassword = (EditText) bindings[7];
        this.etPasswordAgain = (EditText) bindings[9];
        this.etPhone = (EditText) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        this.ivShow = (ImageView) bindings[8];
        this.ivShowRepeat = (ImageView) bindings[10];
        // Each cast must match the view class that the layout declares for that id, or the
        // constructor throws ClassCastException. For this id it is a FrameLayout.
        this.llPark = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind matched, so binding the same root view a second time fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.tvPark = (TextView) bindings[4];
        this.tvRegister = (TextView) bindings[11];
        this.tvSendCode = (TextView) bindings[6];
        setRootTag(root);
        // Runs last, after every field is assigned, so a rebind requested here never sees a
        // half-built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind is only scheduled. executeBindings later takes the lock and sets the flag
        // back to 0.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because both -1 and
            // 1 are nonzero.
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
     * With no observed fields, a field change never requires a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    protected void executeBindings() {
        // The only work a rebind does. Without it, hasPendingBindings would stay true forever.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under root, attaching it when attachToRoot is set, and
     * the result is cast to this class.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then goes through the same tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one for another layout is rejected by throwing a RuntimeException that
        // includes the tag seen.
        if ("layout/activity_forget_password_0".equals(view.getTag())) {
            return new ActivityForgetPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
