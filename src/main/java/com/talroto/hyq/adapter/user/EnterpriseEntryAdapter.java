/*
 * Backs a ListView of EnterpriseEntry rows: each getView call inflates a new item_enterprise view
 * and copies three string fields of the entry at that position into its TextViews.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.model.user.EnterpriseEntry;

import java.util.List;

public class EnterpriseEntryAdapter extends BaseAdapter {
    private final Context context;
    private final List<EnterpriseEntry> data;
    private final LayoutInflater inflater;

    public EnterpriseEntryAdapter(Context context, List<EnterpriseEntry> data) {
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
        // Position doubles as the row id, so ids are not tied to particular entries and shift when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EnterpriseEntry entry = data.get(position);
        // A new view is inflated for every call, so each row starts from the layout's default text
        // and a null field simply leaves that default in place.
        View view = inflater.inflate(R.layout.item_enterprise, null);

        TextView tv_hezuojigou = view.findViewById(R.id.tv_hezuojigou);
        if (entry.getCooperativeName() != null) {
            tv_hezuojigou.setText(entry.getCooperativeName());
        }

        TextView tv_hezuoneirong = view.findViewById(R.id.tv_hezuoneirong);
        if (entry.getCooperativeContent() != null) {
            tv_hezuoneirong.setText(entry.getCooperativeContent());
        }

        TextView tv_hezuoxieyi = view.findViewById(R.id.tv_hezuoxieyi);
        if (entry.getCooperativeAgreement() != null) {
            tv_hezuoxieyi.setText(entry.getCooperativeAgreement());
        }
        return view;
    }
}
