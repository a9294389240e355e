/*
 * Lists PolicyEntry items in a RecyclerView as policy cards. Each card shows a title, a coloured
 * scope tag, a description, a read count, a formatted time and a thumbnail. All positions share
 * one view type and the common_item_policy layout, so every holder is a CommonViewHolder. Row taps
 * go to the OnItemClickListener passed at construction, together with the bound position, and the
 * adapter launches nothing itself.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class PolicyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type getItemViewType returns.
     */
    private static final int COMMON_ITEM = 0X01;
    private List<PolicyEntry> newsResponses;
    private Context context;
    private final LayoutInflater inflater;
    private RequestManager requestManager;
    private OnItemClickListener onItemClickListener;
    /**
     * Row-tap callback that receives the adapter's Context, the holder's itemView and the position
     * captured at bind time.
     */
    public interface OnItemClickListener{
        void onItemClick(Context context, View view, int position);
    }
    public PolicyAdapter(Context context, List<PolicyEntry> newsResponses, RequestManager requestManager, OnItemClickListener onItemClickListener) {
        this.context=context;
        this.newsResponses = newsResponses;
        this.requestManager=requestManager;
        this.onItemClickListener=onItemClickListener;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // attachToRoot is false, so the RecyclerView's layout params apply and the RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.common_item_policy, parent, false);
        holder = new CommonViewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((CommonViewHolder) holder).news_common_item_title.setText(newsResponses.get(position).getName());

        // scopeType "1" to "5" each pick the tag text, its text colour and its stroke background
        // (national, provincial, city, district and park level). Any other value leaves the tag as
        // this holder last had it. scopeType must be non-null, because .equals is called on it.
        if(newsResponses.get(position).getScopeType().equals("1")){
            ((CommonViewHolder) holder).new_common_item_tag.setText("国家政策");
            ((CommonViewHolder) holder).new_common_item_tag.setTextColor(Color.parseColor("#FF6B5B"));
            ((CommonViewHolder) holder).new_common_item_tag.setBackgroundResource(R.drawable.shape_stoke_r1);

        }else if(newsResponses.get(position).getScopeType().equals("2")){
            ((CommonViewHolder) holder).new_common_item_tag.setText("省级政策");
            ((CommonViewHolder) holder).new_common_item_tag.setTextColor(Color.parseColor("#FC8710"));
            ((CommonViewHolder) holder).new_common_item_tag.setBackgroundResource(R.drawable.shape_stoke_y1);

        }else if(newsResponses.get(position).getScopeType().equals("3")){
            ((CommonViewHolder) holder).new_common_item_tag.setText("市级政策");
            ((CommonViewHolder) holder).new_common_item_tag.setTextColor(Color.parseColor("#5771E6"));
            ((CommonViewHolder) holder).new_common_item_tag.setBackgroundResource(R.drawable.shape_stoke_g1);

        }else if(newsResponses.get(position).getScopeType().equals("4")){
            ((CommonViewHolder) holder).new_common_item_tag.setText("区级政策");
            ((CommonViewHolder) holder).new_common_item_tag.setTextColor(Color.parseColor("#2ECB6D"));
            ((CommonViewHolder) holder).new_common_item_tag.setBackgroundResource(R.drawable.shape_stoke_q1);

        }else if(newsResponses.get(position).getScopeType().equals("5")){
            ((CommonViewHolder) holder).new_common_item_tag.setText("园区政策");
            ((CommonViewHolder) holder).new_common_item_tag.setTextColor(Color.parseColor("#A0F048"));
            ((CommonViewHolder) holder).new_common_item_tag.setBackgroundResource(R.drawable.shape_stoke_p1);

        }

        ((CommonViewHolder) holder).news_common_item_content.setText(newsResponses.get(position).getDesc());
        // A readCount of 0 falls back to readNumber: readCount 0 with readNumber 25 shows "25阅",
        // while a nonzero readCount such as 7 shows "7阅".
        if (newsResponses.get(position).getReadCount()==0) {
            ((CommonViewHolder) holder).tv_readcount.setText(newsResponses.get(position).getReadNumber() + "阅");
        }else {
            ((CommonViewHolder) holder).tv_readcount.setText(newsResponses.get(position).getReadCount() + "阅");

        }
        ((CommonViewHolder) holder).tv_readtime.setText(CommonUtils.int2Time(newsResponses.get(position).getTime()));
        try {
            // asBitmap loads the thumbnail as a still bitmap, with load_img_ing shown until it
            // arrives. Any exception thrown while building or starting the request is logged under
            // the tag "exception", and the bind goes on to set the click listener.
            requestManager.load(newsResponses.get(position).getThumbnail()).asBitmap().placeholder(R.mipmap.load_img_ing).into(((CommonViewHolder) holder).new_common_item_iv);
        }catch (Exception e){
            Log.d("exception",e.toString());
        }
        ((CommonViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position and the holder's itemView, while the listener
                // itself sits on rootView.
                onItemClickListener.onItemClick(context, ((CommonViewHolder) holder).itemView, position);

            }
        });



    }

    @Override
    public int getItemCount() {

        return newsResponses.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Returns a single type for every position, which keeps the CommonViewHolder casts in
        // onBindViewHolder valid.
        return COMMON_ITEM;
    }

    /**
     * Caches the card's views once per inflated row. rootView (R.id.root_view) is the view that
     * receives taps.
     */
    private class CommonViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView news_common_item_title;
        public TextView new_common_item_tag;
        private TextView tv_readcount;
        private TextView tv_readtime;
        public TextView news_common_item_content;
        public ImageView new_common_item_iv;


        public CommonViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            news_common_item_title = (TextView) itemView.findViewById(R.id.news_common_item_title);

            new_common_item_tag = (TextView) itemView.findViewById(R.id.new_common_item_tag);
            new_common_item_iv = (ImageView) itemView.findViewById(R.id.new_common_item_iv);
            news_common_item_content = (TextView) itemView.findViewById(R.id.news_common_item_content);
            tv_readcount = (TextView) itemView.findViewById(R.id.tv_readcount);
            tv_readtime = (TextView) itemView.findViewById(R.id.tv_readtime);

        }
    }




}
