/*
 * Binds ServiceIntroListResponse entries into RecyclerView rows that show an image, name, period,
 * fee and an HTML description. When isFromIndex equals 1 the buy button is shown, and tapping it
 * passes the row's entry to the OnItemClickListener. After the description is set, a posted check
 * on the text layout shows a watch-detail link only when the last line was ellipsized. That link
 * opens ServiceIntroDetailActivity with the raw description.
 */
package com.talroto.hyq.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;
import com.talroto.hyq.ui.news.ServiceIntroDetailActivity;

import java.util.List;

public class ServiceIntroAdapter extends RecyclerView.Adapter<ServiceIntroAdapter.ViewHolder> {
    private Context context;
    private List<ServiceIntroListResponse> data;
    private RequestManager requestManager;
    /**
     * Set once in the constructor; only the value 1 shows the buy button.
     */
    private final int isFromIndex;
    private OnItemClickListener listener;

    public ServiceIntroAdapter(Context context, List<ServiceIntroListResponse> data, RequestManager requestManager, OnItemClickListener listener, int isFromIndex) {
        this.listener = listener;
        this.context = context;
        this.data = data;
        this.requestManager = requestManager;
        this.isFromIndex = isFromIndex;
    }

    @NonNull
    @Override
    public ServiceIntroAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_service_intro, parent, false);
        return new ServiceIntroAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceIntroAdapter.ViewHolder holder, int position) {
        final ServiceIntroListResponse entry = data.get(position);
        // The image loads with no placeholder or transform.
        requestManager.load(entry.getServiceImages()).into(holder.iv);
        // Visibility is set on both branches because holders are recycled; without the else, a
        // previous row's button could stay visible.
        if(isFromIndex==1){//首页推荐过来的
            holder.tv_service_buy.setVisibility(View.VISIBLE);
        }else{
            holder.tv_service_buy.setVisibility(View.GONE);
        }

        // The listener is reattached on each bind so it captures this row's entry; the listener
        // must be non-null when the button is tapped.
        holder.tv_service_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(entry);
            }
        });
        holder.tv_service_name.setText(entry.getServiceName());
        // The period is shown in months, so 12 gives 服务周期:12个月, and the fee follows a yuan sign.
        holder.tv_service_period.setText("服务周期:"+entry.getServicePeriod()+"个月");
        holder.tv_service_money.setText("￥"+entry.getServiceFee());
        // Posted so it runs after the text below is set and laid out; the runnable is queued
        // before setText but runs later, when getLayout() is no longer null.
        holder.tv_intro.post(new Runnable() {
            @Override
            public void run() {
                // Counts characters elided on the last visible line; a positive count means the
                // description was truncated.
                int ellipsisCount = holder.tv_intro.getLayout().getEllipsisCount(holder.tv_intro.getLineCount() - 1);
                ellipsisCount=holder.tv_intro.getLayout().getEllipsisCount(holder.tv_intro.getLineCount() - 1);
                if (ellipsisCount > 0) {
                    holder.ll_watch_detail.setVisibility(View.VISIBLE);
                    // The detail screen receives the unparsed HTML description under the extra
                    // content.
                    holder.ll_watch_detail.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            context.startActivity(new Intent(context, ServiceIntroDetailActivity.class).putExtra("content", entry.getServiceDecription()));
                        }
                    });
                }else{
                    // Hidden explicitly so a holder recycled from a truncated row does not keep
                    // the link.
                    holder.ll_watch_detail.setVisibility(View.GONE);
                }
            }
        });
        // Html.fromHtml renders the tags, and the posted ellipsis check measures this rendered
        // text.
        holder.tv_intro.setText(Html.fromHtml(entry.getServiceDecription()));
    }

    @Override
    public int getItemCount() {
        // data must be non-null; its size is the row count.
        return data.size();
    }
    /**
     * Looks up each row view once at creation, so binding only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv_service_name;
        private TextView tv_service_buy;
        private TextView tv_service_period;
        private TextView tv_service_money;
        private TextView tv_intro;
        private LinearLayout ll_watch_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_service_name = (TextView) itemView.findViewById(R.id.tv_service_name);
            tv_service_buy = (TextView) itemView.findViewById(R.id.tv_service_buy);
            tv_service_period =  (TextView) itemView.findViewById(R.id.tv_service_period);
            tv_service_money =  (TextView) itemView.findViewById(R.id.tv_service_money);
            tv_intro =  (TextView) itemView.findViewById(R.id.tv_intro);
            ll_watch_detail =  (LinearLayout) itemView.findViewById(R.id.ll_watch_detail);
        }
    }

    /**
     * Receives the entry whose buy button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(ServiceIntroListResponse data);

    }
}
