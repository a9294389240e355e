/*
 * Static helpers that build an Android Toast with the given text and show it at once, one with the
 * long duration and one with the short.
 */
package com.talroto.hyq.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */

public class ToastTextUtil {


    public static void ToastTextLong(Context context , String text){
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }


    public static void ToastTextShort(Context context , String text){
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

}
