/*
 * Shows a list of service qualifications, each row pairing a thumbnail of the entry's first
 * verification file with its qualification text. The constructor receives the list and a Glide
 * RequestManager. onBindViewHolder reads the entry at the bound position for both the image and
 * the label, and tapping the thumbnail opens MyImageActivity for that same file.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.resposne.news.ServiceAptListResponse;
import com.talroto.hyq.ui.user.MyImageActivity;

import java.util.List;

public class ServiceAptAdapter extends RecyclerView.Adapter<ServiceAptAdapter.ViewHolder> {
    private Context context;
    private RequestManager requestManager;
    private List<ServiceAptListResponse> data;

    public ServiceAptAdapter(Context mContext, List<ServiceAptListResponse> data, RequestManager requestManager) {
        this.context = mContext;
        this.data = data;
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_apt, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the first element of getVerifyFiles() is used, so every entry must carry at least
        // one file, because get(0) on an empty list throws IndexOutOfBoundsException.
        requestManager.load(data.get(position).getVerifyFiles().get(0)).into(holder.iv);
        holder.tv_service_name.setText(data.get(position).getQualifications());
        holder.iv.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The file reference travels under the "pdfUrl" extra, the same value that was
                // loaded into the thumbnail above.
                context.startActivity(new Intent(context, MyImageActivity.class).putExtra("pdfUrl", data.get(position).getVerifyFiles().get(0)));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is stored as given, so
        // callers change that list and then notify the adapter.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv_service_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_service_name = (TextView) itemView.findViewById(R.id.tv_service_name);

        }
    }

}
