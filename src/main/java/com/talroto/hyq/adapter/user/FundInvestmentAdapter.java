/*
 * Backs a ListView of FundInvestmentEntry rows, inflating a new item_company_fundinvestment view
 * per getView call and copying four string fields from the entry at that position into it.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.model.user.FundInvestmentEntry;

import java.util.List;

public class FundInvestmentAdapter extends BaseAdapter {
    private Context context;
    private List<FundInvestmentEntry> data;
    /**
     * Built once from the constructor's context and reused to inflate every row.
     */
    private final LayoutInflater inflater;

    public FundInvestmentAdapter(Context context, List<FundInvestmentEntry> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so it follows the slot and not the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundInvestmentEntry entry = data.get(position);
        // Because the row is always freshly inflated, a null field needs no clearing: the TextView
        // just keeps the layout's default text.
        View view = inflater.inflate(R.layout.item_company_fundinvestment,null);

        TextView tv_touzifangxaing = view.findViewById(R.id.tv_touzifangxaing);
        if (entry.getInvestmentDirection() != null) {
            tv_touzifangxaing.setText(entry.getInvestmentDirection());
        }

        TextView tv_guanliguimo = view.findViewById(R.id.tv_guanliguimo);
        if (entry.getManageSize() != null) {
            tv_guanliguimo.setText(entry.getManageSize());
        }

        TextView tv_touzijieduan = view.findViewById(R.id.tv_touzijieduan);
        if (entry.getInvestmentGrade() != null) {
            tv_touzijieduan.setText(entry.getInvestmentGrade());
        }
        TextView tv_yitouanli = view.findViewById(R.id.tv_yitouanli);
        if (entry.getCaseSubmitted() != null) {
            tv_yitouanli.setText(entry.getCaseSubmitted());
        }

        return view;
    }
}
