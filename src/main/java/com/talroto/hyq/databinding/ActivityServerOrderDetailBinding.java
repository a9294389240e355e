/*
 * Gives typed access to the 76 id'd views of the activity_server_order_detail layout plus its root
 * LinearLayout. A static table pairs each view id with a slot from 1 to 76. The constructor asks
 * mapBindings for a 77-slot array built in one walk of the inflated tree, casts each slot to its
 * declared widget type and stores it in a final field. The static inflate and bind overloads all
 * end in the two-argument bind, which checks the root's layout tag before construction. Nothing is
 * bound from data: there are no variables, so the dirty flag only tracks whether a scheduled
 * rebind pass has yet run.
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
import com.talroto.hyq.widget.RatingBar;

public class ActivityServerOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the order of these entries, 1 through 76 with no gaps or repeats; slot 0 is
        // reserved for the root, so the first id starts at 1.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_cancle, 2);
        sViewsWithIds.put(R.id.multiply, 3);
        sViewsWithIds.put(R.id.iv_state, 4);
        sViewsWithIds.put(R.id.tv_state_desc, 5);
        sViewsWithIds.put(R.id.tv_sure_server, 6);
        sViewsWithIds.put(R.id.fl_root, 7);
        sViewsWithIds.put(R.id.ll_common, 8);
        sViewsWithIds.put(R.id.tv_chulishijian, 9);
        sViewsWithIds.put(R.id.tv_chulijindu, 10);
        sViewsWithIds.put(R.id.ll_quxiao, 11);
        sViewsWithIds.put(R.id.tv_quxiaoren, 12);
        sViewsWithIds.put(R.id.tv_quxiaouanyin, 13);
        sViewsWithIds.put(R.id.ll_bohui, 14);
        sViewsWithIds.put(R.id.tv_bohuishijian, 15);
        sViewsWithIds.put(R.id.tv_bohuiyuanyin, 16);
        sViewsWithIds.put(R.id.ll_fuwuzhongzhi, 17);
        sViewsWithIds.put(R.id.tv_zhongzhifang, 18);
        sViewsWithIds.put(R.id.tv_zhongzhiyuanyin, 19);
        sViewsWithIds.put(R.id.tv_tuikuanjine, 20);
        sViewsWithIds.put(R.id.tv_zhengming_key, 21);
        sViewsWithIds.put(R.id.tv_zhegming_file, 22);
        sViewsWithIds.put(R.id.ll_fuwuzhongzhi_bohui, 23);
        sViewsWithIds.put(R.id.tv_zhongzhi_buhui_state, 24);
        sViewsWithIds.put(R.id.ll_zhongzhi_bohui_reason, 25);
        sViewsWithIds.put(R.id.tv_zhongzhi_bohui_reason_key, 26);
        sViewsWithIds.put(R.id.tv_zhongzhi_bohui_reason, 27);
        sViewsWithIds.put(R.id.tv_zhongzhi_tuikuanjiene_key, 28);
        sViewsWithIds.put(R.id.tv_zhongzhi_tuikuanjiene, 29);
        sViewsWithIds.put(R.id.tv_zhongzhi_yuanyin, 30);
        sViewsWithIds.put(R.id.ll_zhongzhi_zhegming_file, 31);
        sViewsWithIds.put(R.id.tv_zhongzhi_zhengming_key, 32);
        sViewsWithIds.put(R.id.tv_zhongzhi_zhegming_file, 33);
        sViewsWithIds.put(R.id.tv_jieshu_time, 34);
        sViewsWithIds.put(R.id.ll_zhejia_tongguo, 35);
        sViewsWithIds.put(R.id.tv_zhejia_tongguo_money, 36);
        sViewsWithIds.put(R.id.tv_zhejia_tongguo_time, 37);
        sViewsWithIds.put(R.id.ll_wancheng, 38);
        sViewsWithIds.put(R.id.rb, 39);
        sViewsWithIds.put(R.id.tv_level, 40);
        sViewsWithIds.put(R.id.tv_time, 41);
        sViewsWithIds.put(R.id.tv_pingjia, 42);
        sViewsWithIds.put(R.id.tv_wancheng_time, 43);
        sViewsWithIds.put(R.id.ll_fuwzhong, 44);
        sViewsWithIds.put(R.id.tv_time_key, 45);
        sViewsWithIds.put(R.id.tv_wancheng_time_fuwuzhong, 46);
        sViewsWithIds.put(R.id.tv_order, 47);
        sViewsWithIds.put(R.id.tv_tijiao_time, 48);
        sViewsWithIds.put(R.id.ll_product_name, 49);
        sViewsWithIds.put(R.id.tv_name_key, 50);
        sViewsWithIds.put(R.id.tv_product_name, 51);
        sViewsWithIds.put(R.id.ll_product_type, 52);
        sViewsWithIds.put(R.id.tv_type_key, 53);
        sViewsWithIds.put(R.id.tv_product_type, 54);
        sViewsWithIds.put(R.id.ll_policy_scope, 55);
        sViewsWithIds.put(R.id.tv_product_scope, 56);
        sViewsWithIds.put(R.id.ll_require_desc, 57);
        sViewsWithIds.put(R.id.tv_require_desc, 58);
        sViewsWithIds.put(R.id.gridview, 59);
        sViewsWithIds.put(R.id.ll_fuwujigou, 60);
        sViewsWithIds.put(R.id.tv_server_jigou_name, 61);
        sViewsWithIds.put(R.id.bt_jigou, 62);
        sViewsWithIds.put(R.id.tv_service_name, 63);
        sViewsWithIds.put(R.id.tv_service_period, 64);
        sViewsWithIds.put(R.id.tv_contract_amount, 65);
        sViewsWithIds.put(R.id.tv_pay_way, 66);
        sViewsWithIds.put(R.id.tv_pay_amount, 67);
        sViewsWithIds.put(R.id.ll_file, 68);
        sViewsWithIds.put(R.id.tv_file_key, 69);
        sViewsWithIds.put(R.id.tv_hetong_file, 70);
        sViewsWithIds.put(R.id.ll_client_manage, 71);
        sViewsWithIds.put(R.id.tv_client_manage, 72);
        sViewsWithIds.put(R.id.tv_stop_server, 73);
        sViewsWithIds.put(R.id.ll_stop_server, 74);
        sViewsWithIds.put(R.id.tv_stop_service, 75);
        // 76 is the highest slot, which is why the constructor asks mapBindings for 77 slots; a
        // new entry would need slot 77, a size of 78, and a matching field and cast.
        sViewsWithIds.put(R.id.tv_xieshang_zhejia, 76);
    }
    /**
     * Begins as -1 so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x1, the only bit this class uses.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView btJigou;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final GridView gridview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final LinearLayout llBohui;
    @NonNull
    public final LinearLayout llClientManage;
    @NonNull
    public final LinearLayout llCommon;
    @NonNull
    public final LinearLayout llFile;
    @NonNull
    public final LinearLayout llFuwujigou;
    @NonNull
    public final LinearLayout llFuwuzhongzhi;
    @NonNull
    public final LinearLayout llFuwuzhongzhiBohui;
    @NonNull
    public final LinearLayout llFuwzhong;
    @NonNull
    public final LinearLayout llPolicyScope;
    @NonNull
    public final LinearLayout llProductName;
    @NonNull
    public final LinearLayout llProductType;
    @NonNull
    public final LinearLayout llQuxiao;
    @NonNull
    public final LinearLayout llRequireDesc;
    @NonNull
    public final LinearLayout llStopServer;
    @NonNull
    public final LinearLayout llWancheng;
    @NonNull
    public final LinearLayout llZhejiaTongguo;
    @NonNull
    public final LinearLayout llZhongzhiBohuiReason;
    @NonNull
    public final LinearLayout llZhongzhiZhegmingFile;
    /**
     * The root, filled from slot 0 by mapBindings; it is kept private because it has no entry in
     * sViewsWithIds.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Declared with the project's MultiStateView type, so the element with id multiply must be
     * that class or a subclass for the cast from slot 3 to succeed.
     */
    @NonNull
    public final MultiStateView multiply;
    @NonNull
    public final RatingBar rb;
    @NonNull
    public final TextView tvBohuishijian;
    @NonNull
    public final TextView tvBohuiyuanyin;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvChulijindu;
    @NonNull
    public final TextView tvChulishijian;
    @NonNull
    public final TextView tvClientManage;
    @NonNull
    public final TextView tvContractAmount;
    @NonNull
    public final TextView tvFileKey;
    @NonNull
    public final TextView tvHetongFile;
    @NonNull
    public final TextView tvJieshuTime;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvNameKey;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvPayWay;
    @NonNull
    public final TextView tvPingjia;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvProductScope;
    @NonNull
    public final TextView tvProductType;
    @NonNull
    public final TextView tvQuxiaoren;
    @NonNull
    public final TextView tvQuxiaouanyin;
    @NonNull
    public final TextView tvRequireDesc;
    @NonNull
    public final TextView tvServerJigouName;
    @NonNull
    public final TextView tvServiceName;
    @NonNull
    public final TextView tvServicePeriod;
    @NonNull
    public final TextView tvStateDesc;
    @NonNull
    public final TextView tvStopServer;
    @NonNull
    public final TextView tvStopService;
    @NonNull
    public final TextView tvSureServer;
    @NonNull
    public final TextView tvTijiaoTime;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeKey;
    @NonNull
    public final TextView tvTuikuanjine;
    @NonNull
    public final TextView tvTypeKey;
    @NonNull
    public final TextView tvWanchengTime;
    @NonNull
    public final TextView tvWanchengTimeFuwuzhong;
    @NonNull
    public final TextView tvXieshangZhejia;
    @NonNull
    public final TextView tvZhegmingFile;
    @NonNull
    public final TextView tvZhejiaTongguoMoney;
    @NonNull
    public final TextView tvZhejiaTongguoTime;
    @NonNull
    public final TextView tvZhengmingKey;
    @NonNull
    public final TextView tvZhongzhiBohuiReason;
    @NonNull
    public final TextView tvZhongzhiBohuiReasonKey;
    @NonNull
    public final TextView tvZhongzhiBuhuiState;
    @NonNull
    public final TextView tvZhongzhiTuikuanjiene;
    @NonNull
    public final TextView tvZhongzhiTuikuanjieneKey;
    @NonNull
    public final TextView tvZhongzhiYuanyin;
    @NonNull
    public final TextView tvZhongzhiZhegmingFile;
    @NonNull
    public final TextView tvZhongzhiZhengmingKey;
    @NonNull
    public final TextView tvZhongzhifang;
    @NonNull
    public final TextView tvZhongzhiyuanyin;

    public ActivityServerOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One traversal of root fills all 77 slots: index 0 gets the root and index n gets the
        // view whose id maps to n, for example tv_xieshang_zhejia goes to 76.
        final Object[] bindings = mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds);
        // Each cast ties a field to the layout's element type; if the element with id bt_jigou
        // were not a TextView, this line would throw ClassCastException and no binding would be
        // created.
        this.btJigou = (TextView) bindings[62];
        // Slot 7 comes from fl_root, which must be a FrameLayout. These assignments are in
        // alphabetical order, not slot order, so check each slot against sViewsWithIds rather than
        // the neighbouring lines.
        this.flRoot = (FrameLayout) bindings[7];
        this.gridview = (GridView) bindings[59];
        this.ivBack = (ImageView) bindings[1];
        this.ivState = (ImageView) bindings[4];
        this.llBohui = (LinearLayout) bindings[14];
        this.llClientManage = (LinearLayout) bindings[71];
        this.llCommon = (LinearLayout) bindings[8];
        this.llFile = (LinearLayout) bindings[68];
        this.llFuwujigou = (LinearLayout) bindings[60];
        this.llFuwuzhongzhi = (LinearLayout) bindings[17];
        this.llFuwuzhongzhiBohui = (LinearLayout) bindings[23];
        this.llFuwzhong = (LinearLayout) bindings[44];
        this.llPolicyScope = (LinearLayout) bindings[55];
        this.llProductName = (LinearLayout) bindings[49];
        this.llProductType = (LinearLayout) bindings[52];
        this.llQuxiao = (LinearLayout) bindings[11];
        this.llRequireDesc = (LinearLayout) bindings[57];
        this.llStopServer = (LinearLayout) bindings[74];
        this.llWancheng = (LinearLayout) bindings[38];
        this.llZhejiaTongguo = (LinearLayout) bindings[35];
        this.llZhongzhiBohuiReason = (LinearLayout) bindings[25];
        this.llZhongzhiZhegmingFile = (LinearLayout) bindings[31];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping. setRootTag below stores this binding
        // on the root instead, so DataBindingUtil.getBinding(root) returns this object, while
        // calling bind() again on the same root fails the tag check.
        this.mboundView0.setTag(null);
        this.multiply = (MultiStateView) bindings[3];
        this.rb = (RatingBar) bindings[39];
        this.tvBohuishijian = (TextView) bindings[15];
        this.tvBohuiyuanyin = (TextView) bindings[16];
        this.tvCancle = (TextView) bindings[2];
        this.tvChulijindu = (TextView) bindings[10];
        this.tvChulishijian = (TextView) bindings[9];
        this.tvClientManage = (TextView) bindings[72];
        this.tvContractAmount = (TextView) bindings[65];
        this.tvFileKey = (TextView) bindings[69];
        this.tvHetongFile = (TextView) bindings[70];
        this.tvJieshuTime = (TextView) bindings[34];
        this.tvLevel = (TextView) bindings[40];
        this.tvNameKey = (TextView) bindings[50];
        this.tvOrder = (TextView) bindings[47];
        this.tvPayAmount = (TextView) bindings[67];
        this.tvPayWay = (TextView) bindings[66];
        this.tvPingjia = (TextView) bindings[42];
        this.tvProductName = (TextView) bindings[51];
        this.tvProductScope = (TextView) bindings[56];
        this.tvProductType = (TextView) bindings[54];
        this.tvQuxiaoren = (TextView) bindings[12];
        this.tvQuxiaouanyin = (TextView) bindings[13];
        this.tvRequireDesc = (TextView) bindings[58];
        this.tvServerJigouName = (TextView) bindings[61];
        this.tvServiceName = (TextView) bindings[63];
        this.tvServicePeriod = (TextView) bindings[64];
        this.tvStateDesc = (TextView) bindings[5];
        this.tvStopServer = (TextView) bindings[73];
        this.tvStopService = (TextView) bindings[75];
        this.tvSureServer = (TextView) bindings[6];
        this.tvTijiaoTime = (TextView) bindings[48];
        this.tvTime = (TextView) bindings[41];
        this.tvTimeKey = (TextView) bindings[45];
        this.tvTuikuanjine = (TextView) bindings[20];
        this.tvTypeKey = (TextView) bindings[53];
        this.tvWanchengTime = (TextView) bindings[43];
        this.tvWanchengTimeFuwuzhong = (TextView) bindings[46];
        this.tvXieshangZhejia = (TextView) bindings[76];
        this.tvZhegmingFile = (TextView) bindings[22];
        this.tvZhejiaTongguoMoney = (TextView) bindings[36];
        this.tvZhejiaTongguoTime = (TextView) bindings[37];
        this.tvZhengmingKey = (TextView) bindings[21];
        this.tvZhongzhiBohuiReason = (TextView) bindings[27];
        this.tvZhongzhiBohuiReasonKey = (TextView) bindings[26];
        this.tvZhongzhiBuhuiState = (TextView) bindings[24];
        this.tvZhongzhiTuikuanjiene = (TextView) bindings[29];
        this.tvZhongzhiTuikuanjieneKey = (TextView) bindings[28];
        this.tvZhongzhiYuanyin = (TextView) bindings[30];
        this.tvZhongzhiZhegmingFile = (TextView) bindings[33];
        this.tvZhongzhiZhengmingKey = (TextView) bindings[32];
        this.tvZhongzhifang = (TextView) bindings[18];
        this.tvZhongzhiyuanyin = (TextView) bindings[19];
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings stays true until executeBindings runs and
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x1 marks the whole binding stale at once, since there are no
                // per-variable bits to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings uses to clear the flags, so a pass running
        // on another thread has either fully reset them or not started.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing; the layout declares no variables, so the
        // value passed in is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so if invalidateAll sets the bit
        // after the reset, the binding stays pending for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityServerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with a parent goes through DataBindingUtil.inflate with the default component;
        // attachToRoot decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityServerOrderDetailBinding>inflate(inflater, com.talroto.hyq.R.layout.activity_server_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServerOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent (null, false), so the root's XML layout params are not
        // resolved against any container, then routes through bind() so the tag check still
        // applies.
        return bind(inflater.inflate(com.talroto.hyq.R.layout.activity_server_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServerOrderDetailBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which the constructor passes on to
        // ViewDataBinding.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServerOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against the exact tag string this layout's root carries. A view from another
        // layout, or one this class has already bound, has a different or null tag and causes a
        // RuntimeException naming that tag, for example 'view tag isn't correct on view:null'.
        if (!"layout/activity_server_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServerOrderDetailBinding(bindingComponent, view);
    }
}
