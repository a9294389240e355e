/*
 * Builds the service agreement and privacy policy consent dialog, with two tappable red phrases
 * that each open a WebViewActivity page. Callers set the title and button labels through the
 * chained setters before showing, since onCreate runs initView on the first show and reads those
 * fields only then. The confirm button only reports true to the OnCloseListener and leaves closing
 * to it, while the cancel button reports false and then dismisses. Tapping outside the dialog does
 * not close it.
 */
package com.talroto.hyq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.talroto.hyq.R;
import com.talroto.hyq.ui.main.WebViewActivity;

public class PrivateDialog extends Dialog implements View.OnClickListener {

    /**
     * Default title, used unless setTitle replaces it with a non-empty value before the dialog is
     * first shown.
     */
    private String title = "服务协议和隐私政策";

    private TextView contentTxt;

    private TextView titleTxt;

    private TextView cancelTxt;

    private TextView submitTxt;
    //定义回调事件，用于dialog的点击事件
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;

    //提示文字
    private String introText = "请你务必仔细阅读，充分理解“用户协议”和“隐私政策”各条款，包括但不限于为了内容分享等服务，我们需要收集你的设备信息，操作日志等个人信息；你可以在“设置”里查看、变更、删除个人想你想管理授权。你可阅读";
    /**
     * Kept for starting WebViewActivity from the link spans.
     */
    private Context mContext;
    private String content;

    public PrivateDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PrivateDialog(Context context, int themeResId,String content) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
    }
    public PrivateDialog(Context context, int themeResId,String content,OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected PrivateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Returns this so the setters can be chained before show.
     */
    public PrivateDialog setTitle(String title){
        this.title = title;
        return this;
    }


    public PrivateDialog setPositiveButton(String name){
        this.positiveName = name;
        return this;
    }

    public PrivateDialog setNegativeButton(String name){
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private);
        // A tap outside would otherwise close the dialog without any callback, so the user has to
        // pick a button.
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView)findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView)findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        // The empty checks keep the layout's own labels when no name was set, whether null or
        // empty.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if(!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // The text is introText, then the two six-character bracketed titles joined by a
        // one-character separator, then the closing sentence. The span offsets below count on that
        // order.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(introText);
        spannableString.append("《用户协议》");
        spannableString.append("和");
        spannableString.append("《隐私政策》");
        spannableString.append("了解详细信息，如你同意，清点击“同意”开始接受我们的服务。");


        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url","https://filedown.policy-portal.example/yonghuxieyi1.html")
                        .putExtra("title","用户协议"));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线和阴影
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // Covers the first bracketed title, six characters starting right after introText; with an
        // introText of length n, the span runs from n to n+6.
        spannableString.setSpan(clickableSpan, introText.length(), introText.length()+6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan, introText.length(), introText.length()+6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url","https://filedown.policy-portal.example/yinsixieyi1.html")
                        .putExtra("title","隐私协议"));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线和阴影
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        // Skips the one-character separator at n+6, so the second six-character title runs from
        // n+7 to n+13.
        spannableString.setSpan(clickableSpan1, introText.length()+7, introText.length()+13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan1, introText.length()+7, introText.length()+13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        contentTxt.setText(spannableString);
        // Without LinkMovementMethod the TextView does not send taps to ClickableSpan, so the two
        // titles would not open anything.
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 点击监听事件
     * @param view 按钮
     */
    @Override
    public void onClick(View view) {
        // With no listener, submit does nothing, while cancel still dismisses the dialog.
        switch (view.getId()) {
            case R.id.submit:
                if (listener != null) {
                    // The dialog stays open after confirm; the listener gets the dialog and has to
                    // dismiss it.
                    listener.onClick(this, true);
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
        }
    }


    /**
     * confirm is true for the submit button and false for the cancel button.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

}
