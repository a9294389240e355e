/*
 * Shows team members in a RecyclerView, each row holding an avatar loaded through Glide, a name, a
 * job title and a short bio. The ViewHolder resolves the four views once per inflated row, and
 * onBindViewHolder fills them from the list entry at the bound position.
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
import com.talroto.hyq.resposne.news.TeamIntroListResponse;

import java.util.List;

public class TeamIntroAdapter extends RecyclerView.Adapter<TeamIntroAdapter.ViewHolder> {
    private Context context;
    private RequestManager requestManager;
    private List<TeamIntroListResponse> data;

    /**
     * The list is stored as given, so later changes to it show up only after the owner notifies
     * the adapter.
     */
    public TeamIntroAdapter(Context context, List<TeamIntroListResponse> data, RequestManager requestManager) {
        this.context = context;
        this.data = data;
        this.requestManager = requestManager;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_intro, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeamIntroListResponse entry = data.get(position);
        // The avatar value is handed to Glide as is, and the RequestManager passed in ties the
        // loading to its owner's lifecycle.
        requestManager.load(entry.getAvatar()).into(holder.iv);
        holder.tv_name.setText(entry.getName());
        holder.tv_zhiwei_name.setText(entry.getJob());
        holder.tv_intro.setText(entry.getBrief());
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv_name;
        private TextView tv_zhiwei_name;
        private TextView tv_intro;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_zhiwei_name = (TextView) itemView.findViewById(R.id.tv_zhiwei_name);
            tv_intro = (TextView) itemView.findViewById(R.id.tv_intro);
        }
    }
}
