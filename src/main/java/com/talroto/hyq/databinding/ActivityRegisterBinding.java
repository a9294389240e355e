/*
 * Exposes the 14 id-bearing views of the activity_register layout and its ScrollView root as typed
 * fields. The static id table assigns each view a slot. The constructor has mapBindings fill a
 * 15-slot array from the inflated tree, then casts the slots into fields. Every inflate or bind
 * path ends in that constructor once bind has verified the root tag. With no variables or
 * observable fields, a binding pass only clears the pending flag.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.talroto.hyq.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cb;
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
    public final FrameLayout llSelectPark;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvCityName;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvRegisterXieyi;
    @NonNull
    public final TextView tvSendCode;
    /**
     * Nonzero while a rebind is pending; it is read and written only under the instance lock.
     */
    private long mDirtyFlags;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 15 slots: slot 0 for the root plus slots 1 to 14 from sViewsWithIds. For instance,
        // R.id.cb maps to 11, which is why cb reads bindings[11].
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cb = (CheckBox) bindings[11];
        this.etCode = (EditText) bindings[5];
        this.etPassword = (EditText) bindings[7];
        this.etPasswordAgain = (EditText) bindings[9];
        this.etPhone = (EditText) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.ivShow = (ImageView) bindings[8];
        this.ivShowRepeat = (ImageView) bindings[10];
        this.llSelectPark = (FrameLayout) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        // Once the root's layout tag is removed, bind cannot be applied to this view a second time
        // without throwing.
        this.mboundView0.setTag(null);
        this.tvCityName = (TextView) bindings[3];
        this.tvLogin = (TextView) bindings[14];
        this.tvRegister = (TextView) bindings[13];
        this.tvRegisterXieyi = (TextView) bindings[12];
        this.tvSendCode = (TextView) bindings[6];
        this.setRootTag(root);
        // Leaves one pass queued, and hasPendingBindings stays true until that pass executes.
        this.invalidateAll();
    }

    /**
     * Resets the flags to the single dirty bit and queues a rebind after leaving the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No variables belong to this layout, so every call is ignored yet returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to views, so a pass simply zeroes the flags.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding) DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with a null parent, then routed through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_register, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged layout/activity_register_0, including one whose tag is null, makes
        // this throw.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // The slot numbers below must agree with the constructor's casts. The highest, 14, is why
        // mapBindings is given 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_select_park, 2);
        sViewsWithIds.put(R.id.tv_city_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_send_code, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.iv_show, 8);
        sViewsWithIds.put(R.id.et_password_again, 9);
        sViewsWithIds.put(R.id.iv_show_repeat, 10);
        sViewsWithIds.put(R.id.cb, 11);
        sViewsWithIds.put(R.id.tv_register_xieyi, 12);
        sViewsWithIds.put(R.id.tv_register, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
    }
}
