/*
 * Gives typed access to the fragment_policy_check views, including the project widgets
 * MultiStateView and ObservableScrollView, plus the root LinearLayout. The static block assigns
 * eight view ids to slots 1 to 8, mapBindings fills a 9-slot array from the inflated tree, and the
 * constructor casts each slot onto a public field. Factories produce instances through a
 * tag-checked bind or through DataBindingUtil.inflate. The flag methods keep the ViewDataBinding
 * rebind contract, but nothing is bound to variables, so a rebind only resets the flags.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.MultiStateView;
import com.talroto.hyq.widget.ObservableScrollView;

public class FragmentPolicyCheckBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox cbKnowledge;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llContainerKnowledge;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final MultiStateView multiply;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView tvCbState;
    @NonNull
    public final TextView tvCheck;

    /**
     * root must be the fragment_policy_check tree; the casts, including those to the custom widget
     * types, throw ClassCastException if the layout has a different view at those ids.
     */
    public FragmentPolicyCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots: the root at 0 plus ids 1 to 8; R.id.multiply is slot 1, so bindings[1]
        // becomes multiply as a MultiStateView.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cbKnowledge = (CheckBox) bindings[5];
        this.llContainer = (LinearLayout) bindings[4];
        this.llContainerKnowledge = (LinearLayout) bindings[7];
        // llRoot is a view found by id inside the tree, separate from rootView at slot 0.
        this.llRoot = (LinearLayout) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout tag checked by bind so setRootTag below can register this binding.
        this.rootView.setTag(null);
        this.multiply = (MultiStateView) bindings[1];
        this.scrollView = (ObservableScrollView) bindings[2];
        this.tvCbState = (TextView) bindings[6];
        this.tvCheck = (TextView) bindings[8];
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested.
        invalidateAll();
    }

    /**
     * Flag update happens under the lock; the rebind request follows outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Nonzero flags mean a rebind is still pending; only executeBindings resets them.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Any variable id is accepted and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, since the super call registered zero observed fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step; no view is written because the layout has
     * nothing to evaluate.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentPolicyCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPolicyCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPolicyCheckBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_policy_check, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPolicyCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then runs the tag check in bind.
     */
    @NonNull
    public static FragmentPolicyCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_policy_check, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPolicyCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPolicyCheckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the tag is exactly layout/fragment_policy_check_0; a null
        // tag also throws.
        if (!"layout/fragment_policy_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentPolicyCheckBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Slots 1 to 8 follow this put order and must match the constructor's indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multiply, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
        sViewsWithIds.put(R.id.cb_knowledge, 5);
        sViewsWithIds.put(R.id.tv_cb_state, 6);
        sViewsWithIds.put(R.id.ll_container_knowledge, 7);
        sViewsWithIds.put(R.id.tv_check, 8);
    }
}
