/*
 * Renders each park response as a row holding its name, and switches between a selected style
 * (highlight background, visible iv_right icon, accent text color) and a plain style. The caller
 * supplies the list and later the selected item, and getView checks every row against that item
 * whenever the list view asks for the row.
 */
package com.talroto.hyq.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.resposne.main.ParkCityResponse;

import java.util.List;

/**
 * Parks of the chosen region, single choice. The selected park is matched by id, so an item that
 * carries only the stored park id still highlights the matching row.
 */
public class ParkListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Held by reference, so changes the caller makes to this list show up once the adapter is
     * notified.
     */
    private List<ParkCityResponse> data;
    private Context context;
    private ParkCityResponse selectItem;

    public ParkListAdapter(List<ParkCityResponse> data, Context context) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the item, so rows already on screen keep their old style until the list redraws
     * them, for instance after notifyDataSetChanged. Passing null leaves every row unselected.
     */
    public void setSelectItem(ParkCityResponse selectItem) {
        this.selectItem = selectItem;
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
        ParkCityResponse entry = data.get(position);
        // Each call inflates a new row and leaves convertView unused, so a row's style comes only
        // from the branch below.
        View view = inflater.inflate(R.layout.item_park_list, parent, false);
        FrameLayout ll_root = (FrameLayout) view.findViewById(R.id.ll_root);
        ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_park_name);
        tv_name.setText(entry.getName());
        //选中
        if (selectItem != null && selectItem.getId() == entry.getId()) {
            ll_root.setBackgroundResource(R.drawable.shape_2e);
            iv_right.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.parseColor("#2ECB6D"));
        } else {//未选中
            ll_root.setBackgroundResource(R.drawable.shape_f6);
            iv_right.setVisibility(View.GONE);
            tv_name.setTextColor(Color.parseColor("#808080"));
        }
        return view;
    }
}
