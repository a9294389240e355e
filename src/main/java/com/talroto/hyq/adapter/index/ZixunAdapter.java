/*
 * Binds IndexNewsEntry items into a RecyclerView using item_zixun_index. Each row shows the title,
 * a read count with a suffix, a time formatted by CommonUtils.int2Time, and a thumbnail loaded
 * through the shared Glide RequestManager. The thumbnail uses CenterCrop then GlideRoundTransform,
 * with icon_placeholder while loading. Taps on the row root go to the ItemClickListener set via
 * setOnItemClickListener, along with the position and entry captured at bind time.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.model.index.IndexNewsEntry;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class ZixunAdapter extends RecyclerView.Adapter<ZixunAdapter.IndexGridViewHolder> {
    private List<IndexNewsEntry> autoMenuList;
    private Context context;
    private RequestManager requestManger;
    private ItemClickListener itemClickListener;

    public ZixunAdapter(Context context, List<IndexNewsEntry> autoMenuList, RequestManager requestManger) {
        this.autoMenuList = autoMenuList;
        this.context = context;
        this.requestManger = requestManger;
    }

    @Override
    public IndexGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zixun_index, parent, false);
        return new IndexGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexGridViewHolder holder, int position) {
        final IndexNewsEntry serviceEntry = autoMenuList.get(position);
        holder.tv_auto_menu.setText(serviceEntry.getTitle());
        // Concatenation builds a String before setText, so the count is shown as text; for
        // example, a count of 12 displays as 12阅.
        holder.tv_unread_number.setText(serviceEntry.getReadnumber() + "阅");
        // This uses CommonUtils.int2Time, where the order adapters use int2Second.
        holder.tv_auto_time.setText(CommonUtils.int2Time(serviceEntry.getTime()));
        // CenterCrop is listed before GlideRoundTransform, so the rounding step receives the
        // already cropped image.
        requestManger.load(serviceEntry.getThumbnail())
                .transform(
                        new CenterCrop(context),
                        new GlideRoundTransform(context, CommonUtils.px2dp(context, 8))
                )
                .placeholder(R.mipmap.icon_placeholder)
                .into(holder.iv_auto_menu);
        // The click listener is rebuilt on each bind, so a recycled holder reports the position
        // and entry from its latest bind. The listener field has to be set before taps arrive,
        // since it is called directly.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        void onItemClick(int position, IndexNewsEntry serviceEntry);
    }

    /**
     * The holder caches the five row views once per inflated view so onBindViewHolder can reuse
     * them.
     */
    public class IndexGridViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_root;
        public ImageView iv_auto_menu;
        public TextView tv_auto_menu;
        public TextView tv_auto_time;
        public TextView tv_unread_number;

        public IndexGridViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_auto_menu = itemView.findViewById(R.id.iv_auto_menu);
            tv_auto_menu = itemView.findViewById(R.id.tv_auto_menu);
            tv_auto_time = itemView.findViewById(R.id.tv_auto_time);
            tv_unread_number = itemView.findViewById(R.id.tv_unread_number);
        }
    }
}
