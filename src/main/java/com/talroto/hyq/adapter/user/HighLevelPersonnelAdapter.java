/*
 * Backs a ListView of HighLevelPersonnelEntry rows, inflating item_company_highlevel anew on each
 * getView call. Strings are copied when non-null and numeric ids used when non-zero. The education
 * id and the talent title id are each turned into names by scanning one of the two
 * OptionFirstEntry lists. The certificate field decides how tv_pdf looks: when present, it is
 * coloured and its text underlined through Html.fromHtml; when absent, only the colour changes.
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
import com.talroto.hyq.model.user.HighLevelPersonnelEntry;
import com.talroto.hyq.utils.CommonUtils;

import java.util.List;

public class HighLevelPersonnelAdapter extends BaseAdapter {
    private Context context;
    private List<HighLevelPersonnelEntry> data;
    private final LayoutInflater inflater;
    private List<OptionFirstEntry> highLevelPersonnelxueliList;
    /**
     * Searched only for the title id, while highLevelPersonnelxueliList serves the education id;
     * the two lookups never share options.
     */
    private List<OptionFirstEntry> rencairendingList;

    public HighLevelPersonnelAdapter(Context context, List<HighLevelPersonnelEntry> data, List<OptionFirstEntry> highLevelPersonnelxueliList, List<OptionFirstEntry> rencairendingList) {
        this.context = context;
        this.data = data;
        this.highLevelPersonnelxueliList = highLevelPersonnelxueliList;
        this.rencairendingList = rencairendingList;
        inflater = LayoutInflater.from(context);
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
        View view = inflater.inflate(R.layout.item_company_highlevel,null);

        TextView tv_name = view.findViewById(R.id.tv_name);
        HighLevelPersonnelEntry entry = data.get(position);
        if (entry.getHighLevelPersonnelName() != null) {
            tv_name.setText(entry.getHighLevelPersonnelName());
        }

        TextView tv_zhiwei = view.findViewById(R.id.tv_zhiwei);
        if (entry.getHighLevelPersonnelJob() != null) {
            tv_zhiwei.setText(entry.getHighLevelPersonnelJob());
        }

        TextView tv_biyexuexiao = view.findViewById(R.id.tv_biyexuexiao);
        if (entry.getHighLevelPersonnelGraduationSchool() != null) {
            tv_biyexuexiao.setText(entry.getHighLevelPersonnelGraduationSchool());
        }

        TextView tv_biyeshijian = view.findViewById(R.id.tv_biyeshijian);
        // Zero means unset here; other values go through CommonUtils.int2format and get 毕业
        // appended.
        if (entry.getHighLevelPersonnelGraduationTime() != 0) {
            tv_biyeshijian.setText(CommonUtils.int2format(entry.getHighLevelPersonnelGraduationTime())+"毕业");
        }

        TextView tv_xueli = view.findViewById(R.id.tv_xueli);
        if (entry.getHighLevelPersonnelEducation() != 0) {
            for (OptionFirstEntry entry1 : highLevelPersonnelxueliList){
                if (entry1.getId() == entry.getHighLevelPersonnelEducation()){
                    tv_xueli.setText(entry1.getName());
                }
            }
        }

        TextView tv_rencai = view.findViewById(R.id.tv_rencai);
        if (entry.getHighLevelPersonnelTitle() != 0) {
            // No break in the loop, so a duplicated id shows its last match, and a title id not in
            // the list leaves the layout text.
            for (OptionFirstEntry entry1 : rencairendingList){
                if (entry1.getId() == entry.getHighLevelPersonnelTitle()){
                    tv_rencai.setText(entry1.getName());
                }
            }
        }


        TextView tv_pdf = view.findViewById(R.id.tv_pdf);
        if (entry.getUploadHighLevelPersonnelTalentCertificate() != null) {
            // The colour is set before the text, and the text is the certificate value wrapped in
            // <u> tags and parsed by Html.fromHtml, so a value of "a.pdf" displays as an
            // underlined a.pdf.
            tv_pdf.setTextColor(Color.parseColor("#1486F0"));

            // underline the certificate name so it reads as a link
            tv_pdf.setText(Html.fromHtml("<u>" + entry.getUploadHighLevelPersonnelTalentCertificate() + "</u>"));

        }else {
            // With no certificate only the colour changes; the text is whatever the freshly
            // inflated layout supplies.
            tv_pdf.setTextColor(Color.parseColor("#464C56"));
        }

        return view;
    }
}
