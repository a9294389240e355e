/*
 * Renders IANAEntry orders as cards in a RecyclerView. Each card has a state badge (icon, label
 * and colour chosen from the entry's numeric state), a title, a service-organisation line, a
 * formatted creation time, an order number and a rounded thumbnail. Every position uses one view
 * type and the common_item_iana layout. Taps on a row's root view go to the OnItemClickListener
 * given at construction, together with the row position, and the adapter starts no navigation
 * itself.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.resposne.news.IANAEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class IANAAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type getItemViewType returns.
     */
    private static final int COMMON_ITEM = 0X01;
    private List<IANAEntry> newsResponses;
    private Context context;
    private final LayoutInflater inflater;
    private RequestManager requestManager;
    private OnItemClickListener onItemClickListener;
    /**
     * Row-tap callback that receives the adapter's Context, the holder's itemView and the position
     * captured when the row was bound.
     */
    public interface OnItemClickListener{
        void onItemClick(Context context, View view, int position);
    }
    public IANAAdapter(Context context, List<IANAEntry> newsResponses, RequestManager requestManager,OnItemClickListener onItemClickListener) {
        this.context=context;
        this.newsResponses = newsResponses;
        this.requestManager=requestManager;
        this.onItemClickListener=onItemClickListener;
        // Built once from the constructor Context and reused by every onCreateViewHolder call.
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

            // Inflated against parent with attachToRoot false, so the RecyclerView's layout params
            // apply while the RecyclerView itself does the attaching.
            View view = inflater.inflate(R.layout.common_item_iana, parent, false);
            holder = new CommonViewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final IANAEntry entry = newsResponses.get(position);

        // Only states 8, 9 and 4 set the badge. Any other state value leaves iv_state and tv_state
        // untouched by this bind.
        if (entry.getState()==8){
            requestManager.load(R.mipmap.icon_daifenpei).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("待分配");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#1486F0"));


        }else if (entry.getState()==9){
            requestManager.load(R.mipmap.icon_wanshan).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("请完善订单");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#FF8500"));

        }else if (entry.getState()==4){
            requestManager.load(R.mipmap.icon_quxiaodingdan).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("已取消");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#B0B8C0"));
        }


        ((CommonViewHolder) holder).tv_name.setText(newsResponses.get(position).getTitle());


        // A null or empty mechanism name shows the placeholder label meaning "to be assigned".
        // Otherwise tv_content is made visible and shows the label prefix followed by the name.
        if(newsResponses.get(position).getMechanismName()==null||newsResponses.get(position).getMechanismName().equals("")){
            ((CommonViewHolder) holder).tv_content.setText("服务机构：待分配");
        }else{
            ((CommonViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
            ((CommonViewHolder) holder).tv_content.setText("服务机构："+newsResponses.get(position).getMechanismName());
        }

        ((CommonViewHolder) holder).tv_time.setText(CommonUtils.int2Second(newsResponses.get(position).getCreatetime()));
        ((CommonViewHolder) holder).tv_order.setText("订单编号："+newsResponses.get(position).getOrderNo());

        // The thumbnail is centre-cropped first and then rounded with a radius of
        // CommonUtils.px2dp(context, 8), so the rounding is applied to the cropped image that is
        // shown. icon_order_zhengce is displayed until the load completes.
        requestManager.load(entry.getThumbnail()).transform(new CenterCrop(context), new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))).placeholder(R.mipmap.icon_order_zhengce).into(((CommonViewHolder) holder).iv_image);
        ((CommonViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time and the holder's itemView, not
                // rootView, to the listener.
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
        // Returns a single type for every position, so each holder is a CommonViewHolder and the
        // casts in onBindViewHolder hold.
        return COMMON_ITEM;
    }

    /**
     * Caches the card's views. The click listener is set on rootView (R.id.root_view), not on
     * itemView.
     */
    private class CommonViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView tv_state;
        public TextView tv_name;
        public TextView tv_content;
        private ImageView iv_image;
        private TextView tv_time;
        private TextView tv_order;
        public ImageView iv_state;


        public CommonViewHolder(View itemView) {
            super(itemView);
            iv_state=itemView.findViewById(R.id.iv_state);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            rootView = itemView.findViewById(R.id.root_view);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_order = (TextView) itemView.findViewById(R.id.tv_order);
        }
    }




}
