/*
 * Binds IndexOrderEntry items into a RecyclerView using the item_order_index row layout. State
 * alone picks the status icon and color, while the label text comes from the entry's own
 * getStateDesc. Type only selects which placeholder appears while the thumbnail loads through the
 * shared Glide RequestManager. Row taps go to the ItemClickListener set through
 * setOnItemClickListener, carrying the position and entry captured at bind time.
 */
package com.talroto.hyq.adapter.index;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.model.index.IndexOrderEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.IndexGridViewHolder> {
    private List<IndexOrderEntry> autoMenuList;
    private Context context;
    private RequestManager requestManger;
    private ItemClickListener itemClickListener;

    public OrderAdapter(Context context, List<IndexOrderEntry> autoMenuList, RequestManager requestManger) {
        this.autoMenuList = autoMenuList;
        this.context = context;
        this.requestManger = requestManger;
    }

    @Override
    public IndexGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_index, null);
        return new IndexGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexGridViewHolder holder, int position) {
        final IndexOrderEntry serviceEntry = autoMenuList.get(position);
        // States 1–8 each map to their own icon. States 1–5 use blue #1486F0, 6 and 7 red #F5222D,
        // and 8 grey #B0B8C0. This numbering differs from ListOrderAdapter, where for types 0–3
        // state 1 shows as completed. For example, state 7 here gets icon_weidachenghezuo in red
        // with whatever text getStateDesc returns.
        if (serviceEntry.getState() == 1) {
            requestManger.load(R.mipmap.icon_daichuli).
                    into(holder.iv_state);
            // The label always comes from the entry, so only the icon and color are decided
            // locally.
            holder.tv_state.setText(serviceEntry.getStateDesc());
            holder.tv_state.setTextColor(Color.parseColor("#1486F0"));
        } else if (serviceEntry.getState() == 2) {
            requestManger.load(R.mipmap.icon_chulizhong).
                    into(holder.iv_state);
            holder.tv_state.setText(serviceEntry.getStateDesc());
            holder.tv_state.setTextColor(Color.parseColor("#1486F0"));
        } else if (serviceEntry.getState() == 3) {
            requestManger.load(R.mipmap.icon_qiandinghetong).
                    into(holder.iv_state);
            holder.tv_state.setText(serviceEntry.getStateDesc());
            holder.tv_state.setTextColor(Color.parseColor("#1486F0"));
        } else if (serviceEntry.getState() == 4) {
            requestManger.load(R.mipmap.icon_shenbao).
                    into(holder.iv_state);
            holder.tv_state.setText(serviceEntry.getStateDesc());
            holder.tv_state.setTextColor(Color.parseColor("#1486F0"));
        } else if (serviceEntry.getState() == 5) {
            requestManger.load(R.mipmap.icon_shenqingchenggong).
                    into(holder.iv_state);
            holder.tv_state.setText(serviceEntry.getStateDesc());
            holder.tv_state.setTextColor(Color.parseColor("#1486F0"));
        } else if (serviceEntry.getState() == 6) {
            requestManger.load(R.mipmap.icon_shenqingshibai).
                    into(holder.iv_state);
            holder.tv_state.setText(serviceEntry.getStateDesc());
            holder.tv_state.setTextColor(Color.parseColor("#F5222D"));
        } else if (serviceEntry.getState() == 7) {
            requestManger.load(R.mipmap.icon_weidachenghezuo).
                    into(holder.iv_state);
            holder.tv_state.setText(serviceEntry.getStateDesc());
            holder.tv_state.setTextColor(Color.parseColor("#F5222D"));
        } else if (serviceEntry.getState() == 8) {
            requestManger.load(R.mipmap.icon_quxiaodingdan).
                    into(holder.iv_state);
            holder.tv_state.setText(serviceEntry.getStateDesc());
            holder.tv_state.setTextColor(Color.parseColor("#B0B8C0"));
        }
        holder.tv_auto_menu.setText(serviceEntry.getTitle());
        // Every type gets the same CenterCrop then GlideRoundTransform request, and only the
        // placeholder differs. Type 1 uses icon_order_zhengce, 2 uses icon_order_jinrong, 3 uses
        // icon_order_fuwu, and any other type uses icon_order_qita.
        if (serviceEntry.getType() == 1) {
            requestManger.load(serviceEntry.getThumbnail()).
                    transform(
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    )
                    .placeholder(R.mipmap.icon_order_zhengce).
                    into(holder.iv_auto_menu);
        } else if (serviceEntry.getType() == 2) {
            requestManger.load(serviceEntry.getThumbnail()).
                    transform(
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    )
                    .placeholder(R.mipmap.icon_order_jinrong)
                    .into(holder.iv_auto_menu);
        } else if (serviceEntry.getType() == 3) {
            requestManger.load(serviceEntry.getThumbnail()).
                    transform(
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    )
                    .placeholder(R.mipmap.icon_order_fuwu).
                    into(holder.iv_auto_menu);
        } else {
            requestManger.load(serviceEntry.getThumbnail()).
                    transform(
                            new CenterCrop(context),
                            new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                    )
                    .placeholder(R.mipmap.icon_order_qita)
                    .into(holder.iv_auto_menu);
        }

        // The time is formatted with CommonUtils.int2Second, as in ListOrderAdapter.
        holder.tv_auto_time.setText(CommonUtils.int2Second(serviceEntry.getTime()));

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This passes the entry captured during this bind, whereas MoreGridAdapter
                // re-reads the list when the tap happens.
                itemClickListener.onItemClick(position, serviceEntry);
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
        void onItemClick(int position, IndexOrderEntry serviceEntry);
    }

    public class IndexGridViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_root;
        public ImageView iv_auto_menu;
        public TextView tv_auto_menu;
        public TextView tv_auto_time;
        /**
         * These fields are private, but the enclosing adapter can still reach them because the
         * holder is an inner class.
         */
        private ImageView iv_state;
        private TextView tv_state;

        public IndexGridViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_auto_menu = itemView.findViewById(R.id.iv_auto_menu);
            tv_auto_menu = itemView.findViewById(R.id.tv_auto_menu);
            tv_auto_time = itemView.findViewById(R.id.tv_auto_time);
            iv_state = itemView.findViewById(R.id.iv_state);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }
}
