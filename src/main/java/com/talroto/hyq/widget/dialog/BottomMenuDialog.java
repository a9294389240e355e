package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu that slides up from the bottom: one row per addMenu entry and a 取消 row below them. Built
 * with Builder; the cancel listener is read from the builder at click time, so it may be set after
 * create().
 */
public class BottomMenuDialog extends Dialog {

    private Builder builder;
    private DialogOnKeyDownListener onKeyDownListener;

    private BottomMenuDialog(Context context, Builder builder) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_menu);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);

        LinearLayout ll_menu = (LinearLayout) findViewById(R.id.ll_menu);
        for (int i = 0; i < builder.names.size(); i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                ll_menu.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(getContext());
            item.setText(builder.names.get(i));
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setOnClickListener(builder.listeners.get(i));
            ll_menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    CommonUtils.dp2px(getContext(), 50)));
        }

        final TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        // A touch outside (or Back without a key listener) counts as 取消, so callers waiting on a
        // choice are told just as with the cancel row.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(tv_cancel);
                }
            }
        });
    }

    /**
     * With a listener set, Back goes to it instead of closing the dialog; the listener dismisses.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && onKeyDownListener != null) {
            onKeyDownListener.onKeyDownListener(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setDialogOnKeyDownListener(DialogOnKeyDownListener listener) {
        this.onKeyDownListener = listener;
    }

    public interface DialogOnKeyDownListener {
        void onKeyDownListener(int keyCode, KeyEvent keyEvent);
    }

    public static class Builder {
        private Context context;
        private List<String> names = new ArrayList<>();
        private List<View.OnClickListener> listeners = new ArrayList<>();
        private View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Rows appear in the order they are added.
         */
        public Builder addMenu(String name, View.OnClickListener listener) {
            names.add(name);
            listeners.add(listener);
            return this;
        }

        /**
         * Without one, 取消 just dismisses.
         */
        public Builder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public BottomMenuDialog create() {
            return new BottomMenuDialog(context, this);
        }
    }
}
