package com.talroto.hyq.utils;

import android.util.Log;

/**
 * Log output of the app.
 */
public class LogUtil {
    private static final String TAG = "hyq";
    /**
     * Logcat cuts a line at about 4 kB, so longer texts are written in pieces.
     */
    private static final int MAX_LENGTH = 3000;

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Writes a text of any length, such as a whole reply body.
     */
    public static void printLongString(String msg) {
        if (msg == null) {
            return;
        }
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            Log.d(TAG, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
    }
}
