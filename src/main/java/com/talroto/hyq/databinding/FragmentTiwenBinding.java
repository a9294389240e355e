/*
 * Holds direct references to the views of the fragment_tiwen layout, so callers reach them as
 * fields instead of looking them up. A static table gives each view id a slot number. The
 * constructor lets mapBindings fill a 17-slot array from the inflated tree and casts each slot
 * into its field. Inflate with a parent goes through DataBindingUtil; the other factories go
 * through bind, which rejects a view whose tag does not name this layout. The dirty flag tracks
 * one pending rebind, and executeBindings only clears it because the layout has no variables.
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

public class FragmentTiwenBinding extends ViewDataBinding {

	/**
	 * No included layouts, so mapBindings has none to resolve.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot numbers here must match the casts in the constructor: et_name is put at 13, and the
		// constructor reads bindings[13] as etName. Slot 0 is left for the root view, so the
		// numbers run from 1 to 16.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_back, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.tv_shenqingjilu, 3);
		sViewsWithIds.put(R.id.tv_phone, 4);
		sViewsWithIds.put(R.id.ll_pop_root, 5);
		sViewsWithIds.put(R.id.et_search, 6);
		sViewsWithIds.put(R.id.iv_delete, 7);
		sViewsWithIds.put(R.id.ll_zhengce_wailian, 8);
		sViewsWithIds.put(R.id.tv_zhengce_wailian, 9);
		sViewsWithIds.put(R.id.et_problem, 10);
		sViewsWithIds.put(R.id.gridview, 11);
		sViewsWithIds.put(R.id.ll_zixun, 12);
		sViewsWithIds.put(R.id.et_name, 13);
		sViewsWithIds.put(R.id.et_phone, 14);
		sViewsWithIds.put(R.id.tv_payway, 15);
		sViewsWithIds.put(R.id.tv_submit, 16);
	}
	// views
	@NonNull
	public final EditText etName;
	@NonNull
	public final EditText etPhone;
	@NonNull
	public final EditText etProblem;
	@NonNull
	public final EditText etSearch;
	@NonNull
	public final GridView gridview;
	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final ImageView ivDelete;
	@NonNull
	public final LinearLayout llPopRoot;
	@NonNull
	public final LinearLayout llZhengceWailian;
	@NonNull
	public final LinearLayout llZixun;
	/**
	 * The root LinearLayout stays private; callers reach it through getRoot.
	 */
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final TextView tvPayway;
	@NonNull
	public final TextView tvPhone;
	@NonNull
	public final ImageView tvShenqingjilu;
	@NonNull
	public final TextView tvSubmit;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView tvZhengceWailian;

	/**
	 * Starts at -1 so every bit is set and the binding counts as pending until the constructor's
	 * invalidateAll narrows it to 1.
	 */
	private long mDirtyFlags = -1;

	public FragmentTiwenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
// 17 is the slot count: the root at 0 plus the 16 ids in sViewsWithIds. If the layout changes a
// view's type, the matching cast below throws ClassCastException.
final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);

		this.etName = (EditText) bindings[13];
		this.etPhone = (EditText) bindings[14];
		this.etProblem = (EditText) bindings[10];
		this.etSearch = (EditText) bindings[6];
		this.gridview = (GridView) bindings[11];
		this.ivBack = (ImageView) bindings[1];
		this.ivDelete = (ImageView) bindings[7];
		this.llPopRoot = (LinearLayout) bindings[5];
		this.llZhengceWailian = (LinearLayout) bindings[8];
		this.llZixun = (LinearLayout) bindings[12];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the root's layout tag, which bind used to check the layout, before setRootTag
		// links this binding to the view.
		this.mboundView0.setTag(null);
		this.tvPayway = (TextView) bindings[15];
		this.tvPhone = (TextView) bindings[4];
		this.tvShenqingjilu = (ImageView) bindings[3];
		this.tvSubmit = (TextView) bindings[16];
		this.tvTitle = (TextView) bindings[2];
		this.tvZhengceWailian = (TextView) bindings[9];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0 is the only flag here; setting it keeps hasPendingBindings true until
				// executeBindings runs.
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
	public boolean setVariable(final int variableId, @Nullable final Object variable)  {
		// The layout declares no variables, so any id is reported as set and nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}


	@Override
	protected void executeBindings() {
		// Reading and zeroing under the lock means a concurrent invalidateAll is either taken now
		// or left for the next pass; with no variables, nothing is applied to the views.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	@NonNull
	public static FragmentTiwenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentTiwenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast relies on DataBindingUtil picking this class for the fragment_tiwen layout id.
		return (FragmentTiwenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_tiwen, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentTiwenBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentTiwenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the root gets no layout params from a container.
		return bind(inflater.inflate(R.layout.fragment_tiwen, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentTiwenBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentTiwenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag names the layout and its variant 0. Any other view, including one from a
		// different layout, fails here rather than with a cast error later.
		if (!"layout/fragment_tiwen_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentTiwenBinding(bindingComponent, view);
	}
}
