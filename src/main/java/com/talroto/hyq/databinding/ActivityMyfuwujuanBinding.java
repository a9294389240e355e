/*
 * Holds typed references to the views of the activity_myfuwujuan layout, including a
 * MagicIndicator and a ViewPager. Each inflate and bind path ends in the constructor. It maps the
 * root and eight id'd views into a nine-slot array and casts each slot into a final field. The
 * binding cycle only tracks and resets the dirty flags, so every view is set up by the caller.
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

public class ActivityMyfuwujuanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final MagicIndicator magicIndicator;
    /**
     * All bits set (-1) until invalidateAll sets it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    public final TextView tvBalance;
    public final TextView tvClear;
    public final TextView tvClearDate;
    public final TextView tvTitle;
    public final ViewPager viewPager;

    static {
        
        // Index 0 is left for the root, which mapBindings finds by its layout tag rather than by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.tv_clear, 5);
        sViewsWithIds.put(R.id.tv_clear_date, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    
    public ActivityMyfuwujuanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.view_pager maps to 8, so bindings[8] is cast to ViewPager. A different
        // view type under that id makes the cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivDelete = (android.widget.ImageView) bindings[3];
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag only after mapBindings has read it, so a second call to this
        // class's bind on the same view fails the tag check.
        this.mboundView0.setTag(null);
        this.tvBalance = (android.widget.TextView) bindings[4];
        this.tvClear = (android.widget.TextView) bindings[5];
        this.tvClearDate = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[8];
        // Records this binding on the root view for later lookup through the library.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings with the library.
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
        // Reports success for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so hasPendingBindings reports false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMyfuwujuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyfuwujuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only if attachToRoot is true,
        // and returns the binding it built.
        return DataBindingUtil.<ActivityMyfuwujuanBinding>inflate(inflater, com.talroto.hyq.R.layout.activity_myfuwujuan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyfuwujuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyfuwujuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes the view through bind's tag check.
        return bind(inflater.inflate(com.talroto.hyq.R.layout.activity_myfuwujuan, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyfuwujuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyfuwujuanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is present only on a view inflated from this layout that has not been
        // bound yet. Anything else, including null, throws with the tag found.
        if (!"layout/activity_myfuwujuan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyfuwujuanBinding(bindingComponent, view);
    }
}
