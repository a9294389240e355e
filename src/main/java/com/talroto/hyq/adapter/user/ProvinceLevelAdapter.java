/*
 * Fills a list view with one row per provincial brand entry, setting the brand name and number
 * texts when the entry carries them.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.model.user.ProvinceLevelEntry;

import java.util.List;

/**
 * ListView adapter for provincial or higher brand products: brand name and number. Item ids are
 * the row positions.
 */
public class ProvinceLevelAdapter extends BaseAdapter {
    private final Context context;
    private final List<ProvinceLevelEntry> data;
    private final LayoutInflater inflater;

    public ProvinceLevelAdapter(Context context, List<ProvinceLevelEntry> data) {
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
        ProvinceLevelEntry entry = data.get(position);
        // Inflated with a null parent, so layout attributes on the item layout's root element are
        // not applied. convertView is ignored and each row is built anew.
        View view = inflater.inflate(R.layout.item_province_level, null);

        TextView tv_brand_name = view.findViewById(R.id.tv_brand_name);
        // A null brand name leaves the text the layout defines, while an empty string is still
        // set.
        if (entry.getBrandName() != null) {
            tv_brand_name.setText(entry.getBrandName());
        }

        TextView tv_brand_no = view.findViewById(R.id.tv_brand_no);
        // The brand number follows the same rule: it is set only when not null.
        if (entry.getBrandNo() != null) {
            tv_brand_no.setText(entry.getBrandNo());
        }
        return view;
    }
}
