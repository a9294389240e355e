/*
 * Shows MechanisEntry service organisations as selectable cards, each with a logo, a name and a
 * checkbox icon. The selection lives in one field set through setSelectItem. On bind, the card
 * whose id matches that field gets the checked icon and green border, and every other card gets
 * the plain style, so at most one id appears selected. Checkbox taps and row taps go to two
 * separate ItemClickListener callbacks. The listener must be set through setOnItemClickListener
 * before any tap.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.model.news.MechanisEntry;

import java.util.List;

public class PolicyFuwuAdapter extends RecyclerView.Adapter<PolicyFuwuAdapter.IndexGridViewHolder> {

    private Context context;
    private List<MechanisEntry> autoMenuList;
    private RequestManager requestManger;
    private ItemClickListener itemClickListener;
    /**
     * The currently selected entry, or null for none. Cards are matched to it by getId rather than
     * by object identity.
     */
    private MechanisEntry setectItem;

    public PolicyFuwuAdapter(Context context, List<MechanisEntry> autoMenuList, RequestManager requestManger) {
        this.autoMenuList = autoMenuList;
        this.context = context;
        this.requestManger = requestManger;
    }


    @Override
    public IndexGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fuwu_policy, parent, false);
        return new IndexGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexGridViewHolder holder, final int position) {
        final MechanisEntry serviceEntry = autoMenuList.get(position);
        holder.tv_auto_menu.setText(serviceEntry.getMechanismName());
        // With no selection, every card is drawn unchecked with the plain border.
        if (setectItem != null) {
            if (setectItem.getId() == serviceEntry.getId()) {
                holder.iv_cb.setImageResource(R.mipmap.icon_select_cb);
                holder.fl_root.setBackgroundResource(R.drawable.shape_policy_border_green);
            } else {
                holder.iv_cb.setImageResource(R.mipmap.icon_select_uncb);
                holder.fl_root.setBackgroundResource(R.drawable.shape_policy_border);
            }

        } else {
            holder.iv_cb.setImageResource(R.mipmap.icon_select_uncb);
            holder.fl_root.setBackgroundResource(R.drawable.shape_policy_border);
        }

        // icon_placeholder shows until the logo URL loads.
        requestManger.load(serviceEntry.getLogo()).placeholder(R.mipmap.icon_placeholder).into(holder.iv_auto_menu);

        // itemClickListener is not null-checked, so it must be set before the user taps a card.
        // The handler passes the bind-time position and the entry at that index.
        holder.iv_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onCBItemClick(position, autoMenuList.get(position));

            }
        });
        // The whole row (ll_root) reports onItemClick while iv_cb reports onCBItemClick, so the
        // caller can tell a checkbox tap from a row tap.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, autoMenuList.get(position));

            }
        });


    }

    @Override
    public int getItemCount() {
        return autoMenuList.size();
    }

    /**
     * Only stores the entry. The checked styling changes only when rows are bound again, so the
     * caller must notify the adapter afterwards.
     */
    public void setSelectItem(MechanisEntry entry) {
        this.setectItem = entry;
    }

    public class IndexGridViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_auto_menu;
        public TextView  tv_auto_menu;
        public LinearLayout ll_root;
        private FrameLayout  fl_root;
        private ImageView iv_cb;

        public IndexGridViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            fl_root = itemView.findViewById(R.id.fl_root);
            iv_auto_menu = itemView.findViewById(R.id.iv_auto_menu);
            tv_auto_menu = itemView.findViewById(R.id.tv_auto_menu);
            iv_cb = itemView.findViewById(R.id.iv_cb);

        }
    }
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    /**
     * Two callbacks for the two tap targets in a card. Each receives the position and the
     * MechanisEntry at that position.
     */
    public interface ItemClickListener {
        void onCBItemClick(int position, MechanisEntry mechanisEntry);

        void onItemClick(int position, MechanisEntry mechanisEntry);

    }


}
