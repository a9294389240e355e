package com.talroto.hyq.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.talroto.hyq.base.DTApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens. Times from the portal are epoch milliseconds, except where
 * a method says seconds.
 */
public class CommonUtils {

    /**
     * 清零提醒：清零日期在这么多天之内
     */
    private static final long CLEAR_NOTICE_DAYS = 30;

    /**
     * 是否已登录：存有登录token
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharedPreferencesUtils.getLoginToken());
    }

    public static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 是否有可用的SD卡
     */
    public static boolean isHasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isHavePermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * Encodes like JavaScript's encodeURIComponent: letters, digits and - _ . ! ~ * ' ( ) stay,
     * a space becomes %20, everything else is UTF-8 percent-encoded.
     */
    public static String encodeURIComponent(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Whether the text reads as a number, such as "12000" or "0.5"; "" and a lone "." do not.
     */
    public static boolean isNumber(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The amount typed in a decimal field; null for an empty field or text that is not yet a
     * number, such as a lone ".".
     */
    public static BigDecimal parseAmount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Versions split at their dots are compared part by part as integers, a missing part counting
     * as 0, so "2.0.10" is older than "2.1.0". A part that is not a number throws
     * NumberFormatException.
     */
    public static boolean isOlderVersion(String[] local, String[] remote) {
        int n = Math.max(local.length, remote.length);
        for (int k = 0; k < n; k++) {
            int l = k < local.length ? Integer.parseInt(local[k]) : 0;
            int r = k < remote.length ? Integer.parseInt(remote[k]) : 0;
            if (l != r) {
                return l < r;
            }
        }
        return false;
    }

    /**
     * Reads a whole number from text such as "12" or "12.0" (numbers read back from JSON); 0 when
     * the text is no number.
     */
    public static int string2int(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Rounds to one decimal place, e.g. 4.26 -> 4.3.
     */
    public static float f2f(double value) {
        return Math.round(value * 10) / 10f;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String int2Second(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String int2Min(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * yyyy-MM-dd
     */
    public static String int2Time(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * yyyy年MM月dd日
     */
    public static String int2format(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /**
     * The date the vouchers are cleared on: yyyy年MM月dd日
     */
    public static String int2ClearDate(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /**
     * True when the clear date is still ahead and no more than 30 days away.
     */
    public static boolean isClear(long clearDateMillis) {
        long left = clearDateMillis - System.currentTimeMillis();
        return left > 0 && left <= CLEAR_NOTICE_DAYS * 24L * 60 * 60 * 1000;
    }

    /**
     * 完成时间：the check (start) time plus the service period in months, as yyyy-MM-dd.
     */
    public static String wanchengShijian(int servicePeriodMonths, long checkTimeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(checkTimeMillis);
        calendar.add(Calendar.MONTH, servicePeriodMonths);
        return format("yyyy-MM-dd", calendar.getTimeInMillis());
    }

    /**
     * "yyyy-M-d" text to epoch milliseconds; 0 when the text is no date.
     */
    public static long dateToTimestamp(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Epoch milliseconds to yyyy-MM-dd.
     */
    public static String timestampToDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * A message time in epoch seconds, the way a news list shows it: 刚刚, N分钟前, N小时前, 昨天 HH:mm,
     * else yyyy-MM-dd.
     */
    public static String DateFormatToStringNews(int seconds) {
        long millis = seconds * 1000L;
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (diff < 48 * 60 * 60 * 1000L
                && format("yyyyMMdd", millis).equals(format("yyyyMMdd", yesterday.getTimeInMillis()))) {
            return "昨天 " + format("HH:mm", millis);
        }
        return format("yyyy-MM-dd", millis);
    }

    /**
     * The day folder of an upload path, from epoch seconds: yyyyMMdd.
     */
    public static String getImgYearMonthDay(int seconds) {
        return format("yyyyMMdd", seconds * 1000L);
    }

    /**
     * The uri a picker returned: getData, or, when several were picked, the first clip item; null
     * when there is neither.
     */
    public static Uri getPickedUri(Intent data) {
        if (data.getData() == null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            return data.getClipData().getItemAt(0).getUri();
        }
        return data.getData();
    }

    /**
     * The file behind a picked uri. A file uri gives its own file; a content uri gives the file
     * the media store names, or else a copy of the content in the app's cache folder.
     */
    public static File getFileByUri(Uri uri, ContentResolver resolver) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        String path = queryColumn(uri, resolver, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return new File(path);
        }
        String name = queryColumn(uri, resolver, OpenableColumns.DISPLAY_NAME);
        if (name != null) {
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "picked_" + System.currentTimeMillis();
        }
        File copy = new File(DTApplication.getContext().getCacheDir(), name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return copy;
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * The path of the file behind a picked uri, or null when it cannot be read.
     */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver resolver) {
        File file = getFileByUri(uri, resolver);
        return file == null ? null : file.getAbsolutePath();
    }

    private static String queryColumn(Uri uri, ContentResolver resolver, String column) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index != -1) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // the provider has no such column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing more to do
            }
        }
    }
}
