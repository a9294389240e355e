/*
 * Shows a list of ConsumeListResponse records in a RecyclerView, one item_comsume row per record.
 * onCreateViewHolder inflates a row and caches its five TextViews in a ViewHolder, and
 * onBindViewHolder then fills those views from the record at the given position. The list passed
 * in at construction is therefore the only source for both the row count and the row contents.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.resposne.user.ConsumeListResponse;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class ConsumeAdapter extends RecyclerView.Adapter<ConsumeAdapter.ViewHolder> {

    /**
     * Stored as the list passed in, not a copy, so the item count and every bound row read it
     * directly.
     */
    private final List<ConsumeListResponse> data;
    private final Context context;

    public ConsumeAdapter(Context context, List<ConsumeListResponse> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ConsumeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching the view to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comsume,parent,false);
        ConsumeAdapter.ViewHolder viewHolder = new ConsumeAdapter.ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ConsumeAdapter.ViewHolder holder, int position) {
        ConsumeListResponse entry = data.get(position);
        holder.tv_date.setText(CommonUtils.int2Second(entry.getApplyTime()));
        // TextUtils.isEmpty is true for both null and "", so either case shows only the service
        // name; a message "A" with service "B" shows "A - B".
        if (!TextUtils.isEmpty(entry.getMessage())){
            holder.tv_name.setText(entry.getMessage()+" - "+entry.getServiceName());
        }else {
            holder.tv_name.setText(entry.getServiceName());
        }

        // positive amounts are shown in blue with a plus sign, others in orange
        if (entry.getInnovationVouchersPay()>0){
            // Zero takes the else branch, so it gets no plus sign. An amount of 30 shows "+30元",
            // while -30 shows "-30元", with its minus sign coming from the number itself.
            holder.tv_money.setText("+" +entry.getInnovationVouchersPay()+"元");
            holder.tv_money.setTextColor(Color.parseColor("#1486F0"));
        }else{
            holder.tv_money.setText(entry.getInnovationVouchersPay()+"元");
            holder.tv_money.setTextColor(Color.parseColor("#FF8500"));
        }

        holder.tv_order_no.setText("订单编号："+entry.getOrderNo());
        holder.tv_company_name.setText(entry.getMechanismName());

    }

    @Override
    public int getItemCount() {
        return data.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView tv_date;
        private final TextView tv_name;
        private final TextView tv_order_no;
        private final TextView tv_company_name;
        private final TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_order_no = itemView.findViewById(R.id.tv_order_no);
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }
}
