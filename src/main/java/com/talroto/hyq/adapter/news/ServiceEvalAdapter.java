/*
 * Binds one service evaluation per row: the company logo, the name, a formatted update time, a
 * star rating, the numeric score and the review text. Each bind reads one ServiceEvalListResponse
 * by position and writes into views that the ViewHolder looked up once when the row was created,
 * so no view lookups repeat during scrolling.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.resposne.news.ServiceEvalListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.widget.RatingBar;

import java.util.List;

public class ServiceEvalAdapter extends RecyclerView.Adapter<ServiceEvalAdapter.ViewHolder> {
    private Context context;
    private RequestManager requestManager;
    private List<ServiceEvalListResponse> data;

    public ServiceEvalAdapter(Context mContext, List<ServiceEvalListResponse> data, RequestManager requestManager) {
        this.context = mContext;
        this.data = data;
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item layout's own width and height
        // parameters take effect, while RecyclerView stays responsible for attaching the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_eval, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceEvalListResponse entry = data.get(position);
        // The placeholder drawable fills the image until Glide has loaded the logo.
        requestManager.load(entry.getLogo()).placeholder(R.mipmap.icon_placeholder).into(holder.iv);
        holder.tv_service_name.setText(entry.getCompanyName());
        holder.tv_service_date.setText(CommonUtils.int2format(entry.getUpdatetime()));
        // The same score feeds both the star widget and the text label, so the two always agree
        // for a row.
        holder.rb.setStar(entry.getScore());
        // Prefixing an empty string turns whatever CommonUtils.f2f returns into a String before it
        // reaches setText.
        holder.tv_level.setText("" + CommonUtils.f2f(entry.getScore()));
        holder.tv_intro.setText(entry.getContent());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv_service_name;
        private TextView tv_service_date;
        private RatingBar rb;
        private TextView tv_level;
        private TextView tv_intro;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_service_name = (TextView) itemView.findViewById(R.id.tv_service_name);
            tv_service_date = (TextView) itemView.findViewById(R.id.tv_service_date);
            rb = (RatingBar) itemView.findViewById(R.id.rb);
            tv_level = (TextView) itemView.findViewById(R.id.tv_level);
            tv_intro = (TextView) itemView.findViewById(R.id.tv_intro);
        }
    }
}
