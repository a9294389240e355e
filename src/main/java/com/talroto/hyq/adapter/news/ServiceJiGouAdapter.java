/*
 * Lists purchasable service packages and marks at most one of them as selected. The selected
 * package lives in a single field set through setSelectItem, and every bind compares each row's id
 * with it to choose the checked or unchecked icon and border. Taps on the checkbox and on the row
 * go separately to an ItemClickListener, which must be registered before the user can tap. Once
 * the intro text has been laid out, a posted check decides whether the row offers a link to the
 * full description.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;
import com.talroto.hyq.ui.news.ServiceIntroDetailActivity;

import java.util.List;

public class ServiceJiGouAdapter extends RecyclerView.Adapter<ServiceJiGouAdapter.IndexGridViewHolder> {

    private List<ServiceIntroListResponse> autoMenuList;
    private RequestManager requestManger;
    private Context context;
    /**
     * Holds the currently selected package, or null for none. A change shows up only in rows that
     * are bound again afterwards.
     */
    private ServiceIntroListResponse setectItem;
    private ItemClickListener itemClickListener;

    public ServiceJiGouAdapter(Context context, List<ServiceIntroListResponse> autoMenuList, RequestManager requestManger) {
        this.autoMenuList = autoMenuList;
        this.context = context;
        this.requestManger = requestManger;
    }


    @Override
    public ServiceJiGouAdapter.IndexGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_jigou, parent, false);
        return new IndexGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ServiceJiGouAdapter.IndexGridViewHolder holder, final int position) {
        final ServiceIntroListResponse serviceEntry = autoMenuList.get(position);
        holder.tv_auto_menu.setText(serviceEntry.getServiceName());

        // Both branches set the icon and the border because holders are reused. Without that, a
        // row once shown as selected would keep the green styling when bound to another package.
        if (setectItem != null && setectItem.getId() == serviceEntry.getId()) {
            holder.iv_cb.setImageResource(R.mipmap.icon_select_cb);
            holder.fl_root.setBackgroundResource(R.drawable.shape_policy_border_green);
        } else {
            holder.iv_cb.setImageResource(R.mipmap.icon_select_uncb);
            holder.fl_root.setBackgroundResource(R.drawable.shape_policy_border);
        }
        // For example, a period of 12 is shown as "服务周期:12个月".
        holder.tv_period.setText("服务周期:" + serviceEntry.getServicePeriod() + "个月");
        holder.tv_price.setText("￥" + serviceEntry.getServiceFee());
        requestManger.load(serviceEntry.getServiceImages()).placeholder(R.mipmap.icon_placeholder).into(holder.iv_auto_menu);
        // The description is HTML, so it is parsed into styled text rather than shown with its
        // tags.
        holder.tv_intro.setText(Html.fromHtml(serviceEntry.getServiceDecription()));

        // Show the "watch detail" entry only when the intro text is cut off
        holder.tv_intro.post(new Runnable() {
            @Override
            public void run() {
                // getLayout() is non-null only after the TextView has been laid out, which is why
                // this runs inside post. An ellipsis count above zero on the last visible line
                // means the text was cut off.
                int ellipsisCount = holder.tv_intro.getLayout().getEllipsisCount(
                        holder.tv_intro.getLineCount() - 1);
                holder.tv_intro.getLayout().getEllipsisCount(
                        holder.tv_intro.getLineCount() - 1);

                if (ellipsisCount > 0) {
                    holder.ll_watch_detail.setVisibility(View.VISIBLE);
                    holder.ll_watch_detail.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            // The raw HTML description, not the parsed text, is passed on as the
                            // "content" extra.
                            context.startActivity(new Intent(context, ServiceIntroDetailActivity.class)
                                    .putExtra("content", serviceEntry.getServiceDecription())
                            );
                        }
                    });
                } else {
                    // Hiding the entry here matters for recycled holders that showed it for an
                    // earlier, longer description.
                    holder.ll_watch_detail.setVisibility(View.GONE);
                }

            }
        });

        holder.iv_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. setOnItemClickListener must have been
                // called before any tap, since the listener is used without a null check.
                itemClickListener.onCBItemClick(position, autoMenuList.get(position));
            }
        });

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row reports onItemClick rather than onCBItemClick, so the
                // caller receives the two actions separately.
                itemClickListener.onItemClick(position, autoMenuList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return autoMenuList.size();
    }

    public class IndexGridViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_auto_menu;
        public TextView tv_auto_menu;
        public LinearLayout ll_root;
        private TextView tv_period;
        private TextView tv_price;
        private final TextView tv_intro;
        private ImageView iv_cb;
        private FrameLayout fl_root;
        private LinearLayout ll_watch_detail;

        public IndexGridViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            fl_root = (FrameLayout) itemView.findViewById(R.id.fl_root);
            iv_auto_menu = (ImageView) itemView.findViewById(R.id.iv_auto_menu);
            tv_auto_menu = (TextView) itemView.findViewById(R.id.tv_auto_menu);
            tv_period = (TextView) itemView.findViewById(R.id.tv_period);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_intro = (TextView) itemView.findViewById(R.id.tv_intro);
            iv_cb = (ImageView) itemView.findViewById(R.id.iv_cb);
            ll_watch_detail = (LinearLayout) itemView.findViewById(R.id.ll_watch_detail);

        }
    }


    /**
     * Only stores the entry. The caller has to refresh the adapter for the checked state to move.
     */
    public void setSelectItem(ServiceIntroListResponse entry) {
        this.setectItem = entry;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both callbacks receive the bound position and the list entry at that position.
     */
    public interface ItemClickListener {
        void onCBItemClick(int pos, ServiceIntroListResponse entry);

        void onItemClick(int pos, ServiceIntroListResponse entry);
    }


}
