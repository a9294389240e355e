/*
 * Wraps the views of the activity_zixun_order_detail layout in typed final fields so callers can
 * reach them without findViewById. The static inflate and bind factories all end in the
 * constructor. bind first checks the root's tag to confirm the view came from this layout. The
 * constructor passes the static id-to-slot table to mapBindings, which fills an array whose slots
 * are cast into the fields. No variables or expressions are bound here, so the dirty-flag methods
 * only record whether a pass is pending, and executeBindings writes nothing to the views.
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

public class ActivityZixunOrderDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.multiply, 2);
        sViewsWithIds.put(R.id.iv_state, 3);
        sViewsWithIds.put(R.id.tv_state_desc, 4);
        sViewsWithIds.put(R.id.tv_sure_server, 5);
        sViewsWithIds.put(R.id.ll_wancheng, 6);
        sViewsWithIds.put(R.id.tv_wanchengshijian, 7);
        sViewsWithIds.put(R.id.tv_chulijieguo, 8);
        sViewsWithIds.put(R.id.tv_tijiao_time, 9);
        sViewsWithIds.put(R.id.ll_product_name, 10);
        sViewsWithIds.put(R.id.tv_name_key, 11);
        sViewsWithIds.put(R.id.tv_product_name, 12);
        sViewsWithIds.put(R.id.ll_product_type, 13);
        sViewsWithIds.put(R.id.tv_type_key, 14);
        sViewsWithIds.put(R.id.tv_product_type, 15);
        sViewsWithIds.put(R.id.ll_product_range, 16);
        sViewsWithIds.put(R.id.tv_product_range, 17);
        sViewsWithIds.put(R.id.ll_require_desc, 18);
        sViewsWithIds.put(R.id.tv_require_desc, 19);
        sViewsWithIds.put(R.id.gridview, 20);
        sViewsWithIds.put(R.id.tv_lianxiren, 21);
        sViewsWithIds.put(R.id.tv_lianxifangshi, 22);
        sViewsWithIds.put(R.id.ll_client_manage, 23);
        sViewsWithIds.put(R.id.tv_client_manage, 24);
    }
    // views
    @NonNull
    public final android.widget.GridView gridview;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivState;
    @NonNull
    public final android.widget.LinearLayout llClientManage;
    @NonNull
    public final android.widget.LinearLayout llProductName;
    @NonNull
    public final android.widget.LinearLayout llProductRange;
    @NonNull
    public final android.widget.LinearLayout llProductType;
    @NonNull
    public final android.widget.LinearLayout llRequireDesc;
    @NonNull
    public final android.widget.LinearLayout llWancheng;
    /**
     * The root LinearLayout, taken from slot 0; callers reach it through getRoot() rather than
     * this private field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.talroto.hyq.widget.MultiStateView multiply;
    @NonNull
    public final android.widget.TextView tvChulijieguo;
    @NonNull
    public final android.widget.TextView tvClientManage;
    @NonNull
    public final android.widget.TextView tvLianxifangshi;
    @NonNull
    public final android.widget.TextView tvLianxiren;
    @NonNull
    public final android.widget.TextView tvNameKey;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvProductRange;
    @NonNull
    public final android.widget.TextView tvProductType;
    @NonNull
    public final android.widget.TextView tvRequireDesc;
    @NonNull
    public final android.widget.TextView tvStateDesc;
    @NonNull
    public final android.widget.TextView tvSureServer;
    @NonNull
    public final android.widget.TextView tvTijiaoTime;
    @NonNull
    public final android.widget.TextView tvTypeKey;
    @NonNull
    public final android.widget.TextView tvWanchengshijian;

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true before the first pass;
     * after that only bit 0x1 is ever written.
     */
    private long mDirtyFlags = -1L;

    public ActivityZixunOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 is the slot count: the 24 views in the table plus the root. Each cast below must
        // match the widget type of that slot in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.gridview = (android.widget.GridView) bindings[20];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivState = (android.widget.ImageView) bindings[3];
        this.llClientManage = (android.widget.LinearLayout) bindings[23];
        this.llProductName = (android.widget.LinearLayout) bindings[10];
        this.llProductRange = (android.widget.LinearLayout) bindings[16];
        this.llProductType = (android.widget.LinearLayout) bindings[13];
        this.llRequireDesc = (android.widget.LinearLayout) bindings[18];
        this.llWancheng = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the layout root; bind has already checked it, so it is no
        // longer needed.
        this.mboundView0.setTag(null);
        this.multiply = (com.talroto.hyq.widget.MultiStateView) bindings[2];
        this.tvChulijieguo = (android.widget.TextView) bindings[8];
        this.tvClientManage = (android.widget.TextView) bindings[24];
        this.tvLianxifangshi = (android.widget.TextView) bindings[22];
        this.tvLianxiren = (android.widget.TextView) bindings[21];
        this.tvNameKey = (android.widget.TextView) bindings[11];
        this.tvProductName = (android.widget.TextView) bindings[12];
        this.tvProductRange = (android.widget.TextView) bindings[17];
        this.tvProductType = (android.widget.TextView) bindings[15];
        this.tvRequireDesc = (android.widget.TextView) bindings[19];
        this.tvStateDesc = (android.widget.TextView) bindings[4];
        this.tvSureServer = (android.widget.TextView) bindings[5];
        this.tvTijiaoTime = (android.widget.TextView) bindings[9];
        this.tvTypeKey = (android.widget.TextView) bindings[14];
        this.tvWanchengshijian = (android.widget.TextView) bindings[7];
        // Records this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps setting the flag atomic with executeBindings reading and clearing it,
        // which may happen on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so nothing here triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; with no expressions to evaluate, the
        // method does nothing more.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZixunOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZixunOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the result is an instance
        // of this class. If attachToRoot is true, the inflated view is added to root.
        return (ActivityZixunOrderDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zixun_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZixunOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZixunOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so no parent layout params apply, then runs the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.activity_zixun_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZixunOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZixunOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag, so a view from any other layout fails here.
        // With a null tag, equals returns false and the message ends in "null".
        if (!"layout/activity_zixun_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZixunOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
