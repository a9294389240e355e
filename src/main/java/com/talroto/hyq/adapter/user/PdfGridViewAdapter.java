/*
 * Lists file names as underlined text entries, one per position, with a text color chosen by the
 * isUpdate flag. The flag is read during each getView. After setIsUpdate, the owning view must
 * redraw, for example through notifyDataSetChanged, before existing rows show the new color.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;

import java.util.List;

public class PdfGridViewAdapter extends BaseAdapter {
    private Context context;
    private RequestManager requestManager;
    private final LayoutInflater inflater;
    private List<String> filesArray;
    /**
     * A value of 1 selects #FF9725. Any other value, including the default 0 before setIsUpdate is
     * called, selects #1486F0.
     */
    private int isUpdate;

    public PdfGridViewAdapter(Context context, List<String> filesArray, RequestManager requestManager) {
        this.context = context;
        this.filesArray = filesArray;
        this.requestManager = requestManager;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return filesArray.size();
    }

    @Override
    public Object getItem(int position) {
        return filesArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_file_select, null);
        TextView tv = view.findViewById(R.id.tv);
        if (isUpdate == 1) {
            tv.setTextColor(Color.parseColor("#FF9725"));
        } else {
            tv.setTextColor(Color.parseColor("#1486F0"));
        }
        // Wrapping the name in u tags and parsing it with Html.fromHtml produces the underline.
        // The name is placed inside the markup exactly as stored.
        tv.setText(Html.fromHtml("<u>" + filesArray.get(position) + "</u>"));
        return view;
    }

    /**
     * Only stores the flag and triggers no refresh.
     */
    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }
}
