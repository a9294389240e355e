/*
 * Holder that carries the ViewDataBinding set by DataBindRecyclerBaseAdapter right after
 * construction; getBinding returns null until setBinding is called.
 */
package com.talroto.hyq.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DataBindRecyclerViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private ViewDataBinding binding;

    public DataBindRecyclerViewHolder(Context ctx, View itemView) {
        super(itemView);
        mContext = ctx;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
