/*
 * Gives typed access to the views of the activity_server_eval layout. A static table gives each
 * id'd view a slot. The constructor has mapBindings fill a 15-slot array from the inflated tree,
 * then casts each slot into a final field. The static inflate and bind overloads all end in the
 * two-argument bind, which checks the root's layout tag before constructing. The layout has no
 * variables or observable fields, so the single dirty bit only records whether a scheduled rebind
 * pass has run yet.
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
import com.talroto.hyq.widget.RatingBar;

public class ActivityServerEvalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is reserved for the root, so the ids take slots 1 to 14 with no gaps; adding an
        // id means adding a matching field and cast and raising the 15 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.rb1, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.rb2, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.rb3, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.rb4, 11);
        sViewsWithIds.put(R.id.tv4, 12);
        sViewsWithIds.put(R.id.et_evaluate_content, 13);
        sViewsWithIds.put(R.id.tv_apply, 14);
    }
    /**
     * Starts at -1, with every bit set, so the binding reads as dirty until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final EditText etEvaluateContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RatingBar rb1;
    @NonNull
    public final RatingBar rb2;
    @NonNull
    public final RatingBar rb3;
    @NonNull
    public final RatingBar rb4;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;

    public ActivityServerEvalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of root stores each view whose id is in sViewsWithIds at its slot, and the root
        // itself at 0; 15 is the 14 mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etEvaluateContent = (EditText) bindings[13];
        this.ivBack = (ImageView) bindings[1];
        this.ivImage = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind() matched; setRootTag then attaches this binding to the
        // root so DataBindingUtil.getBinding can find it, and calling this class's bind() again on
        // the same view fails the tag check.
        this.mboundView0.setTag(null);
        this.rb1 = (RatingBar) bindings[5];
        this.rb2 = (RatingBar) bindings[7];
        this.rb3 = (RatingBar) bindings[9];
        this.rb4 = (RatingBar) bindings[11];
        this.tv1 = (TextView) bindings[6];
        this.tv2 = (TextView) bindings[8];
        this.tv3 = (TextView) bindings[10];
        this.tv4 = (TextView) bindings[12];
        this.tvApply = (TextView) bindings[14];
        this.tvContent = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here; requestRebind schedules a later pass that
                // ends in executeBindings.
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so hasPendingBindings reports false once
            // a pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityServerEvalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServerEvalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityServerEvalBinding>inflate(inflater, com.talroto.hyq.R.layout.activity_server_eval, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServerEvalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServerEvalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's XML layout params are
        // not resolved against any container, then reuses bind() so the tag check still applies.
        return bind(inflater.inflate(com.talroto.hyq.R.layout.activity_server_eval, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServerEvalBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServerEvalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; an untagged view makes equals false and throws with
        // a message ending in ':null'.
        if (!"layout/activity_server_eval_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServerEvalBinding(bindingComponent, view);
    }
}
