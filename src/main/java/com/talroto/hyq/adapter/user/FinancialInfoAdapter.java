/*
 * Backs a ListView of FinancialInfoEntry rows, inflating item_financialinfo afresh for each
 * getView call. The year id is shown as the name of the matching entry in yearList. Each of the
 * six figures is written as a fixed label, a space and the number.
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
import com.talroto.hyq.model.user.FinancialInfoEntry;

import java.util.List;

public class FinancialInfoAdapter extends BaseAdapter {
    private Context context;
    private List<FinancialInfoEntry> data;
    private final LayoutInflater inflater;
    /**
     * Id-to-name options for the year; a year id absent here leaves that row's year text as laid
     * out.
     */
    private List<OptionFirstEntry> yearList;

    public FinancialInfoAdapter(Context context, List<FinancialInfoEntry> data, List<OptionFirstEntry> yearList) {
        this.context = context;
        this.data = data;
        this.yearList = yearList;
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
        FinancialInfoEntry entry = data.get(position);
        View view = inflater.inflate(R.layout.item_financialinfo,null);

        TextView tv_nianfen = view.findViewById(R.id.tv_nianfen);
        if (entry.getYear() != 0) {
            // Scans the whole list without stopping, so with duplicate ids the last matching name
            // is the one displayed.
            for (OptionFirstEntry entry1 : yearList){
                if (entry1.getId() == entry.getYear()){
                    tv_nianfen.setText(entry1.getName());
                }
            }
        }

        TextView tv_zichanzonge = view.findViewById(R.id.tv_zichanzonge);
        // Each figure is skipped when it equals 0, so a real zero looks the same as a missing
        // value and the layout text stays. Assets of 500 are shown as "资产总额 500".
        if (entry.getAssetsAll() != 0) {
            tv_zichanzonge.setText("资产总额 "+entry.getAssetsAll());
        }

        TextView tv_jingzichan = view.findViewById(R.id.tv_jingzichan);
        if (entry.getNetAssets() != 0) {
            tv_jingzichan.setText("净资产 "+entry.getNetAssets());
        }


        TextView tv_xiaoshoushouru = view.findViewById(R.id.tv_xiaoshoushouru);
        if (entry.getFinanceSellIncome() != 0) {
            tv_xiaoshoushouru.setText("销售收入 "+entry.getFinanceSellIncome());
        }

        TextView tv_jinglirun = view.findViewById(R.id.tv_jinglirun);
        if (entry.getNetIncome() != 0) {
            tv_jinglirun.setText("净利润 "+entry.getNetIncome());
        }


        TextView tv_shuishou = view.findViewById(R.id.tv_shuishou);
        if (entry.getFinanceTaxRevenue() != 0) {
            tv_shuishou.setText("税收 "+entry.getFinanceTaxRevenue());
        }

        TextView tv_yanfatouru = view.findViewById(R.id.tv_yanfatouru);
        if (entry.getrAndDInput() != 0) {
            tv_yanfatouru.setText("研发投入 "+entry.getrAndDInput());
        }


        return view;
    }
}
