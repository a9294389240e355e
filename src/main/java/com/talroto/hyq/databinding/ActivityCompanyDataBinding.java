/*
 * Links the activity_company_data layout's six id-bearing views to typed fields. Creation goes
 * through inflate or bind, which confirms the root tag, and then the constructor reads the
 * mapBindings array at the slots set in the static block. The binding defines no variables and
 * watches nothing. Its only state is mDirtyFlags, locked on the instance, which executeBindings
 * clears without touching any view.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;

public class ActivityCompanyDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIconZhuyi;
    @NonNull
    public final LinearLayout llBohuiyuanyin;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Guarded by the instance lock; nonzero means a rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBohuiyuanyin;

    public ActivityCompanyDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 7 slots: root at 0 and six ids at 1 through 6, e.g. R.id.bt_submit at 6 becomes
        // btSubmit.
        Object[] bindings = mapBindings(bindingComponent, root, 7, ActivityCompanyDataBinding.sIncludes, ActivityCompanyDataBinding.sViewsWithIds);
        this.btSubmit = (Button) bindings[6];
        this.ivBack = (ImageView) bindings[1];
        this.ivIconZhuyi = (ImageView) bindings[3];
        this.llBohuiyuanyin = (LinearLayout) bindings[2];
        this.llRoot = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked; setRootTag then ties the binding to the root.
        this.mboundView0.setTag(null);
        this.tvBohuiyuanyin = (TextView) bindings[4];
        setRootTag(root);
        // Run after all casts so the requested rebind sees complete fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings uses to clear it.
            this.mDirtyFlags = 1;
        }
        // Schedules a pass later rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step; no view is then written.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Starts at slot 1 because 0 is the root; keep in step with the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back, 1);
        ActivityCompanyDataBinding.sViewsWithIds.put(R.id.ll_bohuiyuanyin, 2);
        ActivityCompanyDataBinding.sViewsWithIds.put(R.id.iv_icon_zhuyi, 3);
        ActivityCompanyDataBinding.sViewsWithIds.put(R.id.tv_bohuiyuanyin, 4);
        ActivityCompanyDataBinding.sViewsWithIds.put(R.id.ll_root, 5);
        ActivityCompanyDataBinding.sViewsWithIds.put(R.id.bt_submit, 6);
    }

    @NonNull
    public static ActivityCompanyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component variant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates via DataBindingUtil with the given parent and attach choice.
        return (ActivityCompanyDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent, no attach; the result is checked by bind.
        return bind(inflater.inflate(R.layout.activity_company_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; otherwise a RuntimeException reports the tag found,
        // or null.
        if ("layout/activity_company_data_0".equals(view.getTag())) {
            return new ActivityCompanyDataBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
