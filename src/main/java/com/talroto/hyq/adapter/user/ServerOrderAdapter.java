/*
 * Feeds a RecyclerView of service orders, one card per entry. Each of states 0 to 7 maps to a
 * status icon, label and colour, and the card also shows the service name, assigned organisation,
 * apply time, order number and a rounded thumbnail. All cards share one layout and one view type.
 * Taps on a card's root view go to the OnItemClickListener passed to the constructor, together
 * with the context and the bind-time position. Binding has no exception handling of its own, so
 * any exception reaches RecyclerView.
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
import com.talroto.hyq.resposne.news.ServerOrderEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class ServerOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private List<ServerOrderEntry> newsResponses;

    private static final int COMMON_ITEM = 1;

    private OnItemClickListener onItemClickListener;

    private RequestManager requestManager;

    private Context context;

    public ServerOrderAdapter(Context context, List<ServerOrderEntry> responseList, RequestManager requestManager, OnItemClickListener onItemClickListener ) {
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
        View view = inflater.inflate(R.layout.common_item_server_order, parent, false);
        viewHolder = new CommonViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ServerOrderEntry entry = newsResponses.get(position);
        // Eight states: 0, 1 and 6 use blue; 3 uses green; 4 uses grey; and 2, 5 and 7 use red
        // with the same failure icon. States 0 and 1 share a colour but differ in icon and label.
        if(entry.getState()==0){
            requestManager.load(R.mipmap.icon_shenbao).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("待审核");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#1486F0"));
        }else if(entry.getState()==1){
            requestManager.load(R.mipmap.icon_chulizhong).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("服务中");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#1486F0"));
        }else if(entry.getState()==2){
            requestManager.load(R.mipmap.icon_shenqingshibai).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("审核驳回");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#F5222D"));
        }
        else if(entry.getState()==3){
            requestManager.load(R.mipmap.icon_shenqingchenggong).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("订单完成");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#52C41B"));
        }else if(entry.getState()==4){
            requestManager.load(R.mipmap.icon_quxiaodingdan).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("取消订单");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#B0B8C0"));
        }
        else if(entry.getState()==5){
            requestManager.load(R.mipmap.icon_shenqingshibai).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("订单终止");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#F5222D"));
        }
        else if(entry.getState()==6) {
            requestManager.load(R.mipmap.icon_daichuli).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("待确认");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#1486F0"));
        }
        else if(entry.getState()==7){
            requestManager.load(R.mipmap.icon_shenqingshibai).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("确认驳回");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#F5222D"));
        }

            ((CommonViewHolder) holder).tv_name.setText(newsResponses.get(position).getServiceName());

            // A name that is null or empty is treated as unassigned, and the card shows the
            // to-be-assigned label instead. For name A, the text is the organisation prefix
            // followed by A. VISIBLE is set only in this first branch.
            if(newsResponses.get(position).getMechanismName()!= null && !newsResponses.get(position).getMechanismName().equals("")){
                ((CommonViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
                ((CommonViewHolder) holder).tv_content.setText("服务机构：" +newsResponses.get(position).getMechanismName());
            }else {
                ((CommonViewHolder) holder).tv_content.setText("服务机构：待分配" );
            }



            ((CommonViewHolder) holder).tv_time.setText(CommonUtils.int2Second(newsResponses.get(position).getApplyTime()));

            ((CommonViewHolder) holder).tv_order.setText("订单编号 " + newsResponses.get(position).getOrderNo() );


            // A null thumbnail is replaced by an empty string for the load, keeping the same crop,
            // rounding and placeholder as a real address.
            if(entry.getThumbnail()!=null) {
                // CenterCrop runs before GlideRoundTransform, so rounding is applied to the
                // cropped image; the radius is CommonUtils.px2dp(context, 8.0f).
                requestManager.load(entry.getThumbnail()).transform(new CenterCrop(context), new GlideRoundTransform(context, CommonUtils.px2dp(context, 8.0f))).placeholder(R.mipmap.icon_placeholder).into(((CommonViewHolder) holder).iv_image);
            }else {
                requestManager.load("").transform(new CenterCrop(context), new GlideRoundTransform(context, CommonUtils.px2dp(context, 8.0f))).placeholder(R.mipmap.icon_placeholder).into(((CommonViewHolder) holder).iv_image);
            }

            ((CommonViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, and the view passed on is the
                    // holder's itemView, not the tapped rootView.
                    onItemClickListener.onItemClick(context, ((CommonViewHolder) holder).itemView, position);
                }
            });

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

            // tv_content is left visible by this holder because it carries the organisation line
            // on every order card.
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);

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
