package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.model.user.MessageEntry;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

/**
 * RecyclerView adapter for MessageEntry rows. There is a single view type, so every holder is a
 * CommonViewHolder and the casts in onBindViewHolder always hold.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MessageEntry> newsResponses;
    private static final int COMMON_ITEM = 1;
    private final LayoutInflater inflater;
    private RequestManager requestManager;
    private OnItemClickListener onItemClickListener;


    public MessageListAdapter(Context context, List<MessageEntry> newsList, RequestManager requestManager, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.newsResponses = newsList;
        this.requestManager = requestManager;
        this.onItemClickListener = onItemClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied
        // to the row.
        View view = inflater.inflate(R.layout.common_item_message, parent, false);
        CommonViewHolder commonViewHolder = new CommonViewHolder(view);
        return commonViewHolder;
    }

    /**
     * getTime() is divided by 1000 before formatting, so 1500000000000 becomes 1500000000: the
     * value is taken as milliseconds and passed on as whole seconds. The listeners capture this
     * bind's position, so the list must be re-bound after it changes.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((CommonViewHolder) holder).news_common_item_title.setText(newsResponses.get(position).getTitle());
        ((CommonViewHolder) holder).news_common_item_time.setText(CommonUtils.DateFormatToStringNews((int) (newsResponses.get(position).getTime()/1000)));
        ((CommonViewHolder) holder).news_common_item_content.setText(newsResponses.get(position).getContent());
        // Both branches set visibility because holders are recycled. Without the else, a state-0
        // row's visible badge would carry over to a row with another state.
        if (newsResponses.get(position).getState() == 0) {
            ((CommonViewHolder) holder).tv_state.setVisibility(View.VISIBLE);
        } else {
            ((CommonViewHolder) holder).tv_state.setVisibility(View.GONE);
        }
        // An exception while starting the image load is only logged, so the rest of the bind still
        // runs, including attaching the click listeners.
        try {
            requestManager.load(newsResponses.get(position).getIcon()).asBitmap()
                    .placeholder(com.talroto.hyq.R.mipmap.load_img_ing)
                    .into(((CommonViewHolder) holder).new_common_item_iv);
        } catch (Exception e) {
            Log.d("exception", e.toString());
        }

        ((CommonViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(context, ((CommonViewHolder) holder).itemView, position);
            }
        });
        ((CommonViewHolder) holder).rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickListener.onItemLongClick(context, ((CommonViewHolder) holder).itemView, newsResponses.get(position), position);
                // Returning false leaves the long press unconsumed, so lifting the finger also
                // fires the click listener above.
                return false;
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

    private class CommonViewHolder extends RecyclerView.ViewHolder {

        public TextView news_common_item_title;
        public ImageView new_common_item_iv;
        public TextView news_common_item_content;
        private TextView news_common_item_time;
        public View rootView;
        private TextView tv_state;

        public CommonViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            news_common_item_title = (TextView) itemView.findViewById(R.id.news_common_item_title);
            new_common_item_iv = (ImageView) itemView.findViewById(R.id.new_common_item_iv);
            news_common_item_content = (TextView) itemView.findViewById(R.id.news_common_item_content);
            news_common_item_time = (TextView) itemView.findViewById(R.id.news_common_item_time);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(Context context, View view, int position);

        void onItemLongClick(Context context, View view, MessageEntry newsResponse, int position);

    }


}
