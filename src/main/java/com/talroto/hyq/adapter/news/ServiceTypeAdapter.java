/*
 * Supplies service type names to an AdapterView-based widget, one TextView row for each entry of
 * the given list.
 */
package com.talroto.hyq.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.model.news.ServiceNameType;

import java.util.List;

public class ServiceTypeAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and reused by every getView call.
     */
    private final LayoutInflater inflater;
    private Context context;
    private List<ServiceNameType> typeList;

    public ServiceTypeAdapter(Context mContext, List<ServiceNameType> typeList) {
        this.context = mContext;
        this.typeList = typeList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public ServiceNameType getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions, so an id follows the slot rather than the type if the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a row from item_service_type and fills its tv_name with the name at
        // this position.
        View view = this.inflater.inflate(R.layout.item_service_type, null);
        TextView tvname = (TextView) view.findViewById(R.id.tv_name);
        tvname.setText(typeList.get(position).getName());
        return view;
    }
}
