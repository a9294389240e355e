// Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no registry serves: hands a
// web page (title, description, link) to WeChat with an ACTION_SEND intent and tells the listener
// onStart, then onResult, or onError when WeChat cannot take it. Written from the calls in this
// app (setPlatform, withText, withMedia, setCallback, share).
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        StringBuilder body = new StringBuilder();
        append(body, text);
        if (web != null) {
            append(body, web.getDescription());
            append(body, web.toUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(UMShareAPI.WEIXIN_PACKAGE);
        if (web != null && web.getTitle() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            intent.putExtra(Intent.EXTRA_TITLE, web.getTitle());
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private static void append(StringBuilder body, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
