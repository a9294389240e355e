/*
 * Wraps the views of the fragment_index_head layout in typed final fields under a RelativeLayout
 * root. The layout mixes platform widgets, support-library CardView and RecyclerView, a
 * MarqueeView and several project widgets. The factories either inflate the layout or accept a
 * view whose root tag they check, then build the binding in the constructor. The constructor uses
 * the static id-to-slot table to fill the mapBindings array and casts each slot into its field. No
 * variables or expressions are bound, so the flag methods only record whether a pass is pending.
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

import com.talroto.hyq.R;

public class FragmentIndexHeadBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.ll_menu, 3);
        sViewsWithIds.put(R.id.gridview_banner, 4);
        sViewsWithIds.put(R.id.lbvp_banner, 5);
        sViewsWithIds.put(R.id.main2_ll_desc, 6);
        sViewsWithIds.put(R.id.ll_gonggao, 7);
        sViewsWithIds.put(R.id.marqueeView, 8);
        sViewsWithIds.put(R.id.ll_myorder, 9);
        sViewsWithIds.put(R.id.ll_myorder_more, 10);
        sViewsWithIds.put(R.id.dingdan_listview, 11);
        sViewsWithIds.put(R.id.ll_more_zixun, 12);
        sViewsWithIds.put(R.id.redianzixun_listview, 13);
        sViewsWithIds.put(R.id.ll_fuwu, 14);
        sViewsWithIds.put(R.id.ll_fuwu_more, 15);
        sViewsWithIds.put(R.id.fuwujigou_listview, 16);
    }
    // views
    @NonNull
    public final com.talroto.hyq.widget.MyListView dingdanListview;
    @NonNull
    public final android.support.v7.widget.RecyclerView fuwujigouListview;
    @NonNull
    public final android.support.v7.widget.RecyclerView gridviewBanner;
    @NonNull
    public final android.widget.ImageView ivBanner;
    @NonNull
    public final com.talroto.hyq.widget.viewpager.LunBoViewPager lbvpBanner;
    @NonNull
    public final android.support.v7.widget.CardView llFuwu;
    @NonNull
    public final android.widget.LinearLayout llFuwuMore;
    @NonNull
    public final android.support.v7.widget.CardView llGonggao;
    @NonNull
    public final android.support.v7.widget.CardView llMenu;
    @NonNull
    public final android.widget.LinearLayout llMoreZixun;
    @NonNull
    public final android.support.v7.widget.CardView llMyorder;
    @NonNull
    public final android.widget.LinearLayout llMyorderMore;
    @NonNull
    public final android.widget.LinearLayout main2LlDesc;
    @NonNull
    public final com.sunfusheng.marqueeview.MarqueeView marqueeView;
    /**
     * The root RelativeLayout from slot 0, exposed only through getRoot().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView redianzixunListview;
    @NonNull
    public final com.talroto.hyq.widget.ObservableScrollView scrollView;

    /**
     * Initialised to -1, every bit set, so the binding reads as pending until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentIndexHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: sixteen views in the table plus the root. Each cast below must match the
        // widget class of that slot in the layout. Several slots are ll_-named views typed as
        // CardView, and a mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.dingdanListview = (com.talroto.hyq.widget.MyListView) bindings[11];
        this.fuwujigouListview = (android.support.v7.widget.RecyclerView) bindings[16];
        this.gridviewBanner = (android.support.v7.widget.RecyclerView) bindings[4];
        this.ivBanner = (android.widget.ImageView) bindings[2];
        this.lbvpBanner = (com.talroto.hyq.widget.viewpager.LunBoViewPager) bindings[5];
        this.llFuwu = (android.support.v7.widget.CardView) bindings[14];
        this.llFuwuMore = (android.widget.LinearLayout) bindings[15];
        this.llGonggao = (android.support.v7.widget.CardView) bindings[7];
        this.llMenu = (android.support.v7.widget.CardView) bindings[3];
        this.llMoreZixun = (android.widget.LinearLayout) bindings[12];
        this.llMyorder = (android.support.v7.widget.CardView) bindings[9];
        this.llMyorderMore = (android.widget.LinearLayout) bindings[10];
        this.main2LlDesc = (android.widget.LinearLayout) bindings[6];
        this.marqueeView = (com.sunfusheng.marqueeview.MarqueeView) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag after bind has already relied on it.
        this.mboundView0.setTag(null);
        this.redianzixunListview = (android.support.v7.widget.RecyclerView) bindings[13];
        this.scrollView = (com.talroto.hyq.widget.ObservableScrollView) bindings[1];
        // Attaches this binding to the root view for later lookup by the library.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock keeps it consistent with the read-and-clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed, including the initial -1 before any
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the method returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so this always declines to rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically; with nothing to evaluate, no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentIndexHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding class is chosen from the layout id, so the cast to this class holds. The
        // view joins root only when attachToRoot is true.
        return (FragmentIndexHeadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_index_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentIndexHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then validates the result
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_index_head, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentIndexHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag passes. A null or foreign tag throws, with
        // that tag in the message.
        if (!"layout/fragment_index_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndexHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
