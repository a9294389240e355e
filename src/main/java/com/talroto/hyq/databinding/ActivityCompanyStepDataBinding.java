/*
 * Binds the ten id-bearing views of the activity_company_step_data layout, including a
 * MagicIndicator and a NoScrollViewPager, to public fields. The static inflate and bind entry
 * points check the root tag and then call the constructor, which casts each slot of the
 * mapBindings array using the indexes set in the static block. No variables or observable fields
 * exist. The dirty flag only records that a pass is pending, and executeBindings clears it without
 * changing any view.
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
import com.talroto.hyq.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityCompanyStepDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIconZhuyi;
    @NonNull
    public final LinearLayout llBohuiyuanyin;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * Pending flag; synchronized on this instance.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvBohuiyuanyin;
    @NonNull
    public final NoScrollViewPager viewPager;

    public ActivityCompanyStepDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields to watch, hence the 0.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 11 slots: the root plus ten ids at 1 through 10, with the pager last at 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, ActivityCompanyStepDataBinding.sIncludes, ActivityCompanyStepDataBinding.sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivIconZhuyi = (ImageView) bindings[8];
        this.llBohuiyuanyin = (LinearLayout) bindings[7];
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag bind checked is cleared before setRootTag records the binding on the root.
        this.mboundView0.setTag(null);
        // tv0 to tv3 come from consecutive slots 3 to 6, matching R.id.tv_0 to R.id.tv_3 in the
        // table.
        this.tv0 = (TextView) bindings[3];
        this.tv1 = (TextView) bindings[4];
        this.tv2 = (TextView) bindings[5];
        this.tv3 = (TextView) bindings[6];
        this.tvBohuiyuanyin = (TextView) bindings[9];
        this.viewPager = (NoScrollViewPager) bindings[10];
        setRootTag(root);
        // Placed after every cast so the scheduled pass finds all fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked so it cannot interleave with the clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        // Asks for a later pass; nothing is bound here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copied flags go unused because there are no expressions; the clear alone ends
            // the pending state.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Slot 0 is the root, so ids start at 1 and must match the constructor's indexes.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back, 1);
        ActivityCompanyStepDataBinding.sViewsWithIds.put(R.id.magic_indicator, 2);
        ActivityCompanyStepDataBinding.sViewsWithIds.put(R.id.tv_0, 3);
        ActivityCompanyStepDataBinding.sViewsWithIds.put(R.id.tv_1, 4);
        ActivityCompanyStepDataBinding.sViewsWithIds.put(R.id.tv_2, 5);
        ActivityCompanyStepDataBinding.sViewsWithIds.put(R.id.tv_3, 6);
        ActivityCompanyStepDataBinding.sViewsWithIds.put(R.id.ll_bohuiyuanyin, 7);
        ActivityCompanyStepDataBinding.sViewsWithIds.put(R.id.iv_icon_zhuyi, 8);
        ActivityCompanyStepDataBinding.sViewsWithIds.put(R.id.tv_bohuiyuanyin, 9);
        ActivityCompanyStepDataBinding.sViewsWithIds.put(R.id.view_pager, 10);
    }

    @NonNull
    public static ActivityCompanyStepDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyStepDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and returns this binding type.
        return (ActivityCompanyStepDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_step_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyStepDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyStepDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_company_step_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyStepDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyStepDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted. A different or missing tag throws, and
        // the message prints it.
        if ("layout/activity_company_step_data_0".equals(view.getTag())) {
            return new ActivityCompanyStepDataBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
