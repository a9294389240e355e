/*
 * Gives typed access to the five id-bearing views of the fragment_need_submit layout plus its
 * root. The constructor fills a 6-slot array through mapBindings, using the id-to-slot table built
 * in the static block, and casts each slot onto its field. The inflate and bind factories yield
 * instances through DataBindingUtil.inflate or through a tag-checked bind. Rebind bookkeeping runs
 * through mDirtyFlags, but with no variables a rebind only clears it.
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

import com.talroto.hyq.R;

public class FragmentNeedSubmitBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llFuwuquan;
    @NonNull
    public final LinearLayout llJinzixun;
    @NonNull
    public final LinearLayout llXianjinfuwu;
    @NonNull
    public final LinearLayout llYushenhe;
    @NonNull
    public final ImageView tvShenqingjilu;

    public FragmentNeedSubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fully dirty while the fields are assigned; invalidateAll at the end narrows it to 1.
        this.mDirtyFlags = -1;
        // Six slots: 0 for the root and 1 through 5 from sViewsWithIds; R.id.ll_fuwuquan maps to
        // 4, so bindings[4] becomes llFuwuquan.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llFuwuquan = (LinearLayout) bindings[4];
        this.llJinzixun = (LinearLayout) bindings[2];
        this.llXianjinfuwu = (LinearLayout) bindings[5];
        this.llYushenhe = (LinearLayout) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag registers this binding on the
        // root.
        this.rootView.setTag(null);
        // Cast to ImageView; a different view type at R.id.tv_shenqingjilu in the layout throws
        // ClassCastException here.
        this.tvShenqingjilu = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 1 is used; it is set inside the lock and requestRebind runs after the lock is
     * released.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true for every id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock; with no expressions nothing is applied to views, and
     * hasPendingBindings turns false.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentNeedSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNeedSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentNeedSubmitBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_need_submit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNeedSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNeedSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_need_submit, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNeedSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNeedSubmitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails the equals check and throws
        // RuntimeException.
        if (!"layout/fragment_need_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentNeedSubmitBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Ids take slots 1 to 5 in this order; the constructor's indexes depend on it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shenqingjilu, 1);
        sViewsWithIds.put(R.id.ll_jinzixun, 2);
        sViewsWithIds.put(R.id.ll_yushenhe, 3);
        sViewsWithIds.put(R.id.ll_fuwuquan, 4);
        sViewsWithIds.put(R.id.ll_xianjinfuwu, 5);
    }
}
