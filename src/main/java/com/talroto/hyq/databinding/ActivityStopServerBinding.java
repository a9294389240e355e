/*
 * Exposes typed references to the views of the activity_stop_server layout, including two EditText
 * inputs, a GridView and several clickable TextViews. Inflating or binding a view tree checks the
 * root tag, after which the constructor maps thirteen ids and the root into an array and fixes
 * each in a final field. No data is bound: setVariable discards its input, nothing is observed,
 * and executeBindings only resets the dirty flag set at construction.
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

public class ActivityStopServerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; the 13 ids take slots 1 to 13, leaving slot 0 for the
     * root.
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
     * All bits set at first; it is non-zero until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityStopServerBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 14 slots; et_upload_pdf was put at 8, so bindings[8] becomes etUploadPdf, held as
        // a TextView rather than an EditText. A view whose type differs from its cast throws
        // ClassCastException.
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
        // Removes the layout tag from the root now that mapping is done.
        this.mboundView0.setTag(null);
        this.tvCancle = (TextView) bindings[12];
        this.tvPdf = (TextView) bindings[10];
        this.tvSubmit = (TextView) bindings[13];
        this.tvZhengceWailian = (TextView) bindings[6];
        // Links this binding to its root view for later lookup.
        setRootTag(root);
        // Flags the binding as dirty and schedules the rebind pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Synchronized so this write cannot interleave with the read-and-clear in
                // executeBindings.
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
        // Returns true for any variable id and drops the value.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were declared to the base class, so no change is ever reported.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock leaves hasPendingBindings false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityStopServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStopServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false the parent only supplies layout params; the view is not added
        // to it.
        return DataBindingUtil.<ActivityStopServerBinding>inflate(inflater, R.layout.activity_stop_server, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStopServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStopServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes the detached view through bind.
        return bind(inflater.inflate(R.layout.activity_stop_server, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStopServerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStopServerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than "layout/activity_stop_server_0", null included, raises a
        // RuntimeException naming the tag found.
        if (!"layout/activity_stop_server_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStopServerBinding(bindingComponent, view);
    }
}
