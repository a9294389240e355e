/*
 * Gives typed access to the views of the activity_login layout, which declares no variables or
 * bound expressions. Callers get an instance from the static inflate or bind methods: one path
 * hands the layout id to DataBindingUtil, the other inflates with no parent and then runs bind,
 * which checks the root tag before calling the constructor. The constructor gathers the views into
 * slots by id, copies them into the public fields, registers itself on the root and marks itself
 * dirty. The only mutable state is mDirtyFlags, read and written under this object's lock.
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
import android.widget.TextView;

import com.talroto.hyq.R;

public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns, and is filled once when
     * the class loads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShow;
    @NonNull
    public final LinearLayout llPark;
    /**
     * Pending-rebind bits: zero means nothing is pending, and every read and write happens inside
     * a synchronized block.
     */
    private long mDirtyFlags;
    /**
     * Root view from slot 0; it stays private, and callers reach it through getRoot() on the base
     * class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvPark;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvYinsizhengce;
    @NonNull
    public final TextView tvYonghuxieyi;

    static {
        // Slot numbers must match the indexes the constructor reads: et_password maps to 5, so
        // bindings[5] becomes etPassword.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.ll_park, 3);
        sViewsWithIds.put(R.id.tv_park, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.iv_show, 6);
        sViewsWithIds.put(R.id.tv_login, 7);
        sViewsWithIds.put(R.id.tv_register, 8);
        sViewsWithIds.put(R.id.tv_forget_password, 9);
        sViewsWithIds.put(R.id.tv_yonghuxieyi, 10);
        sViewsWithIds.put(R.id.tv_yinsizhengce, 11);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed local fields, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // All bits are set here, then invalidateAll at the end of the constructor overwrites the
        // value with 1.
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 1 to 11 come from sViewsWithIds, hence an array of 12.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast assumes the view in that slot has the declared type; a layout with another
        // widget under et_password would throw ClassCastException here.
        this.etPassword = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        this.ivShow = (ImageView) bindings[6];
        this.llPark = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched, so passing the same view to bind again fails
        // the check.
        this.mboundView0.setTag(null);
        this.tvForgetPassword = (TextView) bindings[9];
        this.tvLogin = (TextView) bindings[7];
        this.tvPark = (TextView) bindings[4];
        this.tvRegister = (TextView) bindings[8];
        this.tvYinsizhengce = (TextView) bindings[11];
        this.tvYonghuxieyi = (TextView) bindings[10];
        // Stores this binding on the root view so the framework can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the base class to schedule a pass that
     * ends in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll call until executeBindings resets the flags to
     * 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout has no variables, so every id is reported as set and the value is not stored.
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
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil builds the binding it has registered for this layout id; the cast holds only
     * while that binding is this class.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not this layout's root tag, including a null tag, ends in a
     * RuntimeException that quotes the tag found.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
