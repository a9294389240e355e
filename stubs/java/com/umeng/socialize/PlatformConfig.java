// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize), which no registry serves: holds
// the WeChat app id and secret. Sharing here goes through WeChat's own share screen, which needs
// neither, so they are only kept.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
