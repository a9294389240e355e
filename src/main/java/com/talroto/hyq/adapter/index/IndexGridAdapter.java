/*
 * Shows IndexServiceEntry items as RecyclerView tiles with a name and a thumbnail, loaded with a
 * placeholder through the supplied RequestManager. Tapping a tile's root passes its position and
 * entry to the ItemClickListener registered with setOnItemClickListener.
 */
package com.talroto.hyq.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.model.index.IndexServiceEntry;

import java.util.List;

public class IndexGridAdapter extends RecyclerView.Adapter<IndexGridAdapter.IndexGridViewHolder> {
    private List<IndexServiceEntry> autoMenuList;
    private Context context;
    private RequestManager requestManger;
    private ItemClickListener itemClickListener;

    public IndexGridAdapter(Context context, List<IndexServiceEntry> autoMenuList, RequestManager requestManger) {
        this.autoMenuList = autoMenuList;
        this.context = context;
        this.requestManger = requestManger;

    }

    @Override
    public IndexGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_index, parent, false);
        return new IndexGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexGridViewHolder holder, final int position) {
        IndexServiceEntry serviceEntry = autoMenuList.get(position);
        // Text and image are set on every bind, so recycled tiles never keep an old entry's name,
        // and the placeholder covers the image until the thumbnail arrives.
        holder.tv_auto_menu.setText(serviceEntry.getName());
        requestManger.load(serviceEntry.getThumbnail()).placeholder(R.mipmap.icon_placeholder).into(holder.iv_auto_menu);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from bind time, so the listener must be set before any tap and
                // the list must still hold that index.
                itemClickListener.onItemClick(position, autoMenuList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must be non-null.
        return autoMenuList.size();
    }

    //对外公开的点击事件
    public interface ItemClickListener {
        /**
         * Receives the tapped tile's position and its entry.
         */
        void onItemClick(int position, IndexServiceEntry data);

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    /**
     * Looks up the views from item_common_index once per holder.
     */
    public class IndexGridViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_root;
        public ImageView iv_auto_menu;
        public TextView tv_auto_menu;

        public IndexGridViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_auto_menu = (ImageView) itemView.findViewById(R.id.iv_auto_menu);
            tv_auto_menu = (TextView) itemView.findViewById(R.id.tv_auto_menu);
        }
    }
}
