/*
 * Shows a full-width menu pinned to the bottom of the screen with three option rows and a cancel
 * row. onCreate places the window and binds the rows to public fields. Only cancel gets a handler
 * here, so the caller attaches the others after show().
 */
package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.talroto.hyq.R;

/**
 * Bottom menu for attaching a file: 拍照, 从手机相册选择 or 选择PDF文件. The caller sets the three
 * listeners after show(); 取消 dismisses.
 */
public class FileAndImageDialog extends Dialog {

    /**
     * These fields are null until show() runs onCreate, so listeners set before then throw a
     * NullPointerException.
     */
    public TextView tv_take_photo;
    public TextView tv_select_photo;
    public TextView tv_select_pdf;

    public FileAndImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_file_and_image);
        Window window = getWindow();
        if (window != null) {
            // Gravity and layout are applied after setContentView, and the window is null-checked.
            // Together they make the dialog span the width at the bottom.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Unlike cancel, a tap outside also closes the menu without any listener being told.
        setCanceledOnTouchOutside(true);
        tv_take_photo = (TextView) findViewById(R.id.tv_take_photo);
        tv_select_photo = (TextView) findViewById(R.id.tv_select_photo);
        tv_select_pdf = (TextView) findViewById(R.id.tv_select_pdf);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
