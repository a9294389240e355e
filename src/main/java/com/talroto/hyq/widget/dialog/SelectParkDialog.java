/*
 * Shows a list of park options, highlights one, and hands the chosen option to an
 * OnSubmitClickListener when the submit button is tapped. The views are looked up in onCreate, so
 * setData only works once the dialog has been created or shown. Submit first reports the default
 * item passed to setData. Tapping a row highlights that row and rebinds submit to report it
 * instead.
 */
package com.talroto.hyq.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.SelectParkAdapter;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.model.news.OptionFirstEntry;

import java.util.ArrayList;
import java.util.List;

public class SelectParkDialog extends Dialog {

    private ListView listview;
    private Context mContext;
    /**
     * The adapter is built on this same list object, so later appends in setData reach it without
     * a new adapter.
     */
    private List<OptionFirstEntry> data = new ArrayList<>();
    private SelectParkAdapter adapter;
    private OnSubmitClickListener listener;
    private TextView submit;

    public SelectParkDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Only this constructor sets the listener that submit taps call.
     */
    public SelectParkDialog(Context context, int themeResId, OnSubmitClickListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_park);
        // Outside taps do not close the dialog, so it is left through submit or the back key.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        listview = (ListView) findViewById(R.id.listview);
        submit = (TextView) findViewById(R.id.submit);
    }

    /**
     * Each call appends to the list and never clears it, so entries from earlier calls stay. Only
     * the first call binds the adapter and the row handler; every call points submit at its
     * default item.
     */
    public void setData(List<OptionFirstEntry> returnParkList,OptionFirstEntry selectItem) {
        this.data.addAll(returnParkList);
        if (adapter == null) {
            adapter = new SelectParkAdapter(mContext, data,selectItem);
            listview.setAdapter(adapter);
            // The position is used as an index into data because the adapter shows that list in
            // order. With three rows, tapping the third highlights data.get(2) and makes submit
            // report it.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SuppressLint("ResourceType")
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setSelectItem(data.get(position));
                    adapter.notifyDataSetChanged();
                    submit.setTextColor(Color.parseColor("#FFFFFF"));
                    submit.setBackgroundResource(R.drawable.shape_login_bt);
                    submit.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            listener.onSubmitClick(data.get(position));
                        }
                    });
                }
            });

            // Submit gets the same look a row tap applies, since a default item is already chosen
            // and can be submitted at once.
            submit.setTextColor(Color.parseColor("#FFFFFF"));
            submit.setBackgroundResource(R.drawable.shape_login_bt);
        } else {
            // Later calls move the highlight, and submit reports the new default item.
            adapter.setSelectItem(selectItem);
            adapter.notifyDataSetChanged();
        }
        //未点击列表时，确定按钮提交传入的默认选项
        submit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                listener.onSubmitClick(selectItem);
            }
        });
    }


    public interface OnSubmitClickListener {
        public void onSubmitClick(OptionFirstEntry optionFirstEntry);
    }



}
