/*
 * Fills a BaseAdapter-backed list with one text cell per OptionFirstEntry subtype item. Each cell
 * is labelled with the item's name, or with its area name when the name is empty. The generic T
 * lets getItem return the caller's concrete entry type without a cast. Every getView call inflates
 * a new item_service_type view.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.model.news.OptionFirstEntry;

import java.util.List;

public class PolicyCheckTypeAdapter<T extends OptionFirstEntry> extends BaseAdapter {

    private Context context;

    /**
     * Read on every count, getItem and getView call. The adapter keeps the list as given, so edits
     * to it show after the owner notifies the adapter.
     */
    private List<T> typeList;

    private final LayoutInflater inflater;


    public PolicyCheckTypeAdapter(Context mContext, List<T> typeList) {

        this.context = mContext;
        this.typeList = typeList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

        return typeList.size();
    }

    @Override
    public T getItem(int position) {

        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.item_service_type, null);
        TextView tvname = view.findViewById(R.id.tv_name);
        // TextUtils.isEmpty treats null and "" alike, so either case shows getAreaName instead.
        if (!TextUtils.isEmpty(typeList.get(position).getName())) {
            tvname.setText(typeList.get(position).getName());
        } else {
            tvname.setText(typeList.get(position).getAreaName());
        }
        return view;
    }


}
