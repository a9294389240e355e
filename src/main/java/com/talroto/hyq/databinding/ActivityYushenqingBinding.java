/*
 * Holds typed references to the views of the activity_yushenqing layout and connects them to the
 * data binding runtime. Every static inflate and bind method ends in the constructor, either
 * through bind after its tag check or through DataBindingUtil.inflate. The constructor has
 * mapBindings find each view listed in sViewsWithIds, casts each slot to its field, registers
 * itself on the root and calls invalidateAll. mDirtyFlags is the only mutable state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under the instance
 * lock.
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
import com.talroto.hyq.widget.MyListView;

public class ActivityYushenqingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array mapBindings returns; each slot number
     * here must match the index and cast used for that view in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final MyListView listview;
    @NonNull
    public final LinearLayout llPopRoot;
    @NonNull
    public final LinearLayout llUpload;
    @NonNull
    public final LinearLayout llWenjianList;
    @NonNull
    public final LinearLayout llZhengceWailian;
    /**
     * Pending-work marker guarded by this: it starts at -1, invalidateAll sets it to 1 and
     * executeBindings sets it to 0, and any nonzero value counts as pending.
     */
    private long mDirtyFlags;
    /**
     * The layout's root view, read from slot 0 and kept private, so no public field exposes it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvZhengceWailian;

    static {
        // For example, R.id.tv_submit is put at 12, so the constructor reads bindings[12] and
        // casts it to TextView for tvSubmit; if that view's type changes in the layout, the cast
        // fails when the binding is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_pop_root, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.ll_zhengce_wailian, 5);
        sViewsWithIds.put(R.id.tv_zhengce_wailian, 6);
        sViewsWithIds.put(R.id.et_desc, 7);
        sViewsWithIds.put(R.id.ll_upload, 8);
        sViewsWithIds.put(R.id.ll_wenjian_list, 9);
        sViewsWithIds.put(R.id.tv_size, 10);
        sViewsWithIds.put(R.id.listview, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);
    }

    public ActivityYushenqingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 1 to 12 come from sViewsWithIds, hence an array of 13.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etDesc = (EditText) bindings[7];
        this.etSearch = (EditText) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.ivDelete = (ImageView) bindings[4];
        this.listview = (MyListView) bindings[11];
        this.llPopRoot = (LinearLayout) bindings[2];
        this.llUpload = (LinearLayout) bindings[8];
        this.llWenjianList = (LinearLayout) bindings[9];
        this.llZhengceWailian = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so calling bind on this
        // same view again fails its tag check and throws.
        this.mboundView0.setTag(null);
        this.tvSize = (TextView) bindings[10];
        this.tvSubmit = (TextView) bindings[12];
        this.tvZhengceWailian = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released, so the rebind request is made without holding this.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the initial -1, before invalidateAll has run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, because the class has no variable
        // fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never requests a rebind.
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityYushenqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYushenqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the cast relies on that
        // binding being this class.
        return (ActivityYushenqingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_yushenqing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityYushenqingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYushenqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_yushenqing, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityYushenqingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYushenqingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this tag string is accepted; any other tag, including null,
        // falls through to the exception.
        if ("layout/activity_yushenqing_0".equals(view.getTag())) {
            return new ActivityYushenqingBinding(bindingComponent, view);
        }
        // The message shows the actual tag, and prints null when the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
