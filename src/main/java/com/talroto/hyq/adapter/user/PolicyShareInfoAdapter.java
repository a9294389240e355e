/*
 * Builds one list row per policy-share record. Three numeric option ids on each record are turned
 * into labelled names, and a free-text other-policy field is shown as given. The constructor takes
 * the records plus three option lists, and getView resolves each id by scanning its own list for
 * an equal id. getCount, getItem and getItemId all index the same records list, so row positions
 * and record positions stay in step.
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
import com.talroto.hyq.model.user.PolicyShareInfoEntry;

import java.util.List;

public class PolicyShareInfoAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private Context context ;

    private List<PolicyShareInfoEntry>data;
    /**
     * Lookup tables for the three id fields of each record; an id found in none of them leaves its
     * TextView with the layout's own text.
     */
    private List<OptionFirstEntry>cyPlanList;
    private List<OptionFirstEntry>countryEnterpriseList;
    private List<OptionFirstEntry>cityEnterpriseList;

    public PolicyShareInfoAdapter(Context context, List<PolicyShareInfoEntry> data, List<OptionFirstEntry> cyPlanList, List<OptionFirstEntry> countryEnterpriseList, List<OptionFirstEntry> cityEnterpriseList) {
        this.context = context;
        this.data = data;
        this.cyPlanList = cyPlanList;
        this.countryEnterpriseList = countryEnterpriseList;
        this.cityEnterpriseList = cityEnterpriseList;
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
        // The id is just the position, so it shifts whenever records are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PolicyShareInfoEntry entry = data.get(position);

        // A new row is inflated on every call, so no text from another record can remain in its
        // views.
        View view = inflater.inflate(R.layout.item_policyshareinfo, null);

        TextView tv_chuyingjihua = (TextView) view.findViewById(R.id.tv_chuyingjihua);
        // Zero means no plan was chosen and skips the lookup. For cyPlan 3 and an option with id 3
        // named N, the text becomes the plan label, two spaces, then N; if several options share
        // the id, the last match wins.
        if(entry.getCyPlan()!=0){
            for(OptionFirstEntry firstEntry:cyPlanList){
                if(firstEntry.getId()==entry.getCyPlan()){
                    tv_chuyingjihua.setText("雏鹰计划" +"  "+firstEntry.getName());
                }
            }
        }

        TextView tv_guojiagaoqi = (TextView) view.findViewById(R.id.tv_guojiagaoqi);
        // Same lookup as above, against the country-level list; the city-level block below follows
        // the same rule.
        if(entry.getCountryEnterprise()!=0){
            for(OptionFirstEntry firstEntry:countryEnterpriseList){
                if(firstEntry.getId()==entry.getCountryEnterprise()){
                    tv_guojiagaoqi.setText("国家高企" +"  "+firstEntry.getName());
                }
            }
        }


        TextView tv_shigaoqi = (TextView) view.findViewById(R.id.tv_shigaoqi);
        if(entry.getCityEnterprise()!=0){
            for(OptionFirstEntry firstEntry:cityEnterpriseList){
                if(firstEntry.getId()==entry.getCityEnterprise()){
                    tv_shigaoqi.setText("市高企" +"  "+firstEntry.getName());
                }
            }
        }


        TextView tv_qitazhengce = (TextView) view.findViewById(R.id.tv_qitazhengce);
        // A null value leaves the layout text in place; any non-null string, even an empty one, is
        // set.
        if(entry.getOtherPolicy()!=null){
            tv_qitazhengce .setText( entry.getOtherPolicy());
        }

        return view;
    }

}
