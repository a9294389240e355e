/*
 * Renders a RecyclerView list of OrderEntry records as order cards. Each card shows a status icon
 * and colored status label, name, service-organization line, apply time, order number and a
 * rounded thumbnail. All rows share one view type and one holder class: onCreateViewHolder
 * inflates the card and onBindViewHolder fills it from the entry at the bound position. Taps on
 * the card's root view go to the OnItemClickListener given at construction, together with the
 * context and position. The list is stored by reference, so changes to it need the usual
 * RecyclerView notify calls to show up.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.model.user.OrderEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderEntry> newsResponses;
    /**
     * This is the only value getItemViewType returns. onCreateViewHolder ignores viewType and
     * always builds a CommonViewHolder, which is what keeps the casts in onBindViewHolder valid.
     */
    private static final int COMMON_ITEM = 1;
    private final LayoutInflater inflater;
    private RequestManager requestManager;
    private OnItemClickListener onItemClickListener;


    public MyOrderAdapter(Context context, List<OrderEntry> newsList, RequestManager requestManager, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.newsResponses = newsList;
        this.requestManager = requestManager;
        this.onItemClickListener = onItemClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout params resolve against the
        // RecyclerView. The view is not added, because RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.common_item_order, parent, false);
        CommonViewHolder commonViewHolder = new CommonViewHolder(view);
        return commonViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        OrderEntry entry = newsResponses.get(position);
        // Maps state to icon, label and color. States 0 and 3 render identically with the pending
        // icon and #1486F0; 1 uses #52C41B, 2 uses #F5222D and 4 uses #B0B8C0. Any other state
        // matches no branch, so a recycled holder keeps the icon, label and color from the order
        // it last showed.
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
            ((CommonViewHolder) holder).tv_state.setText("已终止");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#F5222D"));

        } else if (entry.getState() == 3) {
            requestManager.load(R.mipmap.icon_daichuli).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("待确认");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#1486F0"));

        } else if (entry.getState() == 4) {
            requestManager.load(R.mipmap.icon_quxiaodingdan).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("已取消");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#B0B8C0"));

        }
        ((CommonViewHolder) holder).tv_name.setText(newsResponses.get(position).getName());
        // A non-null, non-empty mechanism name makes the line visible and prefixes it. Otherwise
        // the fixed placeholder text is set but visibility is left as it was. The line then shows
        // only if the layout or an earlier bind left it visible.
        if(newsResponses.get(position).getMechanismName()!=null&&!newsResponses.get(position).getMechanismName().equals("")){
            ((CommonViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
            ((CommonViewHolder) holder).tv_content.setText("服务机构："+newsResponses.get(position).getMechanismName());
        }else {
            ((CommonViewHolder) holder).tv_content.setText("服务机构：待分配");
        }
        ((CommonViewHolder) holder).tv_time.setText(CommonUtils.int2Second(newsResponses.get(position).getApplyTime()));
        ((CommonViewHolder) holder).tv_order.setText("订单编号 " + newsResponses.get(position).getOrderNo());
        // Every type value, including the else case, issues the same load. It center-crops first,
        // then rounds corners with radius CommonUtils.px2dp(context, 8), and shows
        // icon_placeholder while loading. Cropping before rounding puts the rounded corners on the
        // final cropped bitmap.
        if (entry.getType() == 1) {
            requestManager.load(entry.getIcon())
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    }).placeholder(R.mipmap.icon_placeholder).into(((CommonViewHolder) holder).iv_image);
        } else if (entry.getType() == 2) {
            requestManager.load(entry.getIcon())
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    }).placeholder(R.mipmap.icon_placeholder).into(((CommonViewHolder) holder).iv_image);
        } else if (entry.getType() == 3) {
            requestManager.load(entry.getIcon())
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    }).placeholder(R.mipmap.icon_placeholder).into(((CommonViewHolder) holder).iv_image);
        } else {
            requestManager.load(entry.getIcon())
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    }).placeholder(R.mipmap.icon_placeholder).into(((CommonViewHolder) holder).iv_image);
        }

        ((CommonViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the value captured when this holder was bound, not one
                // looked up at click time.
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
        return COMMON_ITEM;
    }

    /**
     * Looks up the card's child views once per holder, so each bind only sets values. rootView is
     * the click target found by id inside the item layout, and it is distinct from itemView.
     */
    private class CommonViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_state;
        public TextView tv_name;
        public TextView tv_content;
        public ImageView iv_state;
        private ImageView iv_image;
        public View rootView;
        private TextView tv_time;
        private TextView tv_order;

        public CommonViewHolder(View itemView) {
            super(itemView);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            rootView = itemView.findViewById(R.id.root_view);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_order = (TextView) itemView.findViewById(R.id.tv_order);
        }
    }

    /**
     * Callback for card taps. It receives the adapter's context, the holder's itemView (not the
     * rootView that was tapped) and the bound position.
     */
    public interface OnItemClickListener {
        public void onItemClick(Context context, View view, int position);

    }


}
