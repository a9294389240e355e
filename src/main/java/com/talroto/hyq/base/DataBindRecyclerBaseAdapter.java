/*
 * Generic RecyclerView adapter built on Android data binding. Subclasses supply the layout per
 * view type, the BR variable id and any manual binding. onCreateViewHolder inflates the binding
 * and stores it on the holder. onBindViewHolder sets the item as that variable, runs the binding
 * at once, then calls bindData for anything the layout cannot express.
 */
package com.talroto.hyq.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class DataBindRecyclerBaseAdapter<T> extends RecyclerView.Adapter<DataBindRecyclerViewHolder> {

    private int num;
    public List<T> mData;
    /**
     * Optional; when null, no click handler is attached to any row.
     */
    private OnItemClickListener mClickListener;
    private Context mContext;

    public DataBindRecyclerBaseAdapter(Context context, List<T> data, int num, OnItemClickListener listener) {
        mData = data;
        mContext = context;
        this.num = num;
        mClickListener = listener;
    }


    @Override
    public DataBindRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(viewType), parent, false);
        final DataBindRecyclerViewHolder holder = new DataBindRecyclerViewHolder(mContext, binding.getRoot());
        holder.setBinding(binding);

        if (mClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported index follows the
                    // row's current place in the list rather than the position it was created at.
                    mClickListener.onItemClick(mContext, holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(DataBindRecyclerViewHolder holder, int position) {
        // binding与mData数据进行绑定
        holder.getBinding().setVariable(getVariableId(), mData.get(position));
        // 立刻执行绑定
        holder.getBinding().executePendingBindings();
        // 对于无法使用binding设置的数据，可以通过重写bindData方法进行手动控制
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Adds num extra positions to the data size; for example, 5 items with num 1 report 6
        // rows.
        return mData.size() + num;
    }

    /**
     * 设置item对于model的id，例如 BR.xxx  xxx在xml文件中进行对应的设置
     * app:model="@{xxx}"
     *
     * @return 返回XXX的id
     */
    public abstract int getVariableId();

    /**
     * 手动控制数据绑定
     */
    public abstract void bindData(DataBindRecyclerViewHolder holder, int position, T item);

    /**
     * 设置item布局
     */
    public abstract int getItemLayoutId(int viewType);

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(Context context, View itemView, int pos);
    }
    
}
