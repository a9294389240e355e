/*
 * Backs a ListView of ExecutiveInfoEntry rows, inflating a new item_company_enterprise view per
 * getView call and filling it from the entry at that position. String fields are copied when
 * non-null and numeric fields used when non-zero, so missing values leave the layout's own text.
 * The numeric education value is shown as a name taken from seniorxueliList, the option list
 * supplied by the caller.
 */
package com.talroto.hyq.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.ExecutiveInfoEntry;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class ExecutiveInfoAdapter extends BaseAdapter {
    private Context context;
    private List<ExecutiveInfoEntry> data;
    private LayoutInflater inflater;
    /**
     * Options searched by id to label each entry's education value; an id absent here leaves that
     * row's field with its layout text.
     */
    private List<OptionFirstEntry> seniorxueliList;

    public ExecutiveInfoAdapter(Context context, List<ExecutiveInfoEntry> data, List<OptionFirstEntry> seniorxueliList) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.seniorxueliList = seniorxueliList;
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
        View view = inflater.inflate(R.layout.item_company_enterprise,null);

        TextView tv_name = view.findViewById(R.id.tv_name);
        ExecutiveInfoEntry entry = data.get(position);
        if (entry.getHignGuanName() != null) {
            tv_name.setText(entry.getHignGuanName());
        }
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        if (entry.getSeniorExecutiveContactType() != null) {
            tv_phone.setText(entry.getSeniorExecutiveContactType());
        }
        TextView tv_zhiwu = view.findViewById(R.id.tv_zhiwu);
        if (entry.getSeniorExecutiveJob() != null) {
            tv_zhiwu.setText(entry.getSeniorExecutiveJob());
        }
        TextView tv_biyexuexiao = view.findViewById(R.id.tv_biyexuexiao);
        if (entry.getSeniorExecutiveGraduationSchool() != null) {
            tv_biyexuexiao.setText(entry.getSeniorExecutiveGraduationSchool());
        }
        TextView tv_biyeshijian = view.findViewById(R.id.tv_biyeshijian);
        // A graduation time of 0 is treated as unset; otherwise CommonUtils.int2format formats it
        // and 毕业 is appended.
        if (entry.getSeniorExecutiveGraduationTime() != 0) {
            tv_biyeshijian.setText(CommonUtils.int2format(entry.getSeniorExecutiveGraduationTime())+"毕业");
        }

        TextView tv_xueli = view.findViewById(R.id.tv_xueli);
        if (entry.getSeniorExecutiveEducation() != 0) {
            // Every option is checked with no break, so on duplicate ids the last match wins;
            // education 2 checked against options 1 and 2 shows the name of option 2.
            for (OptionFirstEntry entry1 : seniorxueliList){
                if (entry1.getId() == entry.getSeniorExecutiveEducation()){
                    tv_xueli.setText(entry1.getName());
                }
            }
        }
        TextView tv_gongzuojingli = view.findViewById(R.id.tv_gongzuojingli);
        if (entry.getSeniorExecutiveWorkExperience() != null) {
            tv_gongzuojingli.setText(entry.getSeniorExecutiveWorkExperience());
        }

        return view;
    }
}
