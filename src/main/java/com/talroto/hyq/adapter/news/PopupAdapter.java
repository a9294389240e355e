/*
 * Feeds a popup list with search suggestion items, filling one title text per row from the list
 * given at construction.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.model.news.SearchTypeItem;

import java.util.List;

/**
 * Rows of the search suggestion popup: one title per matching item.
 */
public class PopupAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private Context context;
    private List<SearchTypeItem> list;

    public PopupAdapter(Context context, List<SearchTypeItem> list) {
        this.context = context;
        // Kept by reference, so the adapter shows whatever the list holds when it next draws.
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the typed item, so click handlers can read it without a cast.
     */
    @Override
    public SearchTypeItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Rows are recycled: a view handed back by the list is reused and only its title is
        // overwritten, which is all a row displays.
        if (view == null) {
            view = inflater.inflate(R.layout.item_popup, parent, false);
        }
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(list.get(position).getTitle());
        return view;
    }
}
