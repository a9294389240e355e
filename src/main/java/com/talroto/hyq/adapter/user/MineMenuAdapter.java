/*
 * Turns a list of AutoMenuEntry items into menu rows, each showing the entry's name and its icon.
 * The icon is loaded through the Glide RequestManager the caller supplies and cropped to a circle
 * by GlideCircleTransform. Every getView call inflates a new row.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.model.user.AutoMenuEntry;
import com.talroto.hyq.transform.GlideCircleTransform;

import java.util.List;

public class MineMenuAdapter extends BaseAdapter {
    private Context context;
    private final LayoutInflater inflater;
    private RequestManager requestManager;
    private List<AutoMenuEntry> data;

    public MineMenuAdapter(Context context, RequestManager requestManager, List<AutoMenuEntry> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.requestManager = requestManager;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns AutoMenuEntry instead of Object, which Java allows as a covariant return. Callers
     * can read the entry without a cast.
     */
    @Override
    public AutoMenuEntry getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AutoMenuEntry entry = data.get(i);
        View view1 = inflater.inflate(R.layout.item_mine_menu, null);
        ImageView iv_auto_menu = view1.findViewById(R.id.iv_auto_menu);
        TextView tv_auto_menu = view1.findViewById(R.id.tv_auto_menu);
        // Whatever getIcon() returns is handed straight to Glide's load. A new
        // GlideCircleTransform instance is built for every row.
        requestManager.load(entry.getIcon()).transform(new GlideCircleTransform(context)).into(iv_auto_menu);
        tv_auto_menu.setText(entry.getName());
        return view1;
    }
}
