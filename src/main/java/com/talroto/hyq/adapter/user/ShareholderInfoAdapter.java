/*
 * Builds one row per shareholder, showing the name, the share percentage and an identity label
 * looked up by id in shenfenList. A new row is inflated on each getView call and filled only from
 * fields that are set, so any unset field keeps the layout's text. Count, item and id all come
 * from shareholderEntryList, which keeps row positions and entries aligned.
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
import com.talroto.hyq.model.user.ShareholderInfoEntry;

import java.util.List;

public class ShareholderInfoAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private Context context ;

    private List<ShareholderInfoEntry>shareholderEntryList;
    private List<OptionFirstEntry>shenfenList;

    public ShareholderInfoAdapter(Context context, List<ShareholderInfoEntry> shareholderEntryList, List<OptionFirstEntry> shenfenList) {
        this.context = context;
        this.shareholderEntryList = shareholderEntryList;
        this.shenfenList = shenfenList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return shareholderEntryList.size();
    }

    @Override
    public Object getItem(int position) {
        return shareholderEntryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        View view = inflater.inflate(R.layout.item_shareholder, null);
        TextView tv_name  =(TextView)view.findViewById(R.id.tv_name);
        TextView tv_shenfen = (TextView) view.findViewById(R.id.tv_shenfen);
        TextView tv_zhangu = (TextView) view.findViewById(R.id.tv_zhangu);


        ShareholderInfoEntry entry = shareholderEntryList.get(position);


        // A null name skips the call, and the layout's own text stays.
        if(entry.getShareholderName()!=null){
            tv_name.setText(entry.getShareholderName());
        }

        // A null stock skips the line. For a stock of 30, the text is the share prefix, then 30,
        // then a percent sign.
        if(entry.getShareholderStock()!=null){
            tv_zhangu.setText("占股"+entry.getShareholderStock()+"%");
        }

        // Type 0 means none and skips the lookup. Otherwise every option with a matching id sets
        // the text, so the last match wins, and with no match the layout text stays.
        if(entry.getShareholderType()!=0){
            for(OptionFirstEntry firstEntry:shenfenList){
                if(firstEntry.getId()==entry.getShareholderType()){
                    tv_shenfen.setText(firstEntry.getName());
                }
            }

        }

        return view;
    }

}
