/*
 * Shows cooperation-case entries in a RecyclerView, each row being a rounded logo above a name.
 * Tapping a row's logo opens MyImageActivity with that logo's URL. The caller supplies the
 * Context, the list and a Glide RequestManager, and the adapter keeps all three as given. The list
 * is read on every bind and count, so an edit to it shows only after the owner notifies the
 * adapter.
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
import com.talroto.hyq.resposne.news.CoopCaseListResponse;
import com.talroto.hyq.transform.GlideRoundTransform;
import com.talroto.hyq.ui.user.MyImageActivity;

import java.util.List;

public class CoopCaseAdapter extends RecyclerView.Adapter<CoopCaseAdapter.ViewHolder> {

    private Context context;
    /**
     * Backs the rows: getItemCount returns its size and each bind reads the entry at the bound
     * index.
     */
    private List<CoopCaseListResponse> data;
    private RequestManager requestManager;

    public CoopCaseAdapter(Context context, List<CoopCaseListResponse> data, RequestManager requestManager) {
        this.context = context;
        this.data = data;
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public CoopCaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coop_case, null);
        return new CoopCaseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoopCaseAdapter.ViewHolder holder, final  int position) {
        // The logo is loaded through Glide with GlideRoundTransform, so the view shows the rounded
        // version of the remote image.
        requestManager.load(data.get(position).getLogo()).transform(new GlideRoundTransform(context)).into(holder.iv);
        holder.tv_service_name.setText(data.get(position).getName());
        // The listener captures the position passed to this bind and reads the entry at that index
        // when the tap happens.
        holder.iv.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The activity receives the same logo URL that the row displays, under the
                // "pdfUrl" extra key.
                context.startActivity(
                        new Intent(context, MyImageActivity.class)
                                .putExtra("pdfUrl", data.get(position).getLogo())
                );

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the image and name views once per inflated row so that later binds skip
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;

        private TextView tv_service_name;


        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv_service_name = itemView.findViewById(R.id.tv_service_name);
        }
    }
}
