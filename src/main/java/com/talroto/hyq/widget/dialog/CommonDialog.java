/*
 * Shows a message with confirm and cancel buttons and routes both taps through one onClick.
 * onCreate binds the views, so content must be passed in the constructor. The listener gets a
 * flag: true for confirm, false for cancel.
 */
package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talroto.hyq.R;

/**
 * 提示 dialog with a message and 取消 / 确定. Confirm leaves closing to the listener; cancel tells
 * the listener and then dismisses.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private OnCloseListener listener;
    private String content;

    /**
     * The theme id and the text are stored for onCreate; nothing is shown until show().
     */
    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Taps outside do nothing. Back still cancels through Dialog, and that path never reaches
        // the listener.
        setCanceledOnTouchOutside(false);
        contentTxt = (TextView) findViewById(R.id.content);
        submitTxt = (TextView) findViewById(R.id.submit);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        contentTxt.setText(content);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this handler, so the view id tells which one was pressed.
        switch (view.getId()) {
            case R.id.submit:
                if (listener != null) {
                    // The dialog stays open after confirm unless the listener dismisses it.
                    listener.onClick(this, true);
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                // Dismisses after the listener runs, so the listener still sees the dialog
                // showing.
                this.dismiss();
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
