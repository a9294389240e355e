/*
 * Feeds a RecyclerView of pre-orders, one card per entry. Each card gets a status icon, label and
 * colour chosen from the entry state, plus the service name, commit time, order number and a
 * rounded thumbnail. There is only one view type, so every card comes from the same layout and is
 * filled by onBindViewHolder. Taps on a card's root view go to the OnItemClickListener given at
 * construction, with the context and position. Any exception thrown while binding is caught and
 * its text shown as a short toast instead of propagating.
 */
package com.talroto.hyq.adapter.user;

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
import com.talroto.hyq.model.user.PreOrderEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;

import java.util.List;

public class PreshenheAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private List<PreOrderEntry> newsResponses;

    private static final int COMMON_ITEM = 1;

    private OnItemClickListener onItemClickListener;

    /**
     * Supplied by the caller and used for both the status icon and the thumbnail loads.
     */
    private RequestManager requestManager;

    private Context context;

    public PreshenheAdapter(Context context, List<PreOrderEntry> responseList, RequestManager requestManager, OnItemClickListener onItemClickListener ) {
        this.context = context;
        this.newsResponses = responseList;
        this.requestManager = requestManager;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Passing the parent with attachToRoot false lets the parent's layout params apply while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.common_item_order, parent, false);
        viewHolder = new CommonViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        try {
            PreOrderEntry entry = newsResponses.get(position);
            // States 0 to 3 each pick an icon, a label and a colour: 0 blue, 1 green, 2 red and 3
            // grey.
            if (entry.getState() == 0) {
                requestManager.load(R.mipmap.icon_daichuli).into(((CommonViewHolder) holder).iv_state);
                ((CommonViewHolder) holder).tv_state.setText("待确认");
                ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#1486F0"));
            } else if (entry.getState() == 1) {
                requestManager.load(R.mipmap.icon_shenqingchenggong).into(((CommonViewHolder) holder).iv_state);
                ((CommonViewHolder) holder).tv_state.setText("已完成");
                ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#52C41B"));
            } else if (entry.getState() == 2) {
                requestManager.load(R.mipmap.icon_shenqingshibai).into(((CommonViewHolder) holder).iv_state);
                ((CommonViewHolder) holder).tv_state.setText("已驳回");
                ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#F5222D"));
            } else if (entry.getState() == 3) {
                requestManager.load(R.mipmap.icon_quxiaodingdan).into(((CommonViewHolder) holder).iv_state);
                ((CommonViewHolder) holder).tv_state.setText("已取消");
                ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#B0B8C0"));
            }

            ((CommonViewHolder) holder).tv_name.setText(newsResponses.get(position).getServiceName());


            ((CommonViewHolder) holder).tv_time.setText(CommonUtils.int2Second(newsResponses.get(position).getCommitTime()));


            ((CommonViewHolder) holder).tv_order.setText("订单编号 " + newsResponses.get(position).getOrderNo() );


            // CenterCrop runs before GlideRoundTransform, so rounding is applied to the already
            // cropped image. The radius comes from CommonUtils.px2dp(context, 8.0f), and the
            // placeholder shows until the load finishes.
            requestManager.load(entry.getThumbnail()).transform(new CenterCrop(context), new GlideRoundTransform(context, CommonUtils.px2dp(context, 8.0f))).placeholder(R.mipmap.icon_placeholder).into(((CommonViewHolder) holder).iv_image);

            ((CommonViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, and the view passed on is the
                    // holder's itemView, not the rootView that received the tap.
                    onItemClickListener.onItemClick(context, ((CommonViewHolder) holder).itemView, position);
                }
            });
        }catch (Exception e){
            // Any exception above, such as an index outside the list or a failed cast, stops
            // binding at that step and shows its toString as a short toast.
            ToastTextUtil.ToastTextShort(context,e.toString());
        }
    }


    @Override
    public int getItemCount() {
        return newsResponses.size();
    }


    /**
     * Always one type, so onCreateViewHolder never looks at viewType.
     */
    public int getItemViewType(int position) {

        return COMMON_ITEM;
    }

    private class CommonViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_image;
        public ImageView iv_state;

        public TextView tv_content;
        public TextView tv_name;
        private TextView tv_time;
        public TextView tv_state;
        private TextView tv_order;
        public View rootView;


        public CommonViewHolder(View itemView) {
            super(itemView);

            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            rootView = itemView.findViewById(R.id.root_view);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            // The content line is hidden once when the holder is created and nothing in this
            // adapter shows it again, so pre-order cards carry no content text.
            tv_content.setVisibility(View.GONE);

            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_order = (TextView) itemView.findViewById(R.id.tv_order);
        }
    }


    /**
     * Callback for card taps; position is the adapter position at the time the card was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(Context context, View view, int position);
    }
}
