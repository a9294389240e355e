/*
 * Shows a text field with a submit button. The caller reaches both through the public fields once
 * show() has run onCreate. Only the cancel button has a handler here.
 */
package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talroto.hyq.R;

/**
 * Asks for a cancel reason. The caller reads et_reason and sets the tv_submit listener after
 * show(); 取消 dismisses.
 */
public class EditDialog extends Dialog {

    /**
     * Both fields stay null until onCreate runs, which happens on the first show().
     */
    public EditText et_reason;
    public TextView tv_submit;

    public EditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        // Taps outside never close the dialog, so typed text is not lost by mistake.
        setCanceledOnTouchOutside(false);
        et_reason = (EditText) findViewById(R.id.et_reason);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
