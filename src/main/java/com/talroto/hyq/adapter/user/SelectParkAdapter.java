/*
 * Shows a list of parks as selectable rows and highlights the row whose id equals the current
 * selection. The selection lives in setectItem, which is set at construction and replaced through
 * setSelectItem. getView compares ids on every call, so each row is styled from the selection that
 * is current when it is drawn.
 */
package com.talroto.hyq.adapter.user;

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
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.utils.ToastTextUtil;

import java.util.List;

public class SelectParkAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<OptionFirstEntry> data;
    private Context context;
    /**
     * Current choice; when it is null, every row is drawn unselected.
     */
    private OptionFirstEntry setectItem;

    public SelectParkAdapter(Context mContext, List<OptionFirstEntry> data,OptionFirstEntry setectItem) {

        this.context = mContext;
        this.data = data;
        this.setectItem = setectItem;
        inflater = LayoutInflater.from(mContext);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {

            final OptionFirstEntry entry =   data.get(position);

            // Passing the parent with attachToRoot false applies the parent's layout params
            // without attaching the row, which the list does itself.
            View view = inflater.inflate(R.layout.item_select_park, parent, false);

            FrameLayout ll_root = (FrameLayout) view.findViewById(R.id.ll_root);

            ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);


            TextView tv_name = (TextView) view.findViewById(R.id.tv_park_name);


            //选中
            if(setectItem!=null&&setectItem.getId()==entry.getId()){
                ll_root.setBackgroundResource(R.drawable.shape_2e);
                iv_right.setVisibility(View.VISIBLE);
                tv_name.setTextColor(Color.parseColor("#2ECB6D"));
            }else {//未选中
                ll_root.setBackgroundResource(R.drawable.shape_f6);
                iv_right.setVisibility(View.GONE);
                tv_name.setTextColor(Color.parseColor("#808080"));
            }


            tv_name.setText(entry.getName());
            return view;
        }catch (Exception e){
            // An exception while building the row shows its text as a short toast.
            ToastTextUtil.ToastTextShort(context,e.toString());
        }

        return null;
    }

    /**
     * Only stores the new selection; rows restyle the next time getView runs for them, so the
     * caller must ask the list to redraw.
     */
    public void setSelectItem(OptionFirstEntry optionFirstEntry) {
        setectItem = optionFirstEntry;
    }
}
