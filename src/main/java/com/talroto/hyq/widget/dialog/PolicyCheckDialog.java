package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.PolicyCheckTypeAdapter;
import com.talroto.hyq.model.news.OptionFirstEntry;

import java.util.List;

/**
 * Single-choice list of options under a title. A tap hands the tapped option to the listener,
 * which closes the dialog itself. setListData and setTitle need the views, so they are called
 * after show().
 */
public class PolicyCheckDialog<T extends OptionFirstEntry> extends Dialog {

    private ListView listview;
    private TextView tv_title;
    private OnCloseListener listener;

    public PolicyCheckDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_policy_check);
        setCanceledOnTouchOutside(true);
        listview = (ListView) findViewById(R.id.listview);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * The list is kept by reference and shown as given.
     */
    public void setListData(final List<T> data) {
        listview.setAdapter(new PolicyCheckTypeAdapter<T>(getContext(), data));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(data.get(position));
                }
            }
        });
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public interface OnCloseListener {
        void onItemClick(Object item);
    }
}
