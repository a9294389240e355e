/*
 * Binds the six id-bearing views of the activity_select_city layout, and its root LinearLayout,
 * into typed fields. mapBindings fills a 7-slot array using the static id table, and the
 * constructor casts each slot into its field. Every inflate and bind path reaches the constructor,
 * with bind first checking the root tag. The layout has no variables or observable fields, so the
 * dirty flags only track whether a pass is pending.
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
import android.widget.ListView;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.MultiStateView;

public class ActivitySelectCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView listviewPark;
    @NonNull
    public final LinearLayout llLocationPark;
    @NonNull
    public final MultiStateView multiply;
    /**
     * Unlike the other fields, this is the root view and is read from slot 0, not from the id
     * table.
     */
    @NonNull
    public final LinearLayout rlView;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvSelectCity;
    @NonNull
    public final TextView tvSure;
    private long mDirtyFlags;

    public ActivitySelectCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 7 slots: slot 0 is the root and slots 1 to 6 come from sViewsWithIds. For example,
        // R.id.tv_sure maps to 6, so tvSure reads bindings[6].
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.listviewPark = (ListView) bindings[5];
        this.llLocationPark = (LinearLayout) bindings[4];
        this.multiply = (MultiStateView) bindings[3];
        this.rlView = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, so calling bind on this view again throws.
        this.rlView.setTag(null);
        this.tvCity = (TextView) bindings[1];
        this.tvSelectCity = (TextView) bindings[2];
        this.tvSure = (TextView) bindings[6];
        // Attaches this binding to the root view so it can be looked up from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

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
     * This layout has no variables, so the id and value are discarded and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flags under the lock without touching any view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectCityBinding) DataBindingUtil.<ActivitySelectCityBinding>inflate(inflater, R.layout.activity_select_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_select_city, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/activity_select_city_0, a null tag included.
        if (!"layout/activity_select_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySelectCityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_city, 1);
        sViewsWithIds.put(R.id.tv_select_city, 2);
        sViewsWithIds.put(R.id.multiply, 3);
        sViewsWithIds.put(R.id.ll_location_park, 4);
        sViewsWithIds.put(R.id.listview_park, 5);
        sViewsWithIds.put(R.id.tv_sure, 6);
    }
}
