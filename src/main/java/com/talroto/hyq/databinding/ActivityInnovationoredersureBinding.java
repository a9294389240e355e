/*
 * Binds the activity_innovationoredersure layout to typed view fields and carries no data
 * variables. The static table gives 14 views slots 1 to 14, and mapBindings fills a 15-slot array
 * from the inflated tree with the root LinearLayout at slot 0. The constructor casts each slot
 * into a field. inflate and bind are the ways to create an instance: bind rejects a root whose tag
 * differs, and the dirty-flag methods only track whether a rebind is pending.
 */
package com.talroto.hyq.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talroto.hyq.R;

public class ActivityInnovationoredersureBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's index must match the index the constructor casts. For example, tv_buy is 14 and
     * bindings[14] becomes tvBuy.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_service_name, 3);
        sViewsWithIds.put(R.id.et_service_period, 4);
        sViewsWithIds.put(R.id.et_contract_money, 5);
        sViewsWithIds.put(R.id.tv_yu_e, 6);
        sViewsWithIds.put(R.id.et_pay_money, 7);
        sViewsWithIds.put(R.id.et_service_pay_way, 8);
        sViewsWithIds.put(R.id.et_upload_pdf, 9);
        sViewsWithIds.put(R.id.ll_pdf, 10);
        sViewsWithIds.put(R.id.tv_pdf, 11);
        sViewsWithIds.put(R.id.img_gridview, 12);
        sViewsWithIds.put(R.id.tv_cancle, 13);
        sViewsWithIds.put(R.id.tv_buy, 14);
    }
    // views
    @NonNull
    public final android.widget.EditText etContractMoney;
    @NonNull
    public final android.widget.EditText etPayMoney;
    /**
     * Held as a TextView, as are etServicePayWay, etServicePeriod and etUploadPdf. Only
     * etContractMoney and etPayMoney are EditText, and each cast must match the widget in the
     * layout or it throws ClassCastException.
     */
    @NonNull
    public final android.widget.TextView etServiceName;
    @NonNull
    public final android.widget.TextView etServicePayWay;
    @NonNull
    public final android.widget.TextView etServicePeriod;
    @NonNull
    public final android.widget.TextView etUploadPdf;
    @NonNull
    public final android.widget.GridView imgGridview;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llPdf;
    /**
     * Root LinearLayout from slot 0, used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBuy;
    @NonNull
    public final android.widget.TextView tvCancle;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPdf;
    @NonNull
    public final android.widget.TextView tvYuE;

    /**
     * Expects the activity_innovationoredersure tree. The 0 passed to super means no observable
     * fields are registered.
     */
    public ActivityInnovationoredersureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 is the root slot plus the 14 mapped ids, so a new id at index 15 would need 16 here.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etContractMoney = (android.widget.EditText) bindings[5];
        this.etPayMoney = (android.widget.EditText) bindings[7];
        this.etServiceName = (android.widget.TextView) bindings[3];
        this.etServicePayWay = (android.widget.TextView) bindings[8];
        this.etServicePeriod = (android.widget.TextView) bindings[4];
        this.etUploadPdf = (android.widget.TextView) bindings[9];
        this.imgGridview = (android.widget.GridView) bindings[12];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.llPdf = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag checked in bind before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.tvBuy = (android.widget.TextView) bindings[14];
        this.tvCancle = (android.widget.TextView) bindings[13];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvPdf = (android.widget.TextView) bindings[11];
        this.tvYuE = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it.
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
        // Reports true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock. No view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityInnovationoredersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInnovationoredersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityInnovationoredersureBinding>inflate(inflater, com.talroto.hyq.R.layout.activity_innovationoredersure, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInnovationoredersureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attaching, then passes through bind so the root tag is checked.
     */
    @NonNull
    public static ActivityInnovationoredersureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.talroto.hyq.R.layout.activity_innovationoredersure, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInnovationoredersureBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInnovationoredersureBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including a null tag, throws before any cast.
        if (!"layout/activity_innovationoredersure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInnovationoredersureBinding(bindingComponent, view);
    }

    /**
     * All bits set until invalidateAll in the constructor narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
