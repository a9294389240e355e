/*
 * Binds the activity_iana_detail layout to typed view fields and holds no data variables. A static
 * table gives each view id a slot from 1 to 40. The constructor has mapBindings walk the inflated
 * tree into a 41-slot array, with the root LinearLayout at slot 0, then casts every slot into a
 * final field. The static inflate and bind methods are the ways to create an instance, and bind
 * checks the root tag before constructing. mDirtyFlags is guarded by the instance lock:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether that
 * clear is still to come.
 */
package com.talroto.hyq.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talroto.hyq.R;

public class ActivityIanaDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its index in the array built by mapBindings. The constructor
     * reads the same indexes, so changing a number here without changing the matching cast there
     * puts the wrong view, or a ClassCastException, into a field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, iv_back maps to 1 and the constructor takes bindings[1] as ivBack. Index 0
        // is not used in this table because it holds the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_cancle, 2);
        sViewsWithIds.put(R.id.multiply, 3);
        sViewsWithIds.put(R.id.iv_state, 4);
        sViewsWithIds.put(R.id.tv_state_desc, 5);
        sViewsWithIds.put(R.id.tv_sure_server, 6);
        sViewsWithIds.put(R.id.fl_root, 7);
        sViewsWithIds.put(R.id.ll_cancle, 8);
        sViewsWithIds.put(R.id.tv_cancle_time, 9);
        sViewsWithIds.put(R.id.tv_cancle_reason, 10);
        sViewsWithIds.put(R.id.tv_order, 11);
        sViewsWithIds.put(R.id.tv_tijiao_time, 12);
        sViewsWithIds.put(R.id.ll_product_name, 13);
        sViewsWithIds.put(R.id.tv_name_key, 14);
        sViewsWithIds.put(R.id.tv_product_name, 15);
        sViewsWithIds.put(R.id.ll_product_type, 16);
        sViewsWithIds.put(R.id.tv_type_key, 17);
        sViewsWithIds.put(R.id.tv_product_type, 18);
        sViewsWithIds.put(R.id.ll_product_range, 19);
        sViewsWithIds.put(R.id.tv_product_range, 20);
        sViewsWithIds.put(R.id.ll_require_desc, 21);
        sViewsWithIds.put(R.id.tv_require_desc, 22);
        sViewsWithIds.put(R.id.gridview, 23);
        sViewsWithIds.put(R.id.ll_fuwujigou, 24);
        sViewsWithIds.put(R.id.tv_server_jigou_name, 25);
        sViewsWithIds.put(R.id.tv_jigou_watch, 26);
        sViewsWithIds.put(R.id.ll_fuwumingcheng, 27);
        sViewsWithIds.put(R.id.tv_fuwumingcheng, 28);
        sViewsWithIds.put(R.id.ll_fuwuzhouqi, 29);
        sViewsWithIds.put(R.id.tv_fuwuzhouqi, 30);
        sViewsWithIds.put(R.id.ll_hetongjine, 31);
        sViewsWithIds.put(R.id.tv_hetongjine, 32);
        sViewsWithIds.put(R.id.tv_pay_way, 33);
        sViewsWithIds.put(R.id.ll_zhifujine, 34);
        sViewsWithIds.put(R.id.tv_zhifujine, 35);
        sViewsWithIds.put(R.id.ll_file, 36);
        sViewsWithIds.put(R.id.tv_file_key, 37);
        sViewsWithIds.put(R.id.tv_hetong_file, 38);
        sViewsWithIds.put(R.id.ll_client_manage, 39);
        sViewsWithIds.put(R.id.tv_client_manage, 40);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final android.widget.GridView gridview;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivState;
    @NonNull
    public final android.widget.LinearLayout llCancle;
    @NonNull
    public final android.widget.LinearLayout llClientManage;
    @NonNull
    public final android.widget.LinearLayout llFile;
    @NonNull
    public final android.widget.LinearLayout llFuwujigou;
    @NonNull
    public final android.widget.LinearLayout llFuwumingcheng;
    @NonNull
    public final android.widget.LinearLayout llFuwuzhouqi;
    @NonNull
    public final android.widget.LinearLayout llHetongjine;
    @NonNull
    public final android.widget.LinearLayout llProductName;
    @NonNull
    public final android.widget.LinearLayout llProductRange;
    @NonNull
    public final android.widget.LinearLayout llProductType;
    @NonNull
    public final android.widget.LinearLayout llRequireDesc;
    @NonNull
    public final android.widget.LinearLayout llZhifujine;
    /**
     * The root LinearLayout from slot 0. It is private and used only to clear its tag in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.talroto.hyq.widget.MultiStateView multiply;
    @NonNull
    public final android.widget.TextView tvCancle;
    @NonNull
    public final android.widget.TextView tvCancleReason;
    @NonNull
    public final android.widget.TextView tvCancleTime;
    @NonNull
    public final android.widget.TextView tvClientManage;
    @NonNull
    public final android.widget.TextView tvFileKey;
    @NonNull
    public final android.widget.TextView tvFuwumingcheng;
    @NonNull
    public final android.widget.TextView tvFuwuzhouqi;
    @NonNull
    public final android.widget.TextView tvHetongFile;
    @NonNull
    public final android.widget.TextView tvHetongjine;
    @NonNull
    public final android.widget.TextView tvJigouWatch;
    @NonNull
    public final android.widget.TextView tvNameKey;
    @NonNull
    public final android.widget.TextView tvOrder;
    @NonNull
    public final android.widget.TextView tvPayWay;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvProductRange;
    @NonNull
    public final android.widget.TextView tvProductType;
    @NonNull
    public final android.widget.TextView tvRequireDesc;
    @NonNull
    public final android.widget.TextView tvServerJigouName;
    @NonNull
    public final android.widget.TextView tvStateDesc;
    @NonNull
    public final android.widget.TextView tvSureServer;
    @NonNull
    public final android.widget.TextView tvTijiaoTime;
    @NonNull
    public final android.widget.TextView tvTypeKey;
    @NonNull
    public final android.widget.TextView tvZhifujine;

    /**
     * Reached through bind or DataBindingUtil. It expects the root to be the tree described by
     * activity_iana_detail, since every slot is cast without checks.
     */
    public ActivityIanaDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange having nothing to handle.
        super(bindingComponent, root, 0);
        // 41 is the slot count: the root at 0 plus the 40 ids mapped above, so adding an id at
        // index 41 would need 42 here.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.flRoot = (android.widget.FrameLayout) bindings[7];
        this.gridview = (android.widget.GridView) bindings[23];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivState = (android.widget.ImageView) bindings[4];
        this.llCancle = (android.widget.LinearLayout) bindings[8];
        this.llClientManage = (android.widget.LinearLayout) bindings[39];
        this.llFile = (android.widget.LinearLayout) bindings[36];
        this.llFuwujigou = (android.widget.LinearLayout) bindings[24];
        this.llFuwumingcheng = (android.widget.LinearLayout) bindings[27];
        this.llFuwuzhouqi = (android.widget.LinearLayout) bindings[29];
        this.llHetongjine = (android.widget.LinearLayout) bindings[31];
        this.llProductName = (android.widget.LinearLayout) bindings[13];
        this.llProductRange = (android.widget.LinearLayout) bindings[19];
        this.llProductType = (android.widget.LinearLayout) bindings[16];
        this.llRequireDesc = (android.widget.LinearLayout) bindings[21];
        this.llZhifujine = (android.widget.LinearLayout) bindings[34];
        // Slot 0 is the root view itself, so this cast requires the layout's top element to be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag checked in bind is no longer needed once the slots are mapped, so it is
        // cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.multiply = (com.talroto.hyq.widget.MultiStateView) bindings[3];
        this.tvCancle = (android.widget.TextView) bindings[2];
        this.tvCancleReason = (android.widget.TextView) bindings[10];
        this.tvCancleTime = (android.widget.TextView) bindings[9];
        this.tvClientManage = (android.widget.TextView) bindings[40];
        this.tvFileKey = (android.widget.TextView) bindings[37];
        this.tvFuwumingcheng = (android.widget.TextView) bindings[28];
        this.tvFuwuzhouqi = (android.widget.TextView) bindings[30];
        this.tvHetongFile = (android.widget.TextView) bindings[38];
        this.tvHetongjine = (android.widget.TextView) bindings[32];
        this.tvJigouWatch = (android.widget.TextView) bindings[26];
        this.tvNameKey = (android.widget.TextView) bindings[14];
        this.tvOrder = (android.widget.TextView) bindings[11];
        this.tvPayWay = (android.widget.TextView) bindings[33];
        this.tvProductName = (android.widget.TextView) bindings[15];
        this.tvProductRange = (android.widget.TextView) bindings[20];
        this.tvProductType = (android.widget.TextView) bindings[18];
        this.tvRequireDesc = (android.widget.TextView) bindings[22];
        this.tvServerJigouName = (android.widget.TextView) bindings[25];
        this.tvStateDesc = (android.widget.TextView) bindings[5];
        this.tvSureServer = (android.widget.TextView) bindings[6];
        this.tvTijiaoTime = (android.widget.TextView) bindings[12];
        this.tvTypeKey = (android.widget.TextView) bindings[17];
        this.tvZhifujine = (android.widget.TextView) bindings[35];
        // Associates this binding with root so the data binding library can find it again from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single flag this layout uses. Any
                // non-zero value keeps hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. It is called after the synchronized
        // block, so the monitor is not held while scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a
        // concurrent set or clear is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored. The method reports true for every id, including unknown ones, and the
     * views are unaffected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

        /**
         * Returns false for any input, so no field change requests a rebind. The constructor
         * registers no observable fields.
         */
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the dirty flags under the lock. No view is written, so the views keep
     * whatever the layout and callers set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Same as the four-argument form, using the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static ActivityIanaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which adds the result to root when attachToRoot is true.
     * root may be null when nothing is to be attached.
     */
    @NonNull
    public static ActivityIanaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityIanaDetailBinding>inflate(inflater, com.talroto.hyq.R.layout.activity_iana_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIanaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent. The result then goes through bind for the tag check.
     */
    @NonNull
    public static ActivityIanaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.talroto.hyq.R.layout.activity_iana_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIanaDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Entry point for an already inflated view. The inflate overloads without a parent also end
     * here.
     */
    @NonNull
    public static ActivityIanaDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other tag, or none, since equals on a null
        // argument is false, throws a RuntimeException naming the tag found before any cast is
        // tried.
        if (!"layout/activity_iana_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIanaDetailBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set. The field initializer runs before the constructor body, so the
     * value from invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
