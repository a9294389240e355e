/*
 * Binds the views of the fragment_mine layout to typed public fields so callers can reach them
 * without looking each one up. A static SparseIntArray gives each view id a slot, mapBindings
 * fills a 26-slot array from the inflated tree, and the constructor casts every slot onto its
 * field, with slot 0 holding the root LinearLayout. The static inflate and bind factories produce
 * instances either through bind after a tag check or through DataBindingUtil.inflate. The
 * dirty-flag methods follow the ViewDataBinding rebind cycle, but the class holds no variables, so
 * a rebind only clears the flag.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;

public class FragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending rebind work; nonzero means a rebind is pending. It is read and cleared
     * together under the instance lock.
     */
    private long mDirtyFlags;
    /**
     * Root of the layout, taken from slot 0, which the static id table never assigns.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView accountMineMainAvatar;
    @NonNull
    public final LinearLayout accountMineMainAvatarRl;
    @NonNull
    public final TextView accountMineMainCompanyname;
    @NonNull
    public final TextView accountMineMainUsername;
    @NonNull
    public final GridView gridviewMineMenu;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final LinearLayout llLianxiQifu;
    @NonNull
    public final LinearLayout llLogin;
    @NonNull
    public final LinearLayout llYuangongGuanli;
    @NonNull
    public final LinearLayout mineCompanyZiliao;
    @NonNull
    public final LinearLayout mineCustomerManager;
    @NonNull
    public final LinearLayout mineFuwujuan;
    @NonNull
    public final ImageView mineMainSetIv;
    @NonNull
    public final LinearLayout mineMessage;
    @NonNull
    public final LinearLayout mineOrder;
    @NonNull
    public final LinearLayout mineQiehuanYuanqu;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvFuwujuanKey;
    @NonNull
    public final TextView tvFuwujuanNumber;
    @NonNull
    public final TextView tvJindu;
    @NonNull
    public final TextView tvOrderUnreadNumber;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvUnlogin;
    @NonNull
    public final TextView tvUnreadNumber;
    @NonNull
    public final TextView tvZiliao;

    /**
     * Expects root to be the inflated fragment_mine tree; each cast below throws
     * ClassCastException if the view at that slot is of another type.
     */
    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields; none are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Every bit is set so the binding reads as fully dirty while the fields are being
        // assigned; invalidateAll at the end replaces it with 1.
        this.mDirtyFlags = -1;
        // 26 slots: index 0 for the root plus the ids mapped to 1 through 25 in the static block.
        // For example R.id.iv_edit maps to 4, so bindings[4] becomes ivEdit.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.accountMineMainAvatar = (ImageView) bindings[3];
        this.accountMineMainAvatarRl = (LinearLayout) bindings[2];
        this.accountMineMainCompanyname = (TextView) bindings[7];
        this.accountMineMainUsername = (TextView) bindings[6];
        this.gridviewMineMenu = (GridView) bindings[9];
        this.ivEdit = (ImageView) bindings[4];
        this.llLianxiQifu = (LinearLayout) bindings[23];
        this.llLogin = (LinearLayout) bindings[5];
        this.llYuangongGuanli = (LinearLayout) bindings[14];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout/fragment_mine_0 tag that bind checked, so the root's tag is free
        // before setRootTag runs.
        this.rootView.setTag(null);
        this.mineCompanyZiliao = (LinearLayout) bindings[10];
        this.mineCustomerManager = (LinearLayout) bindings[24];
        this.mineFuwujuan = (LinearLayout) bindings[15];
        this.mineMainSetIv = (ImageView) bindings[1];
        this.mineMessage = (LinearLayout) bindings[21];
        this.mineOrder = (LinearLayout) bindings[19];
        this.mineQiehuanYuanqu = (LinearLayout) bindings[25];
        this.tvClear = (TextView) bindings[17];
        this.tvFuwujuanKey = (TextView) bindings[16];
        this.tvFuwujuanNumber = (TextView) bindings[18];
        this.tvJindu = (TextView) bindings[13];
        this.tvOrderUnreadNumber = (TextView) bindings[20];
        this.tvState = (TextView) bindings[12];
        this.tvUnlogin = (TextView) bindings[8];
        this.tvUnreadNumber = (TextView) bindings[22];
        this.tvZiliao = (TextView) bindings[11];
        // Registers this binding on the root view; it must follow the tag clear above.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    /**
     * Sets the flags to 1, the only bit this class uses, inside the lock, then asks the base class
     * to schedule executeBindings outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags; a later invalidateAll makes
     * it true again.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any variable id and ignores the value, returning true in every case; the class has
     * no variable fields to store it in.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so no field change ever marks the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags in one locked step, so an invalidateAll arriving afterward sets
     * them again; no view is written afterward because there are no expressions to evaluate.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    /**
     * Uses the default DataBindingComponent and delegates to the four-argument overload.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil.inflate with the fragment_mine layout id; root may be null and
     * attachToRoot has the usual LayoutInflater meaning.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no parent layout params are applied, and then validates the
     * tree through bind.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_mine, (ViewGroup)null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view using the default component.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly layout/fragment_mine_0, including a null tag,
        // since equals on null returns false; the message shows the tag actually found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMineBinding(bindingComponent, view);
        }
    }

    static {
        // No included layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // Gives each view id its slot in the bindings array, 1 to 25 in this order; the
        // constructor's indexes must match these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_main_set_iv, 1);
        sViewsWithIds.put(R.id.account_mine_main_avatar_rl, 2);
        sViewsWithIds.put(R.id.account_mine_main_avatar, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.ll_login, 5);
        sViewsWithIds.put(R.id.account_mine_main_username, 6);
        sViewsWithIds.put(R.id.account_mine_main_companyname, 7);
        sViewsWithIds.put(R.id.tv_unlogin, 8);
        sViewsWithIds.put(R.id.gridview_mine_menu, 9);
        sViewsWithIds.put(R.id.mine_company_ziliao, 10);
        sViewsWithIds.put(R.id.tv_ziliao, 11);
        sViewsWithIds.put(R.id.tv_state, 12);
        sViewsWithIds.put(R.id.tv_jindu, 13);
        sViewsWithIds.put(R.id.ll_yuangong_guanli, 14);
        sViewsWithIds.put(R.id.mine_fuwujuan, 15);
        sViewsWithIds.put(R.id.tv_fuwujuan_key, 16);
        sViewsWithIds.put(R.id.tv_clear, 17);
        sViewsWithIds.put(R.id.tv_fuwujuan_number, 18);
        sViewsWithIds.put(R.id.mine_order, 19);
        sViewsWithIds.put(R.id.tv_order_unread_number, 20);
        sViewsWithIds.put(R.id.mine_message, 21);
        sViewsWithIds.put(R.id.tv_unread_number, 22);
        sViewsWithIds.put(R.id.ll_lianxi_qifu, 23);
        sViewsWithIds.put(R.id.mine_customer_manager, 24);
        sViewsWithIds.put(R.id.mine_qiehuan_yuanqu, 25);
    }
}
