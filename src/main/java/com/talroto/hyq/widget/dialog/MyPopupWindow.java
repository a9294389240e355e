/*
 * Shows a non-focusable popup list of search type items and forwards the tapped item to a
 * callback. The constructor copies the given items into the popup's own list, inflates the list
 * layout and binds a PopupAdapter over that copy. Callers must register an ItemClickListener
 * through setOnItemClickListener before a row can be tapped, because the row handler calls it
 * directly.
 */
package com.talroto.hyq.widget.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.PopupAdapter;
import com.talroto.hyq.model.news.SearchTypeItem;

import java.util.ArrayList;
import java.util.List;

public class MyPopupWindow extends PopupWindow {

    private ListView listView;
    private List<SearchTypeItem> list = new ArrayList<>();
    private ItemClickListener listener;

    public MyPopupWindow(Context context, List<SearchTypeItem> data) {
        super(context);

        // A PopupWindow only reacts to outside touches when it has a background, so the empty
        // BitmapDrawable below lets a tap outside close the popup.
        setOutsideTouchable(true);
        // Not focusable, so the window behind keeps its key and input focus while the popup is
        // open.
        setFocusable(false);
        setBackgroundDrawable(new BitmapDrawable());

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_list, null, false);
        setContentView(contentView);
        listView = (ListView)contentView.findViewById(R.id.listview);
        if(list != null){
            list.clear();
        }
        // Copies the references, so later changes to the caller's list do not reach the adapter. A
        // null data list throws a NullPointerException here.
        list.addAll(data);
        PopupAdapter adapter = new PopupAdapter(context,list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the copied list the adapter shows, so the item passed on
                // matches the tapped row.
                listener.OnItemClick(list.get(position));
            }
        });
    }

    /**
     * 回调接口显示具体类型
     */
    public interface ItemClickListener{
        void OnItemClick(SearchTypeItem item);
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }
}
