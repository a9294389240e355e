package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talroto.hyq.R;

/**
 * Shows the park manager's phone number. The caller fills content and sets the 拨打 (submitTxt)
 * listener after show(); 取消 dismisses.
 */
public class DailPhoneDialog extends Dialog {

    public TextView content;
    public TextView submitTxt;

    public DailPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dail_phone);
        content = (TextView) findViewById(R.id.content);
        submitTxt = (TextView) findViewById(R.id.submit);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
