/*
 * Shows consultation orders in a RecyclerView. Each row has a state badge, a policy name, a
 * formatted time and a rounded thumbnail. Binding chooses the badge icon and label from the
 * order's integer state and loads images through the injected Glide RequestManager. Taps are
 * forwarded to a listener of MyOrderAdapter's listener type with the context, the row view and the
 * bound position.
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
import com.talroto.hyq.resposne.user.ZixunOrderEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class ZixunOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ZixunOrderEntry> newsResponses;

    private Context context;

    private final LayoutInflater inflater;

    private RequestManager requestManager;

    /**
     * Typed as MyOrderAdapter's listener, so callers pass that interface and not the one declared
     * in this class.
     */
    private MyOrderAdapter.OnItemClickListener onItemClickListener;

    private static final int COMMON_ITEM = 1;

    public interface OnItemClickListener {
        void onItemClick(Context context, View itemView, int pos);
    }

    public ZixunOrderAdapter(Context context, List<ZixunOrderEntry> responseList, RequestManager requestManager, MyOrderAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.newsResponses = responseList;
        this.requestManager = requestManager;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.common_item_zixun_order, parent, false);
        CommonViewHolder commonViewHolder = new CommonViewHolder(view);
        return commonViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ZixunOrderEntry entry = newsResponses.get(position);
        // Only states 0 and 1 set the icon, label and colour. Any other value leaves them
        // untouched, so they keep what the layout or an earlier binding of this recycled holder
        // set.
        if (entry.getState() == 0) {
            requestManager.load(R.mipmap.icon_daichuli).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("待处理");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#1486F0"));
        } else if (entry.getState() == 1) {
            requestManager.load(R.mipmap.icon_shenqingchenggong).into(((CommonViewHolder) holder).iv_state);
            ((CommonViewHolder) holder).tv_state.setText("已完成");
            ((CommonViewHolder) holder).tv_state.setTextColor(Color.parseColor("#52C41B"));
        }

        ((CommonViewHolder) holder).tv_name.setText(newsResponses.get(position).getPolicyName());

        ((CommonViewHolder) holder).tv_time.setText(CommonUtils.int2Second(newsResponses.get(position).getConsultationTime()));
        // The thumbnail is centre-cropped first and then given rounded corners, with a radius from
        // CommonUtils.px2dp(context, 8). The placeholder icon shows until the load finishes, or
        // when it fails.
        requestManager.load(entry.getPolicyThumbnail())
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, CommonUtils.px2dp(context, 8.0F))})
                .placeholder(R.mipmap.icon_order_zhengce)
                .into(((CommonViewHolder) holder).iv_image);
        ((CommonViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the row was bound, not the holder's current
                // adapter position, so inserts or removals without a rebind report a stale index.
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
     * Caches the row's views; tv_content is looked up but no binding step writes to it.
     */
    private class CommonViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public ImageView iv_state;
        private ImageView iv_image;

        public TextView tv_name, tv_state, tv_content;
        private TextView tv_time;

        public CommonViewHolder(View itemView) {
            super(itemView);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            rootView = itemView.findViewById(R.id.root_view);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

}
