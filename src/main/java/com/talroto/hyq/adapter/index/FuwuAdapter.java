/*
 * Shows IndexJigou entries as RecyclerView tiles, each with a label and a rounded, center-cropped
 * image loaded through the given RequestManager. The label and the image each choose between two
 * fields, and the later field wins when it is non-empty. Tapping a tile passes its position and
 * entry to the ItemClickListener set by setOnItemClickListener, which must be set before any tile
 * is tapped.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talroto.hyq.R;
import com.talroto.hyq.model.index.IndexJigou;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class FuwuAdapter extends RecyclerView.Adapter<FuwuAdapter.IndexGridViewHolder> {
    private List<IndexJigou> autoMenuList;
    private Context context;
    private RequestManager requestManger;
    private ItemClickListener itemClickListener;

    public FuwuAdapter(Context context, List<IndexJigou> autoMenuList, RequestManager requestManger) {
        this.autoMenuList = autoMenuList;
        this.context = context;
        this.requestManger = requestManger;

    }

    @Override
    public IndexGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fuwu_index, parent, false);
        return new IndexGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexGridViewHolder holder, final int position) {
        IndexJigou serviceEntry = autoMenuList.get(position);
        // The title is set first and a non-empty mechanism name overrides it. If neither is
        // non-empty, the text view is left empty.
        holder.tv_auto_menu.setText("");
        if(serviceEntry.getTitle()!=null&&!"".equals(serviceEntry.getTitle())){
            holder.tv_auto_menu.setText(serviceEntry.getTitle());
        }
        if(serviceEntry.getMechanismName()!=null&&!"".equals(serviceEntry.getMechanismName())){
        holder.tv_auto_menu.setText(serviceEntry.getMechanismName());
        }
        // Clearing any pending Glide load and resetting to the placeholder stops a recycled tile
        // from showing the previous entry's image when this entry has neither a picture nor a
        // logo.
        Glide.clear(holder.iv_auto_menu);
        holder.iv_auto_menu.setImageResource(R.mipmap.icon_placeholder);
        // The picture is requested first. A non-empty logo starts a second load into the same
        // view, which replaces the picture request, so the logo wins when both are present.
        if(serviceEntry.getPicture()!=null&&!"".equals(serviceEntry.getPicture())){
            requestManger.load(serviceEntry.getPicture())
                    .transform(new CenterCrop(context),new GlideRoundTransform(context, CommonUtils.px2dp(context, 8f)))//规定转换
                    .placeholder(R.mipmap.icon_placeholder).into(holder.iv_auto_menu);}
        if(serviceEntry.getLogo()!=null&&!"".equals(serviceEntry.getLogo())){
            requestManger.load(serviceEntry.getLogo())
                    .transform(new CenterCrop(context),new GlideRoundTransform(context, CommonUtils.px2dp(context, 8f)))//规定转换
                    .placeholder(R.mipmap.icon_placeholder).into(holder.iv_auto_menu);}
        // The click re-reads the list at the position captured at bind time, so it sees the list
        // as it is when tapped.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, autoMenuList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must be non-null.
        return autoMenuList.size();
    }

    //对外公开的点击事件
    public interface ItemClickListener {
        /**
         * Receives the tapped tile's bound position and its entry.
         */
        void onItemClick(int position, IndexJigou data);
    }

    /**
     * Tiles read this field only when tapped, so a listener set after binding still applies to
     * existing tiles.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    /**
     * Caches the root, image and label views looked up from item_fuwu_index.
     */
    public class IndexGridViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_root;
        public ImageView iv_auto_menu;
        public TextView tv_auto_menu;

        public IndexGridViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_auto_menu = (ImageView) itemView.findViewById(R.id.iv_auto_menu);
            tv_auto_menu = (TextView) itemView.findViewById(R.id.tv_auto_menu);
        }
    }
}
