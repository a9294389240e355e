/*
 * Holds typed references to the 39 id-bearing views of the activity_preshenqing_detail layout and
 * to its root, so callers read views as fields instead of looking them up. A static table assigns
 * each view id a slot index. The constructor has the data binding library's mapBindings walk the
 * inflated tree once to fill a 40-slot array from that table, then casts each slot into its field.
 * Every inflate and bind path ends in that constructor, and bind first rejects a view whose root
 * tag does not name this layout. There are no layout variables or observable fields, so the dirty
 * flags only record whether a binding pass is pending.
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
import com.talroto.hyq.widget.MyListView;

public class ActivityPreshenqingDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MyListView dingdanListview;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final GridView gridview;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final LinearLayout llCancle;
    @NonNull
    public final LinearLayout llClientManage;
    @NonNull
    public final LinearLayout llFinish;
    @NonNull
    public final LinearLayout llFujian;
    @NonNull
    public final LinearLayout llFuwumingcheng;
    @NonNull
    public final LinearLayout llProductName;
    @NonNull
    public final LinearLayout llProductRange;
    @NonNull
    public final LinearLayout llProductType;
    @NonNull
    public final LinearLayout llRequireDesc;
    @NonNull
    public final LinearLayout llShenheYijian;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MultiStateView multiply;
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvCancleReason;
    @NonNull
    public final TextView tvCancleTime;
    @NonNull
    public final TextView tvClientManage;
    @NonNull
    public final TextView tvFinishTime;
    @NonNull
    public final TextView tvFuwumingcheng;
    @NonNull
    public final TextView tvNameKey;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvProductRange;
    @NonNull
    public final TextView tvProductType;
    @NonNull
    public final TextView tvRequireDesc;
    @NonNull
    public final TextView tvShenheReason;
    @NonNull
    public final TextView tvShenheYijian;
    @NonNull
    public final TextView tvStateDesc;
    @NonNull
    public final TextView tvTijiaoTime;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTypeKey;
    /**
     * Nonzero means a rebind is pending; after invalidateAll only bit 1 is set, and every access
     * happens under the instance lock.
     */
    private long mDirtyFlags;

    public ActivityPreshenqingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observable fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll narrows the value to 1 at the end of construction.
        this.mDirtyFlags = -1L;
        // Walks the tree once into a 40-slot array: slot 0 holds the root and slots 1 to 39 hold
        // the views whose ids appear in sViewsWithIds. For example, R.id.dingdan_listview maps to
        // 39, so bindings[39] becomes dingdanListview.
        Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        // Each cast relies on the layout declaring that view type under that id; a mismatch throws
        // ClassCastException here, during construction.
        this.dingdanListview = (MyListView) bindings[39];
        this.flRoot = (FrameLayout) bindings[11];
        this.gridview = (GridView) bindings[32];
        this.iv1 = (ImageView) bindings[4];
        this.iv2 = (ImageView) bindings[6];
        this.ivBack = (ImageView) bindings[1];
        this.ivState = (ImageView) bindings[9];
        this.llCancle = (LinearLayout) bindings[12];
        this.llClientManage = (LinearLayout) bindings[35];
        this.llFinish = (LinearLayout) bindings[15];
        this.llFujian = (LinearLayout) bindings[37];
        this.llFuwumingcheng = (LinearLayout) bindings[33];
        this.llProductName = (LinearLayout) bindings[22];
        this.llProductRange = (LinearLayout) bindings[28];
        this.llProductType = (LinearLayout) bindings[25];
        this.llRequireDesc = (LinearLayout) bindings[30];
        this.llShenheYijian = (LinearLayout) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag from the root means a later bind call on this same view fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.multiply = (MultiStateView) bindings[8];
        this.tv0 = (TextView) bindings[3];
        this.tv1 = (TextView) bindings[5];
        this.tv2 = (TextView) bindings[7];
        this.tvCancle = (TextView) bindings[2];
        this.tvCancleReason = (TextView) bindings[14];
        this.tvCancleTime = (TextView) bindings[13];
        this.tvClientManage = (TextView) bindings[36];
        this.tvFinishTime = (TextView) bindings[16];
        this.tvFuwumingcheng = (TextView) bindings[34];
        this.tvNameKey = (TextView) bindings[23];
        this.tvOrder = (TextView) bindings[20];
        this.tvProductName = (TextView) bindings[24];
        this.tvProductRange = (TextView) bindings[29];
        this.tvProductType = (TextView) bindings[27];
        this.tvRequireDesc = (TextView) bindings[31];
        this.tvShenheReason = (TextView) bindings[17];
        this.tvShenheYijian = (TextView) bindings[19];
        this.tvStateDesc = (TextView) bindings[10];
        this.tvTijiaoTime = (TextView) bindings[21];
        this.tvTotal = (TextView) bindings[38];
        this.tvTypeKey = (TextView) bindings[26];
        // Stores this binding on the root view so the library can find it from the view later.
        this.setRootTag(root);
        // Schedules the first binding pass; until that pass runs, hasPendingBindings returns true.
        this.invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock and requests the rebind only after the lock is
     * released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Stays true from construction until executeBindings zeroes the flags, because no other method
     * clears them.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The layout declares no variables, so any id and value are ignored and the call still reports
     * true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only reads and clears the flags under the lock. No view is updated, so a binding pass just
     * ends the pending state.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityPreshenqingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreshenqingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // then binds it and returns an instance of this class.
        return (ActivityPreshenqingDetailBinding) DataBindingUtil.<ActivityPreshenqingDetailBinding>inflate(inflater, R.layout.activity_preshenqing_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPreshenqingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreshenqingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root element's layout
        // parameters are not resolved against any parent; the result then passes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_preshenqing_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPreshenqingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreshenqingDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged layout/activity_preshenqing_detail_0. Any other tag,
        // including null, fails the comparison and throws a RuntimeException that names the tag
        // found.
        if (!"layout/activity_preshenqing_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPreshenqingDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // The index given to each id fixes the slot its field is read from, so changing an index
        // means changing the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_cancle, 2);
        sViewsWithIds.put(R.id.tv0, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.iv2, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.multiply, 8);
        sViewsWithIds.put(R.id.iv_state, 9);
        sViewsWithIds.put(R.id.tv_state_desc, 10);
        sViewsWithIds.put(R.id.fl_root, 11);
        sViewsWithIds.put(R.id.ll_cancle, 12);
        sViewsWithIds.put(R.id.tv_cancle_time, 13);
        sViewsWithIds.put(R.id.tv_cancle_reason, 14);
        sViewsWithIds.put(R.id.ll_finish, 15);
        sViewsWithIds.put(R.id.tv_finish_time, 16);
        sViewsWithIds.put(R.id.tv_shenhe_reason, 17);
        sViewsWithIds.put(R.id.ll_shenhe_yijian, 18);
        sViewsWithIds.put(R.id.tv_shenhe_yijian, 19);
        sViewsWithIds.put(R.id.tv_order, 20);
        sViewsWithIds.put(R.id.tv_tijiao_time, 21);
        sViewsWithIds.put(R.id.ll_product_name, 22);
        sViewsWithIds.put(R.id.tv_name_key, 23);
        sViewsWithIds.put(R.id.tv_product_name, 24);
        sViewsWithIds.put(R.id.ll_product_type, 25);
        sViewsWithIds.put(R.id.tv_type_key, 26);
        sViewsWithIds.put(R.id.tv_product_type, 27);
        sViewsWithIds.put(R.id.ll_product_range, 28);
        sViewsWithIds.put(R.id.tv_product_range, 29);
        sViewsWithIds.put(R.id.ll_require_desc, 30);
        sViewsWithIds.put(R.id.tv_require_desc, 31);
        sViewsWithIds.put(R.id.gridview, 32);
        sViewsWithIds.put(R.id.ll_fuwumingcheng, 33);
        sViewsWithIds.put(R.id.tv_fuwumingcheng, 34);
        sViewsWithIds.put(R.id.ll_client_manage, 35);
        sViewsWithIds.put(R.id.tv_client_manage, 36);
        sViewsWithIds.put(R.id.ll_fujian, 37);
        sViewsWithIds.put(R.id.tv_total, 38);
        sViewsWithIds.put(R.id.dingdan_listview, 39);
    }
}
