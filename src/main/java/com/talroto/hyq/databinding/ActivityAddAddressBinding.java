/*
 * Gives typed fields for the views of the activity_add_address layout, so callers reach them
 * without looking them up by id. A static inflate or bind call checks the root's layout tag and
 * then runs the constructor. The constructor uses the sViewsWithIds map to gather the eleven
 * id-bearing views into slots of one array and casts each slot into its field. No variables or
 * observable fields are held. The only state is mDirtyFlags, guarded by the instance lock; the
 * constructor sets it and executeBindings clears it without writing to any view.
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

public class ActivityAddAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llDetailAddress;
    @NonNull
    public final LinearLayout llRootAddress;
    @NonNull
    public final LinearLayout llRootJianzhu;
    /**
     * Nonzero while a rebind is pending; touched only inside synchronized blocks.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvJianzhu;
    @NonNull
    public final TextView tvProvince;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSelectAddress;

    public ActivityAddAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding watches, matching onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // Everything is marked dirty before the fields exist; invalidateAll at the end narrows
        // this to 1 and asks for the first pass.
        this.mDirtyFlags = -1;
        // 12 slots: the root at 0 plus the eleven ids mapped to 1 through 11 in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 12, ActivityAddAddressBinding.sIncludes, ActivityAddAddressBinding.sViewsWithIds);
        // Indexes follow the static map, e.g. R.id.et_address was put at 10, so bindings[10] is
        // cast to EditText.
        this.etAddress = (EditText) bindings[10];
        this.ivBack = (ImageView) bindings[1];
        this.ivDelete = (ImageView) bindings[2];
        this.llAddress = (LinearLayout) bindings[3];
        this.llDetailAddress = (LinearLayout) bindings[9];
        this.llRootAddress = (LinearLayout) bindings[5];
        this.llRootJianzhu = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind matched; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.tvJianzhu = (TextView) bindings[8];
        this.tvProvince = (TextView) bindings[6];
        this.tvSave = (TextView) bindings[11];
        this.tvSelectAddress = (TextView) bindings[4];
        setRootTag(root);
        // Called last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as executeBindings, so the set and the clear cannot interleave.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Outside the lock; this schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings run clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, so no value given here reaches a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notice never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy is not read afterwards and no view is written, so a run only ends the
            // pending state.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Slots start at 1 because slot 0 is the root; each index must match the bindings[] read
        // in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back, 1);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.iv_delete, 2);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.ll_address, 3);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.tv_select_address, 4);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.ll_root_address, 5);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.tv_province, 6);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.ll_root_jianzhu, 7);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.tv_jianzhu, 8);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.ll_detail_address, 9);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.et_address, 10);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.tv_save, 11);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding from
        // the layout id.
        return (ActivityAddAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout has this tag. A view from another layout, or with no tag,
        // fails equals and reaches the throw, whose message shows the tag, or null.
        if ("layout/activity_add_address_0".equals(view.getTag())) {
            return new ActivityAddAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
