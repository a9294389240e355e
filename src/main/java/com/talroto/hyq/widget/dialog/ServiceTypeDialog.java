package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.ServiceTypeAdapter;
import com.talroto.hyq.model.news.ServiceNameType;

import java.util.List;

/**
 * Lists service types (or pay ways, service periods) by name; a tap hands the entry to the
 * listener, which closes the dialog. setListData and setTitleName are called after show().
 */
public class ServiceTypeDialog extends Dialog {

    private ListView listview;
    private TextView tv_title;
    private OnCloseListener listener;

    public ServiceTypeDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_type);
        setCanceledOnTouchOutside(true);
        listview = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * The list is kept by reference, so entries added to it later show after a refresh.
     */
    public void setListData(final List<ServiceNameType> data) {
        listview.setAdapter(new ServiceTypeAdapter(getContext(), data));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(data.get(position));
                }
            }
        });
    }

    public void setTitleName(String title) {
        tv_title.setText(title);
    }

    public interface OnCloseListener {
        void onItemClick(ServiceNameType item);
    }
}
