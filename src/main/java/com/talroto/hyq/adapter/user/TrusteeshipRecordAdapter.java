/*
 * Fills one list row per trusteeship record in a BaseAdapter-backed list. Each row shows text
 * fields copied from the record and two coded fields, manager type and work state. Those two codes
 * are turned into display names by matching them against the ids in the two option lists passed to
 * the constructor. The adapter keeps the caller's record list as given, so it reports that list's
 * current size and items.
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
import com.talroto.hyq.model.user.TrusteeshipRecordEntry;

import java.util.List;

public class TrusteeshipRecordAdapter extends BaseAdapter {

    private List<TrusteeshipRecordEntry> data;
    /**
     * Id-to-name tables for the record's integer manager type and work state codes; both are
     * scanned linearly on every getView call.
     */
    private List<OptionFirstEntry> managerTypeList;
    private List<OptionFirstEntry> workStateList;

    private Context context;

    private final LayoutInflater inflater;

    public TrusteeshipRecordAdapter(Context context, List<TrusteeshipRecordEntry> data,
                                    List<OptionFirstEntry> managerTypeList, List<OptionFirstEntry> workStateList) {
        this.context = context;
        this.data = data;
        this.managerTypeList = managerTypeList;
        this.workStateList = workStateList;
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
        final TrusteeshipRecordEntry entry = data.get(position);
        // A new row is inflated on every call and convertView is not reused, so no text from a
        // previous record can remain in the row.
        View view = inflater.inflate(R.layout.item_company_trusteeshiprecord, null);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        // A null text field is skipped, so that TextView keeps whatever text the layout defines.
        if (entry.getManagerName() != null) {
            tv_name.setText(entry.getManagerName());
        }

        TextView tv_guanlibianhao = (TextView) view.findViewById(R.id.tv_guanlibianhao);
        if (entry.getManagerNo() != null) {
            tv_guanlibianhao.setText(entry.getManagerNo());
        }

        TextView tv_guanlileixing = (TextView) view.findViewById(R.id.tv_guanlileixing);
        // Code 0 is treated as "not set" and skips the lookup. Otherwise every option with a
        // matching id sets the text, so with duplicate ids the last match wins. With no match the
        // layout text stays.
        if (entry.getManagerType() != 0) {
            for (OptionFirstEntry firstEntry : managerTypeList) {
                if (firstEntry.getId() == entry.getManagerType()) {
                    tv_guanlileixing.setText(firstEntry.getName());
                }
            }
        }

        TextView tv_jijinbianhao = (TextView) view.findViewById(R.id.tv_jijinbianhao);
        if (entry.getFundNumber() != null) {
            tv_jijinbianhao.setText(entry.getFundNumber());
        }

        TextView tv_tuoguanren_name = (TextView) view.findViewById(R.id.tv_tuoguanren_name);
        if (entry.getTrusteeName() != null) {
            tv_tuoguanren_name.setText(entry.getTrusteeName());
        }

        TextView tv_yunzuozhuangtai = (TextView) view.findViewById(R.id.tv_yunzuozhuangtai);
        // Same lookup as the manager type, but against workStateList; for example, work state 2
        // shows the name of the option whose id is 2.
        if (entry.getWorkState() != 0) {
            for (OptionFirstEntry firstEntry : workStateList) {
                if (firstEntry.getId() == entry.getWorkState()) {
                    tv_yunzuozhuangtai.setText(firstEntry.getName());
                }
            }
        }

        return view;
    }

}
