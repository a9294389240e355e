/*
 * Both calls set the alpha of the whole window of an Activity, to 0.5 or 1, so the window stays
 * half transparent until UpBlack runs.
 */
package com.talroto.hyq.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Dims the screen behind a popup (DownBlack) and lights it again (UpBlack).
 */
public class ScreenViewWHutil {

    public static void DownBlack(Context context) {
        setAlpha(context, 0.5f);
    }

    public static void UpBlack(Context context) {
        setAlpha(context, 1f);
    }

    private static void setAlpha(Context context, float alpha) {
        // Any other Context, such as an application context, has no window here, so the call does
        // nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // The changed attributes are written back so that the window applies the new alpha.
        activity.getWindow().setAttributes(params);
    }
}
