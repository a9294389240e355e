/*
 * Holds typed references to the views of the activity_service_detail layout so callers reach them
 * without findViewById. A static inflate or bind call supplies the view tree, bind checks the
 * root's layout tag, and the constructor maps every id-bearing view into an array once and copies
 * each slot into a final field. No variables or observable fields are bound here, so after
 * construction the object only holds views and a dirty flag that one rebind pass clears.
 */
package com.talroto.hyq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.widget.RatingBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityServiceDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slots run from 1 to 14
     * because slot 0 belongs to the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    // views
    @NonNull
    public final FrameLayout flHasFile;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llWatchDetail;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RatingBar rb;
    @NonNull
    public final TextView tvCompanyAddress;
    @NonNull
    public final TextView tvCompanyBrief;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvServeCompanyNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.rb, 5);
        sViewsWithIds.put(R.id.tv_level, 6);
        sViewsWithIds.put(R.id.tv_order_num, 7);
        sViewsWithIds.put(R.id.tv_serve_company_num, 8);
        sViewsWithIds.put(R.id.tv_company_address, 9);
        sViewsWithIds.put(R.id.tv_company_brief, 10);
        sViewsWithIds.put(R.id.ll_watch_detail, 11);
        sViewsWithIds.put(R.id.fl_has_file, 12);
        sViewsWithIds.put(R.id.magic_indicator, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
    }
    
    /**
     * Starts with every bit set, and any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityServiceDetailBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree into 15 slots, the root plus the 14 ids above; for example tv_count was
        // put at 4, so bindings[4] becomes tvCount. A cast throws ClassCastException if the view
        // type behind an id changes.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.flHasFile = (FrameLayout) bindings[12];
        this.ivBack = (ImageView) bindings[1];
        this.ivLogo = (ImageView) bindings[2];
        this.llWatchDetail = (LinearLayout) bindings[11];
        this.magicIndicator = (MagicIndicator) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind checked, once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.rb = (RatingBar) bindings[5];
        this.tvCompanyAddress = (TextView) bindings[9];
        this.tvCompanyBrief = (TextView) bindings[10];
        this.tvCount = (TextView) bindings[4];
        this.tvLevel = (TextView) bindings[6];
        this.tvOrderNum = (TextView) bindings[7];
        this.tvServeCompanyNum = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[14];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with the read-and-clear in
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
        // Ignores both the id and the value and still returns true.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed zero observable fields to the base class, so there is no field
        // change to act on.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock makes hasPendingBindings false until the
            // next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the parent supplies layout params without the view
        // being added to it.
        return DataBindingUtil.<ActivityServiceDetailBinding>inflate(inflater, R.layout.activity_service_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params, then goes through
        // bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_service_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side turns a null tag into a mismatch rather than a
        // NullPointerException; a view from any other layout fails here with its actual tag in the
        // message.
        if (!"layout/activity_service_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceDetailBinding(bindingComponent, view);
    }
}
