/*
 * Shows a list of strings, one per row. Each row is a freshly inflated item layout whose single
 * text view holds the string at that position. getItem returns the string itself, and the item id
 * is just the position.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroto.hyq.R;

import java.util.List;

public class OrederServiceAdapter extends BaseAdapter {
    private Context context;
    private List<String> mechanism;
    private LayoutInflater inflater;

    public OrederServiceAdapter(Context context, List<String> mechanism) {
        this.context = context;
        this.mechanism = mechanism;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mechanism.size();
    }

    @Override
    public Object getItem(int i) {
        return mechanism.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view1 = inflater.inflate(R.layout.item_order_service, null);
        TextView tv = view1.findViewById(R.id.tv);
        // i stays within bounds as long as the list is not changed between getCount and getView. A
        // later size change needs notifyDataSetChanged.
        tv.setText(mechanism.get(i));
        return view1;
    }
}
