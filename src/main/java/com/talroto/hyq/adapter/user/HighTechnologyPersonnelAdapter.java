/*
 * Builds one list row for each high-tech personnel record, filling name, job, recognition, school,
 * graduation time, education and certificate fields from a HighTechnologyPersonEntry. Education is
 * stored as a numeric id, and each row resolves it to a display name by scanning the option list
 * passed in at construction. That list must therefore hold the same ids the entries use. Each
 * getView call inflates a new row and ignores the view it is handed, so no state carries over
 * between rows.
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

import com.talroto.hyq.R;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.HighTechnologyPersonEntry;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class HighTechnologyPersonnelAdapter extends BaseAdapter {
    private Context context;
    private final LayoutInflater inflater;
    private List<HighTechnologyPersonEntry> data;
    /**
     * Education options, matched to an entry by getId() rather than by list position.
     */
    private List<OptionFirstEntry> highTechnologyxueliList;

    public HighTechnologyPersonnelAdapter(Context context, List<HighTechnologyPersonEntry> data, List<OptionFirstEntry> highTechnologyxueliList) {
        this.context = context;
        this.data = data;
        this.highTechnologyxueliList = highTechnologyxueliList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The row is freshly inflated on every call, so a null source value just leaves the
        // layout's default text in that field.
        View view1 = inflater.inflate(R.layout.item_company_hightechnology, null);
        TextView tv_name = view1.findViewById(R.id.tv_name);
        HighTechnologyPersonEntry personEntry= data.get(i);
        if (personEntry.getHighTechnologyPersonName()!= null) {
            tv_name.setText(personEntry.getHighTechnologyPersonName());
        }

        TextView tv_zhiwei = view1.findViewById(R.id.tv_zhiwei);
        if (personEntry.getHighTechnologyPersonJob() != null) {
            tv_zhiwei.setText(personEntry.getHighTechnologyPersonJob());
        }

        TextView tv_jishuzhicheng = view1.findViewById(R.id.tv_jishuzhicheng);
        if (personEntry.getPersonnelRecognition() != null) {
            tv_jishuzhicheng.setText(personEntry.getPersonnelRecognition());
        }

        TextView tv_biyexuexiao = view1.findViewById(R.id.tv_biyexuexiao);
        if (personEntry.getHighTechnologyPersonGraduationSchool() != null) {
            tv_biyexuexiao.setText(personEntry.getHighTechnologyPersonGraduationSchool());
        }

        TextView tv_biyeshijian = view1.findViewById(R.id.tv_biyeshijian);
        // A graduation time of zero counts as absent. Any other value goes through
        // CommonUtils.int2format and gets a fixed suffix appended.
        if (personEntry.getHighTechnologyPersonGraduationTime() != 0) {
            tv_biyeshijian.setText(CommonUtils.int2format(personEntry.getHighTechnologyPersonGraduationTime()) + "毕业");
        }

        TextView tv_xueli = view1.findViewById(R.id.tv_xueli);
        // Zero means no education is set. Otherwise each option whose id matches sets the text, so
        // with duplicate ids the last match wins. With no match, the text stays at the layout
        // default.
        if (personEntry.getHighTechnologyPersonEducation() != 0) {
            for (OptionFirstEntry optionFirstEntry : highTechnologyxueliList) {
                if (optionFirstEntry.getId() == personEntry.getHighTechnologyPersonEducation()) {
                    tv_xueli.setText(optionFirstEntry.getName());
                }
            }
        }

        TextView tv_gongzuojingli = view1.findViewById(R.id.tv_gongzuojingli);
        // When a certificate is present, its text is underlined through an HTML u tag and colored
        // #1486F0. When it is absent, only the color changes to #464C56 and the text is left as
        // inflated.
        if (personEntry.getUploadTalentCertificate() != null) {
            tv_gongzuojingli.setTextColor(Color.parseColor("#1486F0"));
            tv_gongzuojingli.setText(Html.fromHtml("<u>" + personEntry.getUploadTalentCertificate() + "</u>"));
        } else {
            tv_gongzuojingli.setTextColor(Color.parseColor("#464C56"));
        }

        return view1;
    }
}
