/*
 * Wraps the news_item_one layout, whose only bound view is its RelativeLayout root, and carries
 * one NewsList variable for it. setVariable routes variable id 1 to setNews, which only stores the
 * value. executeBindings clears the pending flags without pushing anything to the view. Inflate
 * with a parent goes through DataBindingUtil; the other factories go through bind, which checks
 * the root's layout tag first.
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
import android.widget.RelativeLayout;

import com.talroto.hyq.R;
import com.talroto.hyq.model.news.NewsList;

public class NewsItemOneBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// No child view needs an id slot, so mapBindings fills only the root.
		sViewsWithIds = null;
	}
	// views
	@NonNull
	private final RelativeLayout mboundView0;
	// variables
	@Nullable
	private NewsList mNews;

	/**
	 * -1 marks every bit pending until the constructor's invalidateAll sets it to 2.
	 */
	private long mDirtyFlags = -1;

	public NewsItemOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
// One slot: index 0 holds the root.
final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets bit 1 alone; any nonzero value keeps hasPendingBindings true until
				// executeBindings zeroes it.
				mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// Id 1 is the only one accepted. Passing a non-NewsList object with it throws
		// ClassCastException, while any other id returns false so the caller knows nothing was
		// set.
		if (1 == variableId) {
			setNews((NewsList) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setNews(@Nullable final NewsList News) {
		// Only stores the reference and accepts null; no dirty bit is set and no rebind is
		// requested.
		this.mNews = News;
	}
	@Nullable
	public NewsList getNews() {
		return mNews;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}


	@Override
	protected void executeBindings() {
		// Takes and clears the flags under the lock; mNews is not read, so the view is left
		// unchanged.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	@NonNull
	public static NewsItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static NewsItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (NewsItemOneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.news_item_one, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static NewsItemOneBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static NewsItemOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.news_item_one, null, false), bindingComponent);
	}
	@NonNull
	public static NewsItemOneBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static NewsItemOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view inflated from another layout carries a different tag and is rejected before any
		// cast.
		if (!"layout/news_item_one_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new NewsItemOneBinding(bindingComponent, view);
	}
}
