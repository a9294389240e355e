/*
 * Gives typed access to the twenty-nine id'd views of the activity_myorder_detail layout, plus its
 * root. The inflate overloads reach the constructor through bind or DataBindingUtil. The
 * constructor has mapBindings fill a thirty-slot array and casts each slot into a public final
 * field, among them a GridView, a FrameLayout and a MultiStateView. The dirty-flag methods take
 * part in the library's rebind cycle. Since executeBindings only resets the flags, the calling
 * code fills every text, image and list itself.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.MultiStateView;

public class ActivityMyorderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public view field is final and assigned exactly once in the constructor from its mapped
     * slot. Changing a view's id or type in the layout must be matched here.
     */
    public final TextView btJigou;
    public final FrameLayout flRoot;
    public final GridView gridview;
    public final ImageView ivBack;
    public final ImageView ivState;
    public final LinearLayout llChanpinLeixing;
    public final LinearLayout llChanpinMingcheng;
    public final LinearLayout llCommon;
    public final LinearLayout llFuwujigou;
    public final LinearLayout llPolicyScope;
    public final LinearLayout llQuxiao;
    /**
     * All bits set (-1) at construction, then 1 after invalidateAll and 0 after executeBindings.
     * hasPendingBindings only tests for non-zero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    public final MultiStateView multiply;
    public final TextView tvCancle;
    public final TextView tvClientManage;
    public final TextView tvNameKey;
    public final TextView tvOrder;
    public final TextView tvProductName;
    public final TextView tvProductScope;
    public final TextView tvProductType;
    public final TextView tvQuxiaoshijian;
    public final TextView tvQuxiaoyuanyin;
    public final TextView tvRequireDesc;
    public final TextView tvServerJigouName;
    public final TextView tvStateDesc;
    public final TextView tvTijiaoTime;
    public final TextView tvTitle;
    public final TextView tvTypeKey;
    public final TextView tvZhongzhiyuanyin;
    public final TextView tvZhongzhofang;

    static {
        
        // Index 0 is reserved for the root, so the largest index, 29, gives an array length of 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_cancle, 3);
        sViewsWithIds.put(R.id.multiply, 4);
        sViewsWithIds.put(R.id.iv_state, 5);
        sViewsWithIds.put(R.id.tv_state_desc, 6);
        sViewsWithIds.put(R.id.fl_root, 7);
        sViewsWithIds.put(R.id.ll_common, 8);
        sViewsWithIds.put(R.id.tv_zhongzhofang, 9);
        sViewsWithIds.put(R.id.tv_zhongzhiyuanyin, 10);
        sViewsWithIds.put(R.id.ll_quxiao, 11);
        sViewsWithIds.put(R.id.tv_quxiaoshijian, 12);
        sViewsWithIds.put(R.id.tv_quxiaoyuanyin, 13);
        sViewsWithIds.put(R.id.tv_order, 14);
        sViewsWithIds.put(R.id.tv_tijiao_time, 15);
        sViewsWithIds.put(R.id.ll_chanpin_mingcheng, 16);
        sViewsWithIds.put(R.id.tv_name_key, 17);
        sViewsWithIds.put(R.id.tv_product_name, 18);
        sViewsWithIds.put(R.id.ll_chanpin_leixing, 19);
        sViewsWithIds.put(R.id.tv_type_key, 20);
        sViewsWithIds.put(R.id.tv_product_type, 21);
        sViewsWithIds.put(R.id.ll_policy_scope, 22);
        sViewsWithIds.put(R.id.tv_product_scope, 23);
        sViewsWithIds.put(R.id.tv_require_desc, 24);
        sViewsWithIds.put(R.id.gridview, 25);
        sViewsWithIds.put(R.id.ll_fuwujigou, 26);
        sViewsWithIds.put(R.id.tv_server_jigou_name, 27);
        sViewsWithIds.put(R.id.bt_jigou, 28);
        sViewsWithIds.put(R.id.tv_client_manage, 29);
    }
    
    public ActivityMyorderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 30 must exceed the largest index in sViewsWithIds. For example,
        // R.id.tv_client_manage maps to 29, which fits only because the array holds 30 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        // Slot 28 comes from R.id.bt_jigou and is cast to TextView. A layout view of any other
        // class under that id throws ClassCastException here.
        this.btJigou = (android.widget.TextView) bindings[28];
        this.flRoot = (android.widget.FrameLayout) bindings[7];
        this.gridview = (android.widget.GridView) bindings[25];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivState = (android.widget.ImageView) bindings[5];
        this.llChanpinLeixing = (android.widget.LinearLayout) bindings[19];
        this.llChanpinMingcheng = (android.widget.LinearLayout) bindings[16];
        this.llCommon = (android.widget.LinearLayout) bindings[8];
        this.llFuwujigou = (android.widget.LinearLayout) bindings[26];
        this.llPolicyScope = (android.widget.LinearLayout) bindings[22];
        this.llQuxiao = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag after mapBindings read it. A second call to this class's bind on
        // the same view then finds a null tag and throws.
        this.mboundView0.setTag(null);
        // Slot 4, from R.id.multiply, is cast to the project's own MultiStateView type.
        this.multiply = (com.talroto.hyq.widget.MultiStateView) bindings[4];
        this.tvCancle = (android.widget.TextView) bindings[3];
        this.tvClientManage = (android.widget.TextView) bindings[29];
        this.tvNameKey = (android.widget.TextView) bindings[17];
        this.tvOrder = (android.widget.TextView) bindings[14];
        this.tvProductName = (android.widget.TextView) bindings[18];
        this.tvProductScope = (android.widget.TextView) bindings[23];
        this.tvProductType = (android.widget.TextView) bindings[21];
        this.tvQuxiaoshijian = (android.widget.TextView) bindings[12];
        this.tvQuxiaoyuanyin = (android.widget.TextView) bindings[13];
        this.tvRequireDesc = (android.widget.TextView) bindings[24];
        this.tvServerJigouName = (android.widget.TextView) bindings[27];
        this.tvStateDesc = (android.widget.TextView) bindings[6];
        this.tvTijiaoTime = (android.widget.TextView) bindings[15];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTypeKey = (android.widget.TextView) bindings[20];
        this.tvZhongzhiyuanyin = (android.widget.TextView) bindings[10];
        this.tvZhongzhofang = (android.widget.TextView) bindings[9];
        // Records this binding on the root view so the library can later retrieve it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Synchronized on this binding, the lock shared with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings.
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
        // Any variable id is reported as set, and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notice reports false.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags in one locked step, so hasPendingBindings reports false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMyorderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyorderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the matching binding.
        return DataBindingUtil.<ActivityMyorderDetailBinding>inflate(inflater, com.talroto.hyq.R.layout.activity_myorder_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyorderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so root layout_ attributes are not resolved against a
        // parent. The view is then passed to bind.
        return bind(inflater.inflate(com.talroto.hyq.R.layout.activity_myorder_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyorderDetailBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyorderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one this class already bound, lacks this exact tag. The
        // exception message then shows the tag actually found.
        if (!"layout/activity_myorder_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyorderDetailBinding(bindingComponent, view);
    }
}
