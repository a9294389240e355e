/*
 * Binds the activity_tiwen layout to a typed holder whose only public view is framelayout. The
 * static inflate and bind factories either inflate the layout or check the tag on an existing
 * root. The constructor then asks mapBindings to fill an array with the root at slot 0 and the
 * frame at slot 1, as set in sViewsWithIds. mDirtyFlags is guarded by the instance lock:
 * invalidateAll sets it to 1 during construction, executeBindings sets it back to 0, and
 * hasPendingBindings reports it.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talroto.hyq.R;

public class ActivityTiwenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; R.id.framelayout goes to slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout framelayout;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framelayout, 1);
    }

    public ActivityTiwenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, and invalidateAll at the end of the constructor narrows it to
        // 1; both values make hasPendingBindings return true.
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 1 to 1 come from sViewsWithIds, hence an array of 2.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.framelayout = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind matched, since setRootTag attaches the binding to the
        // root next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it here, so the flag stays 1
        // until that runs.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any variable id and stores nothing, as the class keeps no variable fields.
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
    public static ActivityTiwenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTiwenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTiwenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_tiwen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTiwenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTiwenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so a root lacking
        // the expected tag raises the exception there.
        return bind(inflater.inflate(R.layout.activity_tiwen, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTiwenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTiwenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails the equals check too, so an untagged view also throws.
        if ("layout/activity_tiwen_0".equals(view.getTag())) {
            return new ActivityTiwenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
