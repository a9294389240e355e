/*
 * Binds voucher record responses to RecyclerView rows, each with a label, a date and a signed
 * amount. A ViewHolder looks up the three text views once when its row is created.
 * onBindViewHolder then fills them from the entry at that position and picks the date, amount and
 * color by the entry's state.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.model.user.GiveOutListResponse;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

/**
 * Issue and clearing records of service vouchers. The presenter labels each row by state: an
 * issue row shows the issued amount with a plus sign, a clearing row ("服务劵清零") the cleared
 * balance with a minus sign and its clearing date.
 */
public class GiveOutAdapter extends RecyclerView.Adapter<GiveOutAdapter.ViewHolder> {

    private final List<GiveOutListResponse> data;
    private final Context context;

    public GiveOutAdapter(Context context, List<GiveOutListResponse> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public GiveOutAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_give_out, parent, false);
        return new GiveOutAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiveOutAdapter.ViewHolder holder, int position) {
        GiveOutListResponse entry = data.get(position);
        holder.tv_name.setText(entry.getState());
        // equals is called on the literal, so a null state falls through to the issue branch
        // instead of throwing. A clearing entry with balance 30 shows "-30元" and its clear date.
        if ("服务劵清零".equals(entry.getState())) {
            holder.tv_date.setText(CommonUtils.int2Second(entry.getClearDate()));
            holder.tv_money.setText("-" + entry.getBalance() + "元");
            holder.tv_money.setTextColor(Color.parseColor("#FF8500"));
        } else {
            holder.tv_date.setText(CommonUtils.int2Second(entry.getValidDate()));
            holder.tv_money.setText("+" + entry.getInnovationVouchers() + "元");
            holder.tv_money.setTextColor(Color.parseColor("#1486F0"));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_date;
        private final TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }
}
