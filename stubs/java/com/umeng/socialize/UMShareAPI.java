// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which no registry serves: answers
// whether WeChat (package com.tencent.mm) is installed. Written from the calls in this app (get,
// isInstall, release).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** WeChat's package; both share targets are served by it. */
    static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private static UMShareAPI sInstance;

    /** Never read here: Umeng's common SDK looks this field up to tell a share SDK of 7.1.0 or later. */
    private static boolean isZyb;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Nothing is held between shares, so there is nothing to free. */
    public void release() {
    }
}
