/*
 * Builds one text row per floor address entry by combining the base address with the detailed
 * address; convertView is never reused.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.model.user.FloorAddressEntry;

import java.util.List;

/**
 * Settled addresses of the enterprise, one row each. A row shows the address (or, without one,
 * the settle address), followed by the detailed address when the address does not already hold
 * it.
 */
public class SettleAddressAapter extends BaseAdapter {
    private final Context context;
    private final List<FloorAddressEntry> data;
    private final LayoutInflater inflater;

    public SettleAddressAapter(Context context, List<FloorAddressEntry> data) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FloorAddressEntry entry = data.get(position);
        View view = inflater.inflate(R.layout.item_settle_address, parent, false);
        TextView tv_address = view.findViewById(R.id.tv_address);
        // TextUtils.isEmpty treats null and "" alike, so an empty address also falls back to the
        // settle address.
        String address = !TextUtils.isEmpty(entry.getAddress()) ? entry.getAddress() : entry.getSettleAddr();
        // Both sources may be null; turning null into an empty string keeps the contains check
        // below from failing.
        if (address == null) {
            address = "";
        }
        // The detail is appended without a separator, and only when the address does not already
        // contain it. "Road 8, Block 5" with detail "Block 5" stays as it is; with detail "Room 2"
        // it becomes "Road 8, Block 5Room 2".
        if (!TextUtils.isEmpty(entry.getDetailedAddr()) && !address.contains(entry.getDetailedAddr())) {
            address = address + entry.getDetailedAddr();
        }
        tv_address.setText(address);
        return view;
    }
}
