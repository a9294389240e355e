// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), which no registry serves: the
// share targets this app uses, WeChat chat and WeChat Moments.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
