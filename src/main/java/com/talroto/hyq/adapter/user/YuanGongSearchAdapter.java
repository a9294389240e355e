/*
 * Shows employee search results in a RecyclerView, one single-line row per YuanGongEntry, and
 * reports taps back to the caller. onCreateViewHolder inflates the row layout and onBindViewHolder
 * fills in the title and click handler for each position. getItemViewType always returns the same
 * type, so every row uses one holder class.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

import java.util.List;

public class YuanGongSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<YuanGongEntry> newsResponses;

    private Context context;

    private final LayoutInflater inflater;

    private RequestManager requestManager;

    private YuanGongSearchAdapter.OnItemClickListener onItemClickListener;

    private static final int COMMON_ITEM = 1;

    /**
     * Receives the tapped entry itself rather than its position.
     */
    public interface OnItemClickListener {
        void onItemClick(YuanGongEntry entry);
    }

    public YuanGongSearchAdapter(Context context, List<YuanGongEntry> data, RequestManager requestManager, YuanGongSearchAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.newsResponses = data;
        this.requestManager = requestManager;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.common_item_yuangong_search, parent, false);
        CommonViewHolder commonViewHolder = new CommonViewHolder(view);
        return commonViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is captured in a final local so the click handler hands back the entry bound
        // at this moment, even if the row is later scrolled and reused.
        final YuanGongEntry entry = newsResponses.get(position);
        ((CommonViewHolder) holder).news_common_item_title.setText(entry.getUserName() + " (" + entry.getContactPhone() + ") ");
        ((CommonViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so the constructor must be given a
                // non-null listener.
                onItemClickListener.onItemClick(entry);
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsResponses.size();
    }

    @Override
    public int getItemViewType(int position) {
        return COMMON_ITEM;
    }

    /**
     * Caches the row's clickable root view and its title TextView so binding avoids repeated
     * findViewById lookups.
     */
    private class CommonViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView news_common_item_title;

        public CommonViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            news_common_item_title = (TextView) itemView.findViewById(R.id.news_common_item_title);
        }
    }

}
