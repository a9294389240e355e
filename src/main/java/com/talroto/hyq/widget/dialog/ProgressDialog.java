/*
 * Wraps a styled, non-cancelable Dialog that shows download progress as a percentage, a progress
 * bar and a version line. The constructor inflates the layout and keeps the three views it
 * updates, so the layout must contain those ids. While the dialog is showing, the key listener
 * consumes Back, so only dismiss or hide closes it.
 */
package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talroto.hyq.R;

public class ProgressDialog {
    Dialog dialog;
    Context context;
    private final TextView tv_progress;
    private final TextView tv_version;
    private final ProgressBar progressBar;

    public ProgressDialog(Context context) {

        this.context = context;
        dialog = new Dialog(context, R.style.updatedialog);
        dialog.setContentView(R.layout.view_progress_dailog);

        // 不可取消
        dialog.setCancelable(false);
        tv_progress = (TextView) dialog.findViewById(R.id.tv_progress);
        tv_version = (TextView) dialog.findViewById(R.id.tv_version);
        progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == event.KEYCODE_BACK && isshow()) {
                    // Returning true consumes Back, so it neither closes the dialog nor reaches
                    // the activity.
                    return true;
                }
                return false;
            }
        });
    }

    public boolean isshow() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        // hide keeps the dialog window so show can display it again, while dismiss removes it.
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 设置下载的进度
     *
     * @param progress
     */
    public void setProgress(String progress) {
        // Expects a whole-number string, for example "42" shows "42%" and sets the bar to 42. A
        // value such as "42.5" makes parseInt throw NumberFormatException after the label has
        // already changed.
        tv_progress.setText(progress + "%");
        progressBar.setProgress(Integer.parseInt(progress));
    }

    public void setVersion(String versionCode) {
        tv_version.setText(versionCode + "下载中...");
    }
}
