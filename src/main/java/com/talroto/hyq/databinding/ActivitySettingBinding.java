/*
 * Holds typed references to the activity_setting layout's root LinearLayout and ten views: a back
 * ImageView, eight LinearLayouts and one TextView. The static block gives each view id a slot from
 * 1 to 10. The constructor reads those slots from the array that mapBindings returns and casts
 * each one to its field. The layout has no bound expressions, so the only state is mDirtyFlags,
 * which invalidateAll sets, hasPendingBindings reports and executeBindings clears, all under the
 * instance lock. The inflate and bind factories all reach the constructor, and bind refuses a view
 * whose root tag does not name this layout.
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

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llLoginout;
    @NonNull
    public final LinearLayout llModifyAccount;
    @NonNull
    public final LinearLayout llModifyPassword;
    @NonNull
    public final LinearLayout llYinsishengming;
    @NonNull
    public final LinearLayout llYonghuxieyi;
    /**
     * Nonzero means a rebind is pending; every access is inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mineAppVersionLl;
    @NonNull
    public final LinearLayout mineMainAccountLl;
    @NonNull
    public final LinearLayout mineMainShareLl;
    /**
     * Only a field here; no binding code in this class sets its text.
     */
    @NonNull
    public final TextView tvAppVersion;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.mine_main_account_ll, 2);
        sViewsWithIds.put(R.id.ll_modify_account, 3);
        sViewsWithIds.put(R.id.ll_modify_password, 4);
        sViewsWithIds.put(R.id.mine_app_version_ll, 5);
        sViewsWithIds.put(R.id.tv_app_version, 6);
        sViewsWithIds.put(R.id.mine_main_share_ll, 7);
        sViewsWithIds.put(R.id.ll_yonghuxieyi, 8);
        sViewsWithIds.put(R.id.ll_yinsishengming, 9);
        sViewsWithIds.put(R.id.ll_loginout, 10);
    }

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, consistent with onFieldChange.
        super(bindingComponent, root, 0);
        // All bits set makes hasPendingBindings true before invalidateAll runs.
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 1 to 10 come from sViewsWithIds, hence an array of 11.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // Slot 10 is the last one, read from the array of 11.
        this.llLoginout = (LinearLayout) bindings[10];
        this.llModifyAccount = (LinearLayout) bindings[3];
        this.llModifyPassword = (LinearLayout) bindings[4];
        this.llYinsishengming = (LinearLayout) bindings[9];
        this.llYonghuxieyi = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind() matched. After construction, bind() on this same root would
        // throw.
        this.mboundView0.setTag(null);
        this.mineAppVersionLl = (LinearLayout) bindings[5];
        this.mineMainAccountLl = (LinearLayout) bindings[2];
        this.mineMainShareLl = (LinearLayout) bindings[7];
        // A TextView at slot 6; a view of another type at that id would throw ClassCastException
        // here.
        this.tvAppVersion = (TextView) bindings[6];
        // Stores the binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The one flag bit in use.
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released; it schedules executeBindings to clear the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Reports -1 after construction and 1 after invalidateAll as pending; only 0 means
                // none.
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and its value ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating and returns the binding, which is cast to this type.
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind() checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal handles a null tag: it yields false and leads to the
        // exception with the tag in its message.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
