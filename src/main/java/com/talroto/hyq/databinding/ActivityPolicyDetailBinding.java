/*
 * Gives typed access to the views of the activity_policy_detail layout, including a WebView and a
 * MultiStateView, and ties them into the data-binding lifecycle. A static table assigns sixteen
 * view ids to array slots, and the constructor fills that array in one walk of the view tree
 * before casting each public field from its slot. Inflating without a parent goes through bind,
 * whose tag check is the only guard against a view from another layout. No variable or expression
 * is bound, so the dirty flags, held under the object's lock, only record whether a rebind is
 * still due.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.MultiStateView;

public class ActivityPolicyDetailBinding extends ViewDataBinding {
    /**
     * No sub-layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; the root RelativeLayout has no entry and lands
     * in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so a new binding reports pending work until executeBindings runs;
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView btApply;
    @NonNull
    public final FrameLayout flApply;
    @NonNull
    public final FrameLayout flHasFile;
    @NonNull
    public final FrameLayout flHasFileRoot;
    @NonNull
    public final FrameLayout flHasNoFile;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llEndTime;
    @NonNull
    public final LinearLayout llStartTime;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MultiStateView multiply;
    @NonNull
    public final ImageView newsDetailShareIv;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvHasNoFile;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webview;

    static {
        // Slots follow this table: for example fl_apply is 15 and bt_apply is 16, so flApply reads
        // bindings[15] and btApply reads bindings[16].
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.news_detail_share_iv, 3);
        sViewsWithIds.put(R.id.multiply, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.ll_start_time, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.ll_end_time, 8);
        sViewsWithIds.put(R.id.tv_end_time, 9);
        sViewsWithIds.put(R.id.webview, 10);
        sViewsWithIds.put(R.id.fl_has_file_root, 11);
        sViewsWithIds.put(R.id.fl_has_no_file, 12);
        sViewsWithIds.put(R.id.tv_has_no_file, 13);
        sViewsWithIds.put(R.id.fl_has_file, 14);
        sViewsWithIds.put(R.id.fl_apply, 15);
        sViewsWithIds.put(R.id.bt_apply, 16);
    }

    public ActivityPolicyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: slot 0 for the root and slots 1 to 16 for the ids above; adding an id needs
        // both a new entry and a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btApply = (TextView) bindings[16];
        this.flApply = (FrameLayout) bindings[15];
        this.flHasFile = (FrameLayout) bindings[14];
        this.flHasFileRoot = (FrameLayout) bindings[11];
        this.flHasNoFile = (FrameLayout) bindings[12];
        this.ivBack = (ImageView) bindings[1];
        this.llEndTime = (LinearLayout) bindings[8];
        this.llStartTime = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag removes the layout name bind matched on; setRootTag then
        // stores this binding on the root instead.
        this.mboundView0.setTag(null);
        this.multiply = (MultiStateView) bindings[4];
        this.newsDetailShareIv = (ImageView) bindings[3];
        this.tvEndTime = (TextView) bindings[9];
        this.tvHasNoFile = (TextView) bindings[13];
        this.tvName = (TextView) bindings[5];
        this.tvStartTime = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[2];
        this.webview = (WebView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag inside the lock and requests the rebind after leaving it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting -1 and the value 1 from invalidateAll both count as pending; only 0
            // does not.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock is the whole rebind; no view is updated
        // here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil handles inflation into root and whether it is attached; the result is cast
     * to this class.
     */
    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPolicyDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_policy_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, layout params written on the XML root are not applied; the view then
        // goes through bind for its tag check.
        return bind(inflater.inflate(R.layout.activity_policy_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPolicyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An exact match on the tag is required; any other tag, or the missing tag of a view this
        // class already bound, throws.
        if ("layout/activity_policy_detail_0".equals(view.getTag())) {
            return new ActivityPolicyDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
