/*
 * Wraps the views of the activty_buy_service layout in typed final fields: text inputs, a checkbox
 * row and action views under a FrameLayout root. Every inflate and bind overload ends in the
 * constructor after bind checks the root tag. The constructor turns the id-to-slot table into cast
 * fields. With no bound variables, the flag methods only track whether a pass is pending, and
 * executeBindings changes no view.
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
import android.widget.LinearLayout;

import com.talroto.hyq.R;

public class ActivtyBuyServiceBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_desc, 4);
        sViewsWithIds.put(R.id.ll_cb, 5);
        sViewsWithIds.put(R.id.cb, 6);
        sViewsWithIds.put(R.id.tv_register_xieyi, 7);
        sViewsWithIds.put(R.id.tv_payway, 8);
        sViewsWithIds.put(R.id.bt_apply, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView btApply;
    @NonNull
    public final android.widget.CheckBox cb;
    @NonNull
    public final android.widget.EditText etDesc;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final LinearLayout llCb;
    /**
     * The root view, found in slot 0 and reached through getRoot().
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPayway;
    @NonNull
    public final android.widget.TextView tvRegisterXieyi;

    /**
     * -1 sets every bit, so a pass counts as pending before the first one runs.
     */
    private long mDirtyFlags = -1L;

    public ActivtyBuyServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: nine views in the table plus the root. A widget type in the layout that
        // differs from its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btApply = (android.widget.TextView) bindings[9];
        this.cb = (android.widget.CheckBox) bindings[6];
        this.etDesc = (android.widget.EditText) bindings[4];
        this.etName = (android.widget.EditText) bindings[3];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.llCb = (LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout-marker tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvPayway = (android.widget.TextView) bindings[8];
        this.tvRegisterXieyi = (android.widget.TextView) bindings[7];
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so this write cannot interleave with the read-and-clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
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
        // Stores nothing and reports success for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the super call), so changes never schedule a
        // rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending state; there are no expressions, so no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivtyBuyServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivtyBuyServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id, which makes this cast
        // hold.
        return (ActivtyBuyServiceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activty_buy_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivtyBuyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivtyBuyServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.activty_buy_service, null, false), bindingComponent);
    }
    @NonNull
    public static ActivtyBuyServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivtyBuyServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout throws here, and the message
        // includes that tag.
        if (!"layout/activty_buy_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivtyBuyServiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
