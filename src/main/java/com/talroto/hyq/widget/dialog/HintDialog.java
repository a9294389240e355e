package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talroto.hyq.R;

/**
 * Asks the user to confirm before going on. The caller sets the 确定 (submitTxt) listener after
 * show(); 取消 dismisses.
 */
public class HintDialog extends Dialog {

    public TextView submitTxt;

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        setCanceledOnTouchOutside(false);
        submitTxt = (TextView) findViewById(R.id.submit);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
