// Stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry serves: push
// needs JPush's servers, so nothing is received; the alias that the app sets is kept in the shared
// preferences "jpush_stand_in" under "alias". Written from the calls in this app (setDebugMode,
// init) and those TagAliasOperatorHelper makes (setAlias, deleteAlias).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";

    private static boolean sDebug;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        log("init " + context.getPackageName());
    }

    /** sequence is the caller's number for this operation; it only appears in the log. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        log("setAlias #" + sequence + ": " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        log("deleteAlias #" + sequence);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        if (sDebug) {
            Log.d(TAG, message);
        }
    }
}
