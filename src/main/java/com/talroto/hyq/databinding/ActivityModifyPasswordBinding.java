/*
 * Gives typed access to the views of the activity_modify_password layout, so callers can use them
 * without findViewById. The inflate and bind methods all end in the constructor. It calls
 * mapBindings to collect the root and each id'd view into an array, then copies each slot into a
 * final field. The dirty flags follow the data binding library's rebind cycle, but executeBindings
 * only resets them, so no view is changed from here.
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

public class ActivityModifyPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EditText etOldPassword;
    /**
     * 输入密码
     */
    public final EditText etPassword;
    public final EditText etPasswordAgain;
    public final ImageView ivBack;
    /**
     * 原密码显示密码
     */
    public final ImageView ivOldShow;
    public final ImageView ivShow;
    public final ImageView ivShowRepeat;
    /**
     * Starts with every bit set (-1), so hasPendingBindings is true even before invalidateAll
     * runs. invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * 注册
     */
    public final TextView tvRegister;

    static {
        
        // Slot 0 is taken by the root view, so these eight ids need an array of nine.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_old_password, 2);
        sViewsWithIds.put(R.id.iv_old_show, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.iv_show, 5);
        sViewsWithIds.put(R.id.et_password_again, 6);
        sViewsWithIds.put(R.id.iv_show_repeat, 7);
        sViewsWithIds.put(R.id.tv_register, 8);
    }
    
    public ActivityModifyPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, the view with id R.id.et_password lands in bindings[4] and is cast to
        // EditText below. A view of another type under that id would make the cast throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etOldPassword = (android.widget.EditText) bindings[2];
        this.etPassword = (android.widget.EditText) bindings[4];
        this.etPasswordAgain = (android.widget.EditText) bindings[6];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivOldShow = (android.widget.ImageView) bindings[3];
        this.ivShow = (android.widget.ImageView) bindings[5];
        this.ivShowRepeat = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Must come after mapBindings, which reads the tag. Because the layout tag is cleared,
        // calling this class's bind again on the same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[8];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Guarded by this binding's monitor, the same lock that hasPendingBindings and
        // executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Has the library schedule executeBindings.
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
        // Returns true for any id and keeps nothing.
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
            // Reads and resets the flags in one locked step, so hasPendingBindings turns false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityModifyPasswordBinding>inflate(inflater, com.talroto.hyq.R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes have no parent to
        // resolve against. The new view is then checked and bound by bind.
        return bind(inflater.inflate(com.talroto.hyq.R.layout.activity_modify_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. A view from another layout, or
        // one already bound (its tag cleared), throws with the tag it had.
        if (!"layout/activity_modify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPasswordBinding(bindingComponent, view);
    }
}
