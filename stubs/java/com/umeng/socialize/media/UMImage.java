// Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which no registry serves: the
// thumbnail of a shared page, given as a drawable resource or an image URL. It is kept with the
// page; the text share that ShareAction sends hands WeChat only the title, description and link.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }
}
