/*
 * Wraps the activity_otherlist layout and exposes its root LinearLayout plus five views: a back
 * image, two TextViews, a MagicIndicator and a ViewPager. Construction maps each id in
 * sViewsWithIds to a slot, casts the slots into the public fields and then marks the binding
 * dirty. The layout has no variables or observed fields, so a rebind only resets mDirtyFlags. The
 * static inflate overloads either go through DataBindingUtil or inflate the layout themselves and
 * hand the view to bind, which checks the root's tag before constructing.
 */
package com.talroto.hyq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityOtherlistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    private long mDirtyFlags;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvShenqingjilu;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_shenqingjilu, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public ActivityOtherlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields, and there are none.
        super(bindingComponent, root, 0);
        // Starting at -1 makes hasPendingBindings true as soon as the object exists.
        this.mDirtyFlags = -1;
        // Slot 0 is the root and slots 1 to 5 come from sViewsWithIds, hence an array of 6.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.magicIndicator = (MagicIndicator) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag string that bind() matched, so the root's plain tag is free for
        // other use once the binding exists.
        this.mboundView0.setTag(null);
        this.tvShenqingjilu = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[5];
        // Stores the binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit; any nonzero value counts as pending.
            this.mDirtyFlags = 1;
        }
        // Kept outside the synchronized block; it schedules executeBindings to clear the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for both -1 right after construction and 1 after invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is bound, so every variable id is accepted and ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered that could change.
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOtherlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOtherlistBinding) DataBindingUtil.inflate(inflater, R.layout.activity_otherlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOtherlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then relies on bind() to check the tag on the new
        // root.
        return bind(inflater.inflate(R.layout.activity_otherlist, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOtherlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact string is accepted. A null tag or any other string
        // throws a RuntimeException that names the tag.
        if ("layout/activity_otherlist_0".equals(view.getTag())) {
            return new ActivityOtherlistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
