/*
 * Provides typed references to the views of the activity_xieshang layout, using the same thirteen
 * ids and slot numbers as the stop-server binding but its own layout tag. A static inflate or bind
 * call checks the root tag, and the constructor maps every id into an array once and stores each
 * view in a final field. There is no data binding: variables are ignored, no field is observed,
 * and executeBindings just clears the dirty flag.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;

public class ActivityXieshangBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a slot from 1 to 13 for mapBindings; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    // views
    @NonNull
    public final TextView etUploadPdf;
    @NonNull
    public final EditText etZhejiaMoney;
    @NonNull
    public final EditText etZhejiaReason;
    @NonNull
    public final GridView imgGridview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout llPdf;
    @NonNull
    public final LinearLayout llPopRoot;
    @NonNull
    public final LinearLayout llZhengceWailian;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvPdf;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvZhengceWailian;
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_pop_root, 2);
        sViewsWithIds.put(R.id.et_zhejia_money, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.ll_zhengce_wailian, 5);
        sViewsWithIds.put(R.id.tv_zhengce_wailian, 6);
        sViewsWithIds.put(R.id.et_zhejia_reason, 7);
        sViewsWithIds.put(R.id.et_upload_pdf, 8);
        sViewsWithIds.put(R.id.ll_pdf, 9);
        sViewsWithIds.put(R.id.tv_pdf, 10);
        sViewsWithIds.put(R.id.img_gridview, 11);
        sViewsWithIds.put(R.id.tv_cancle, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }
    
    /**
     * Non-zero from the start, so a pass is pending from construction onward.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityXieshangBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 14 slots; tv_submit was put at 13, so bindings[13] becomes tvSubmit. A cast throws
        // ClassCastException if the view type for an id changes.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etUploadPdf = (TextView) bindings[8];
        this.etZhejiaMoney = (EditText) bindings[3];
        this.etZhejiaReason = (EditText) bindings[7];
        this.imgGridview = (GridView) bindings[11];
        this.ivBack = (ImageView) bindings[1];
        this.ivDelete = (ImageView) bindings[4];
        this.llPdf = (LinearLayout) bindings[9];
        this.llPopRoot = (LinearLayout) bindings[2];
        this.llZhengceWailian = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping has read it.
        this.mboundView0.setTag(null);
        this.tvCancle = (TextView) bindings[12];
        this.tvPdf = (TextView) bindings[10];
        this.tvSubmit = (TextView) bindings[13];
        this.tvZhengceWailian = (TextView) bindings[6];
        // Attaches this binding to the root so the view can lead back to it.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, which later calls executeBindings.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, as this binding tracks no variables.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Discards the value for any id and reports true.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observable fields, so nothing can change here.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock makes the read and reset one step, so a concurrent invalidateAll is not
            // lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityXieshangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityXieshangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout's resource id.
        return DataBindingUtil.<ActivityXieshangBinding>inflate(inflater, R.layout.activity_xieshang, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityXieshangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityXieshangBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the detached view through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_xieshang, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityXieshangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityXieshangBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only "layout/activity_xieshang_0" passes, so a view inflated from the stop-server layout
        // is rejected here even though it has the same ids.
        if (!"layout/activity_xieshang_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityXieshangBinding(bindingComponent, view);
    }
}
