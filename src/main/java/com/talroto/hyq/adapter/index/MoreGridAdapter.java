/*
 * Binds MoreListEntry items into a RecyclerView grid using item_common_more. Each holder shows the
 * entry's name and a thumbnail loaded through the shared Glide RequestManager, with
 * icon_placeholder shown while loading. A tap on the row root goes to the ItemClickListener with
 * the bound position and the entry read again from the list at click time.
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
import com.talroto.hyq.model.index.MoreListEntry;

import java.util.List;

public class MoreGridAdapter extends RecyclerView.Adapter<MoreGridAdapter.IndexGridViewHolder> {
    private List<MoreListEntry> autoMenuList;
    private Context context;
    private RequestManager requestManger;
    /**
     * This is set via setOnItemClickListener, and onClick calls it directly, so it has to be in
     * place before rows are tapped.
     */
    private ItemClickListener itemClickListener;

    public MoreGridAdapter(Context context, List<MoreListEntry> autoMenuList, RequestManager requestManger) {
        this.autoMenuList = autoMenuList;
        this.context = context;
        this.requestManger = requestManger;
    }

    @Override
    public IndexGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_more, parent, false);
        return new IndexGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexGridViewHolder holder, int position) {
        final MoreListEntry serviceEntry = autoMenuList.get(position);
        holder.tv_auto_menu.setText(serviceEntry.getName());
        requestManger.load(serviceEntry.getThumbnail()).
                placeholder(R.mipmap.icon_placeholder).
                into(holder.iv_auto_menu);
        // Each bind installs a new click listener, replacing the one left on a recycled holder, so
        // a tap reports the position from the holder's latest bind.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is fetched from the list when the tap happens rather than captured at
                // bind, so it is whatever sits at that index at that moment.
                itemClickListener.onItemClick(position, autoMenuList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return autoMenuList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, MoreListEntry serviceEntry);
    }

    /**
     * The holder looks up the three row views once per inflated view so that later binds skip
     * findViewById.
     */
    public class IndexGridViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_root;
        public ImageView iv_auto_menu;
        public TextView tv_auto_menu;

        public IndexGridViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_auto_menu = itemView.findViewById(R.id.iv_auto_menu);
            tv_auto_menu = itemView.findViewById(R.id.tv_auto_menu);
        }
    }
}
