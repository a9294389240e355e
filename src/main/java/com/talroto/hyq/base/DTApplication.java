/*
 * Application subclass that sets up app-wide services once per process in onCreate. It records
 * itself as the static instance, uses the package name as the image path, configures Umeng
 * analytics and sharing with the WeChat keys, and starts JPush. Static helpers then give other
 * code this instance, its SharedPreferences and a way to set the JPush alias.
 */
package com.talroto.hyq.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.talroto.hyq.jpush.TagAliasOperatorHelper;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class DTApplication extends Application {
    private static DTApplication mContext;
    public static String UPDATE_APP = "/caigen/yic.apk";
    public static String IMAGE_FILE_PATH = "";
    public static String IMAGE_FILE_NAME = "AccountAvator.jpg";
    public static int parkId = 13;
    public static String WX_KEY = "YOUR_WX_APP_ID";
    public static String WX_SECRET = "YOUR_WX_APP_SECRET";


    private static SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so getContext returns the live application for any code run during the SDK
        // setup below.
        mContext = (DTApplication) getApplicationContext();
        IMAGE_FILE_PATH = getApplicationContext().getPackageName();
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setDebugMode(false);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMShareInit();
        initJpush();
    }

    /**
     * Builds an alias-only action (isAliasAction true) and passes it, with the stored user id, to
     * TagAliasOperatorHelper.
     */
    public static void setJPushAliasAndTags(Context context, String alias, String tag, int action) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = true;
        tagAliasBean.action = action;
        tagAliasBean.alias = alias;
        int userId = SharedPreferencesUtils.getUserId() == 0 ? 0 : SharedPreferencesUtils.getUserId();

        TagAliasOperatorHelper.getInstance().handleAction(context, userId, tagAliasBean);
    }

    private void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }


    /**
     * 友盟SDK初始化
     */
    private void UMShareInit() {
        // The Umeng share API is obtained before the WeChat platform keys are registered with
        // PlatformConfig.
        UMShareAPI.get(this);
        // 微信 appid appsecret
        PlatformConfig.setWeixin(WX_KEY, WX_SECRET);
    }


    /**
     * Returns the instance stored in onCreate. If called before onCreate has run, it builds a new
     * DTApplication with the plain constructor and caches it.
     */
    public static DTApplication getContext() {
        if (mContext == null) {
            mContext = new DTApplication();
        }
        return mContext;
    }

    public static SharedPreferences getSharedPreferences() {
        // Re-reads the private "count" preferences file on each call and overwrites the static
        // cache, so callers always get the handle for that file.
        sharedPreferences = getContext().getSharedPreferences("count", Context.MODE_PRIVATE);
        return sharedPreferences;
    }


}
